/* Stand-in for the host IDE's OpenTools API (not the real IDE): an application server's EJB support. */
package com.borland.jbuilder.enterprise.ejb;

/**
 * What an application server adds to the IDE's EJB tools: properties, descriptors, build steps.
 */
public abstract class AppServerTargeting {
}
