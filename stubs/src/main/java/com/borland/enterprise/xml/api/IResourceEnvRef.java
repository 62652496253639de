/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A reference to a resource environment entry.
 */
public interface IResourceEnvRef {

    /** @return the resource-env-ref-name */
    String getResourceEnvRefName();

    /** @return the JNDI name */
    String getJndiName();
}
