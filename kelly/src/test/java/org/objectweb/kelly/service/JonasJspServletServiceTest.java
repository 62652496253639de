/*
 * Checks the JSP and servlet service of a JOnAS server registered from a new home directory. Its
 * JSP class path and its servlet API library should both resolve to lib/web_catalina.jar under
 * that home, and its descriptors should be web.xml, then jonas-web.xml. The library is read once
 * before it is built and once after.
 */
package org.objectweb.kelly.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.borland.jbuilder.paths.PathSet;
import com.borland.jbuilder.paths.PathSetManager;
import com.borland.jbuilder.server.ServerManager;
import com.borland.jbuilder.web.DeploymentDescriptorSupport;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.objectweb.kelly.server.JonasHome;
import org.objectweb.kelly.server.JonasServer;

public class JonasJspServletServiceTest {

    @Test
    public void jspAndServletPathsResolveTheCatalinaJarUnderTheHome() throws Exception {
        File l_Home = JonasHome.create();
        JonasServer l_Server = JonasHome.register(l_Home);
        // The service is taken by its position, the second of the server's services.
        JonasJspServletService l_Service = (JonasJspServletService) ServerManager.getServices(l_Server)[1];
        List l_Catalina = Arrays.asList(new Url[] {new Url(l_Home).getRelativeUrl("lib/web_catalina.jar")});
        // Removing any library left under this name, so the path set fetched below starts out
        // empty.
        PathSetManager.getLibrary("JOnAS 3 Servlet").delete();

        assertEquals(l_Catalina, Arrays.asList(l_Service.getJspClassPath()));
        // The stand-in IDE fails the edition check, so the server is not set up and the library
        // comes as found; once set up, getServletApiPathSet builds it so.
        PathSet l_ServletApi = l_Service.getServletApiPathSet();
        assertEquals("JOnAS 3 Servlet", l_ServletApi.getName());
        assertEquals(0, l_ServletApi.getClassPath().length);
        // Building fills the library held by PathSetManager, so the check reads it back by name.
        l_Service.buildServletApiPathSet(l_ServletApi);
        assertEquals(l_Catalina, Arrays.asList(PathSetManager.getLibrary("JOnAS 3 Servlet").getClassPath()));

        DeploymentDescriptorSupport[] l_Descriptors = l_Service.getDeploymentDescriptors();
        // Order matters: the standard web.xml comes first, the JOnAS file second.
        assertEquals(2, l_Descriptors.length);
        assertEquals("web.xml", l_Descriptors[0].getFileName());
        assertEquals("jonas-web.xml", l_Descriptors[1].getFileName());
    }
}
