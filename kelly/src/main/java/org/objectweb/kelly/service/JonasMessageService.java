/*
 * Message service bound to a JOnAS server, adding nothing beyond the inherited behaviour.
 */
package org.objectweb.kelly.service;

import com.borland.jbuilder.server.MessageService;

import org.objectweb.kelly.server.JonasServer;

public class JonasMessageService extends MessageService {

    public JonasMessageService(JonasServer p_JonasServer) {
        super (p_JonasServer);
    }
}
