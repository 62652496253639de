/*
 * Tests JonasServer registration and setup. Registering the server yields its five services in a
 * fixed order. With no home directory the server is not set up. isValidSetupDirectory either names
 * the first missing required jar or, when all are present, saves a client library built from the
 * home's lib folder.
 */
package org.objectweb.kelly.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.paths.PathSetManager;
import com.borland.jbuilder.server.DeployService;
import com.borland.jbuilder.server.EjbService;
import com.borland.jbuilder.server.ServerManager;
import com.borland.jbuilder.server.Service;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.objectweb.kelly.service.JonasDeployService;
import org.objectweb.kelly.service.JonasEjbService;
import org.objectweb.kelly.service.JonasJspServletService;
import org.objectweb.kelly.service.JonasMessageService;
import org.objectweb.kelly.service.JonasNamingService;

public class JonasServerTest {

    @Test
    public void registeringTheServerRegistersItsServices() {
        JonasServer l_Server = new JonasServer("JOnAS");
        ServerManager.registerServer(l_Server);

        Service[] l_Services = ServerManager.getServices(l_Server);
        // Order: EJB, JSP/servlet, naming, deploy, message.
        assertEquals(5, l_Services.length);
        assertSame(JonasEjbService.class, l_Services[0].getClass());
        assertSame(JonasJspServletService.class, l_Services[1].getClass());
        assertSame(JonasNamingService.class, l_Services[2].getClass());
        assertSame(JonasDeployService.class, l_Services[3].getClass());
        assertSame(JonasMessageService.class, l_Services[4].getClass());
        // Looking services up for any project returns these same registered instances: the EJB
        // service at index 0 and the deploy service at index 3.
        assertSame(l_Services[0], EjbService.getService(new JBProject()));
        assertSame(l_Services[3], DeployService.getService(new JBProject()));
    }

    @Test
    public void withoutAHomeDirectoryTheServerIsNotSetUp() {
        // as the host answers while no home directory is configured
        JonasServer l_Server = new JonasServer("JOnAS") {
            public Url getHomeDirectory() {
                return null;
            }
        };

        assertFalse(l_Server.isSetup());
    }

    @Test
    public void setupDirectoryNamesTheFirstMissingLibraryElseSavesTheClientLibrary() throws Exception {
        File l_Home = JonasHome.create();
        JonasServer l_Server = new JonasServer("JOnAS");
        // Removes any library left over from an earlier test, so libraryExists reflects only this
        // check.
        PathSetManager.getLibrary(l_Server.getClientLibraryName()).delete();
        new File(l_Home, "lib/client.jar").delete();
        new File(l_Home, "lib/jonas.jar").delete();

        // With both jars gone, only client.jar is named, so it is checked before jonas.jar;
        // web_catalina.jar is still present.
        assertEquals(new File(l_Home, "lib/client.jar").getAbsolutePath() + " is required",
                     l_Server.isValidSetupDirectory(l_Home.getPath()));
        // A failed check saves no library.
        assertTrue(!l_Server.libraryExists(l_Server.getClientLibraryName()));

        new File(l_Home, "lib/client.jar").createNewFile();
        new File(l_Home, "lib/jonas.jar").createNewFile();
        assertNull(l_Server.isValidSetupDirectory(l_Home.getPath()));
        assertTrue(l_Server.libraryExists(l_Server.getClientLibraryName()));
        String l_Lib = "[" + l_Home.getPath() + "/lib/";
        // The library holds zip Urls of the three jars, bracketed with the home path, in this
        // order.
        assertEquals(Arrays.asList(new Url[] {new Url("zip", l_Lib + "web_catalina.jar]"),
                                              new Url("zip", l_Lib + "jonas.jar]"),
                                              new Url("zip", l_Lib + "client.jar]")}),
                     Arrays.asList(PathSetManager.getLibrary(l_Server.getClientLibraryName()).getClassPath()));
    }
}
