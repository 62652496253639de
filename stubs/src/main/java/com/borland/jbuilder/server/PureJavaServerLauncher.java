/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.server;

/**
 * A launcher of a server that runs in a plain JVM.
 */
public abstract class PureJavaServerLauncher extends ServerLauncher {

    /** A launcher of the server. */
    public PureJavaServerLauncher(Server p_Server) {
        super(p_Server);
    }
}
