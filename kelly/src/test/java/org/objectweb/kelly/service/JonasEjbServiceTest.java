/*
 * Checks the EJB service that comes with a registered JOnAS server: which features it reports, and
 * the getInitialContext method it writes into a generated test client. Each test registers a
 * server, asks EjbService for the service of a new project and casts the result to
 * JonasEjbService. The second test checks the generated source by finding expected fragments one
 * after another, not by comparing the whole text.
 */
package org.objectweb.kelly.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.jbuilder.jot.JotClassSource;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.server.EjbService;
import com.borland.jbuilder.server.ServerManager;
import com.borland.jbuilder.server.Service;
import com.borland.jbuilder.wizard.ejbclient.EjbTestClientState;

import org.junit.Test;
import org.objectweb.kelly.server.JonasServer;

public class JonasEjbServiceTest {

    @Test
    public void onlyTheListedFeaturesAreSupported() {
        // The server is registered before getService, so the service returned is the JOnAS one
        // that the cast expects.
        ServerManager.registerServer(new JonasServer("JOnAS"));
        JonasEjbService l_Service = (JonasEjbService) EjbService.getService(new JBProject());

        assertTrue(l_Service.supportsFeature(Service.Feature.EJB_2_0));
        assertFalse(l_Service.supportsFeature(Service.Feature.JSP_1_2));
    }

    @Test
    public void theTestClientGetsTheInitialContextMethod() {
        ServerManager.registerServer(new JonasServer("JOnAS"));
        JonasEjbService l_Service = (JonasEjbService) EjbService.getService(new JBProject());
        JotClassSource l_Client = new JotClassSource("CartTestClient");

        // The call returns the name of the method it added, and the client's source is read only
        // after this call.
        assertEquals("getInitialContext", l_Service.createClientGetInitialContext(new EjbTestClientState(), l_Client));

        String l_Source = l_Client.toString();
        // Each fragment starts with a newline so it matches from the start of a line; a fragment
        // starting with two newlines needs a blank line before it.
        String[] l_InOrder = {
            "\n    private Context getInitialContext() throws Exception {\n",
            "\n        Properties properties = null;\n",
            "\n        try {\n",
            "\n            properties = new Properties();\n",
            "\n            // By default JRMP, if it is not this protocol choose another\n",
            "\n            properties.put(\"java.naming.factory.initial\", \"com.sun.jndi.rmi.registry.RegistryContextFactory\");\n",
            "\n            properties.put(\"java.naming.provider.url\", \"rmi://localhost:1099\");\n",
            "\n\n            // If protocol used is JEREMIE, decomment these lines\n",
            "\n            // properties.put(\"java.naming.provider.url\", \"jrmi://localhost:2000\")\n",
            "\n\n            // If protocol used is IIOP, decomment these lines\n",
            "\n            // properties.put(\"java.naming.provider.url\", \"iiop://localhost:2001\")\n",
            "\n\n            return new InitialContext(properties);\n",
            "\n        } catch (Exception e) {\n",
            "\n            System.out.println(\"Error while creating initial context\");\n",
            "\n            throw e;\n"};
        // l_At is where the next search starts, so each fragment must be found after the one
        // before it; indexOf gives -1 when a fragment is missing, which fails the check.
        int l_At = 0;
        for (int l_i = 0; l_i < l_InOrder.length; l_i++) {
            int l_Next = l_Source.indexOf(l_InOrder[l_i], l_At);
            assertTrue(l_InOrder[l_i] + " in order in\n" + l_Source, l_Next >= l_At);
            // Moving on by one, not by the fragment's length, lets neighbouring fragments share a
            // newline: the "\n" that ends one fragment is the "\n" that starts the next.
            l_At = l_Next + 1;
        }
    }
}
