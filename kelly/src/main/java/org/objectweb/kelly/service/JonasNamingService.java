/*
 * Naming service bound to a JOnAS server, adding nothing beyond the inherited behaviour.
 */
package org.objectweb.kelly.service;

import com.borland.jbuilder.server.NamingService;

import org.objectweb.kelly.server.JonasServer;

public class JonasNamingService extends NamingService {

    public JonasNamingService(JonasServer p_JonasServer) {
        super (p_JonasServer);
    }
}
