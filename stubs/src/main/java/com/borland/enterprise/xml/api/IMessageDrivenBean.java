/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A message-driven bean.
 */
public interface IMessageDrivenBean extends IEnterpriseBean {

    /** @return the JNDI name of its destination */
    String getMessageDrivenDestinationName();
}
