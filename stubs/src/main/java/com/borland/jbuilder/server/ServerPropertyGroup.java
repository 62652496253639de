/* Stand-in for the host IDE's OpenTools API (not the real IDE): the servers' settings. */
package com.borland.jbuilder.server;

/**
 * Settings shared by the servers.
 */
public class ServerPropertyGroup {

    /**
     * The edition (purchase) check. This stand-in is no Enterprise edition: always false.
     * @return false
     */
    public static boolean isEnterpriseFunctionalityAvailable() {
        return false;
    }
}
