package org.objectweb.kelly.server;

import com.borland.jbuilder.server.ServerManager;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.nio.file.Files;

import org.objectweb.jonas.server.Bootstrap;

/**
 * Test helper: a JOnAS home for the JOnAS stand-in, and a JOnAS server set up on it.
 */
public class JonasHome {

    /**
     * @return a new home with the three jars that the setup checks, conf/ and the four autoload
     *         folders
     */
    public static File create() throws Exception {
        File l_Home = Files.createTempDirectory("jonas").toFile();
        String[] l_Folders = {"conf", "ejbjars/autoload", "webapps/autoload", "apps/autoload", "rars/autoload"};
        for (int l_i = 0; l_i < l_Folders.length; l_i++)
            new File(l_Home, l_Folders[l_i]).mkdirs();
        new File(l_Home, "lib").mkdirs();
        new File(l_Home, "lib/web_catalina.jar").createNewFile();
        new File(l_Home, "lib/client.jar").createNewFile();
        new File(l_Home, "lib/jonas.jar").createNewFile();
        return l_Home;
    }

    /**
     * Registers a JOnAS server, as initOpenTool does behind the edition check, and sets it up on
     * the home with the JOnAS stand-in on its class path.
     * @return the server
     */
    public static JonasServer register(File p_Home) throws Exception {
        JonasServer l_Server = new JonasServer("JOnAS");
        ServerManager.registerServer(l_Server);
        l_Server.setHomeDirectory(new Url(p_Home));
        File l_Bootstrap = new File(Bootstrap.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        l_Server.setClassPath(new Url[] {new Url("zip", "[" + l_Bootstrap.getPath() + "]"),
                                         new Url("zip", "[" + new Url(p_Home).getFile() + "/conf]")});
        return l_Server;
    }
}
