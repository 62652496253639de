/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A finder method of an entity bean.
 */
public interface IFinder {

    /** @return the method signature */
    String getMethodSignature();

    /** @return the WHERE clause */
    String getWhereClause();
}
