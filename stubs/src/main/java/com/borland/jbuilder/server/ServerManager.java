/* Stand-in for the host IDE's OpenTools API (not the real IDE): the registry of servers. */
package com.borland.jbuilder.server;

import com.borland.jbuilder.enterprise.ejb.AppServerTargeting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The servers, services and targetings that plug-ins register.
 */
public class ServerManager {

    private static ArrayList s_Servers = new ArrayList();
    private static ArrayList s_Services = new ArrayList();
    private static HashMap s_Targetings = new HashMap();

    /** Keeps the server and lets it register its services. */
    public static void registerServer(Server p_Server) {
        s_Servers.add(p_Server);
        p_Server.registerServices();
    }

    /** Keeps the service. */
    public static void registerService(Service p_Service) {
        s_Services.add(p_Service);
    }

    /** Keeps the targeting of a server name and version. */
    public static void registerTargeting(AppServerTargeting p_Targeting, String p_Name, String p_Version) {
        s_Targetings.put(p_Name + " " + p_Version, p_Targeting);
    }

    /** @return the registered servers */
    public static Server[] getServers() {
        return (Server[]) s_Servers.toArray(new Server[s_Servers.size()]);
    }

    /** @return the services that the server registered, in order */
    public static Service[] getServices(Server p_Server) {
        ArrayList l_Services = new ArrayList();
        for (Iterator l_i = s_Services.iterator(); l_i.hasNext(); ) {
            Service l_Service = (Service) l_i.next();
            if (l_Service.getServer() == p_Server)
                l_Services.add(l_Service);
        }
        return (Service[]) l_Services.toArray(new Service[l_Services.size()]);
    }

    /** @return the service of that kind registered last, or null */
    public static Service getService(Class p_Kind) {
        for (int l_i = s_Services.size() - 1; l_i >= 0; l_i--) {
            if (p_Kind.isInstance(s_Services.get(l_i)))
                return (Service) s_Services.get(l_i);
        }
        return null;
    }
}
