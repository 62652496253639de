package org.objectweb.kelly.service;

import org.objectweb.kelly.server.JonasServer;

/**
 * The JOnAS deploy service under the name that JonasServer registers for JBuilder 7.
 */
public class JonasDeployServiceJB7 extends JonasDeployService {

    public JonasDeployServiceJB7(JonasServer p_JonasServer) {
        super (p_JonasServer);
    }
}
