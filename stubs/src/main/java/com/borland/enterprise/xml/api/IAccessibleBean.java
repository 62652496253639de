/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A bean with a home interface.
 */
public interface IAccessibleBean extends IEnterpriseBean {

    /** @return the JNDI name of the home */
    String getJndiHomeName();
}
