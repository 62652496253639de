/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.server;

/**
 * A service kind that a server registers.
 */
public class MessageService extends Service {

    /** A service of the server. */
    public MessageService(Server p_Server) {
        super(p_Server);
    }
}
