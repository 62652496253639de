/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.server;

/**
 * A service kind that a server registers.
 */
public class NamingService extends Service {

    /** A service of the server. */
    public NamingService(Server p_Server) {
        super(p_Server);
    }
}
