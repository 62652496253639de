/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

import java.util.Collection;

/**
 * A bean of the ejb-jar.xml descriptor.
 */
public interface IEnterpriseBean {

    /** @return the ejb-name */
    String getEjbName();

    /** @return the bean class name */
    String getEjbClass();

    /** @return the IResourceRef list */
    Collection getResourceRefList();

    /** @return the IResourceEnvRef list */
    Collection getResourceEnvRefList();

    /** @return the IEjbRef list */
    Collection getEjbRefList();
}
