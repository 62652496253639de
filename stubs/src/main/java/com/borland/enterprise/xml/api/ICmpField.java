/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A container-managed field.
 */
public interface ICmpField {

    /** @return the field name */
    String getFieldName();

    /** @return the column name */
    String getColumnName();
}
