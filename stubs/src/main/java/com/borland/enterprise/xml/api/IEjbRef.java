/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A reference to another bean.
 */
public interface IEjbRef {

    /** @return the ejb-ref-name */
    String getEjbRefName();

    /** @return the JNDI name */
    String getJndiName();
}
