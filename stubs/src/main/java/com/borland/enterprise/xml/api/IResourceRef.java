/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A reference to a resource.
 */
public interface IResourceRef {

    /** @return the res-ref-name */
    String getResRefName();

    /** @return the JNDI name */
    String getJndiName();
}
