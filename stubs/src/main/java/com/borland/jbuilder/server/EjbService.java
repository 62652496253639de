/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.server;

import com.borland.jbuilder.node.JBProject;

/**
 * A service kind that a server registers.
 */
public class EjbService extends Service {

    /** A service of the server. */
    public EjbService(Server p_Server) {
        super(p_Server);
    }

    /** @return the registered service of this kind, or null */
    public static EjbService getService(JBProject p_Project) {
        return (EjbService) ServerManager.getService(EjbService.class);
    }
}
