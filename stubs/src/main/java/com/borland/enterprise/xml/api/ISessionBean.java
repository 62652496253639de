/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A session bean.
 */
public interface ISessionBean extends IAccessibleBean {

    /** @return the session timeout */
    String getTimeout();
}
