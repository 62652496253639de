/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.server;

import com.borland.jbuilder.node.JBProject;

/**
 * A service kind that a server registers.
 */
public class DeployService extends Service {

    /** A service of the server. */
    public DeployService(Server p_Server) {
        super(p_Server);
    }

    /** @return the registered service of this kind, or null */
    public static DeployService getService(JBProject p_Project) {
        return (DeployService) ServerManager.getService(DeployService.class);
    }
}
