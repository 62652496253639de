package org.objectweb.kelly.example;

import com.borland.jbuilder.info.JBuilderInfo;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JarFileNode;
import com.borland.jbuilder.paths.PathSetManager;
import com.borland.jbuilder.runtime.RunJavaProcessTracker;
import com.borland.jbuilder.runtime.ServerRunner;
import com.borland.jbuilder.server.ServerLauncher;
import com.borland.jbuilder.server.ServerManager;
import com.borland.jbuilder.server.Service;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.kelly.ejb.JonasTargeting;
import org.objectweb.kelly.server.JonasServer;
import org.objectweb.kelly.util.help.JonasAboutBox;

/**
 * Plays the host IDE's part on the stand-in IDE: it loads the plug-in, then, behind the edition
 * check, registers and sets up the JOnAS server and runs a project's archives on it.
 * Arguments: the JOnAS home, then the archive files of the project, if any.
 */
public class KellyExample {

    /** The folders, below the JOnAS home, that the launcher deploys into. */
    private static final String[] AUTOLOAD_FOLDERS = {"ejbjars", "webapps", "apps", "rars"};

    /**
     * Runs the example.
     * @param p_Args the JOnAS home, then the archive files
     */
    public static void main(String[] p_Args) throws Exception {
        // The IDE loads the plug-in.
        JonasServer.initOpenTool((byte) 4, (byte) 0);
        JonasTargeting.initOpenTool((byte) 4, (byte) 0);
        JonasAboutBox.initOpenTool((byte) 4, (byte) 0);
        System.out.println("The stand-in IDE is no Enterprise edition (isEnterpriseEnabled: "
                           + JBuilderInfo.isEnterpriseEnabled() + "), so the plug-in registered "
                           + ServerManager.getServers().length + " server(s).");

        // Behind the edition check: what initOpenTool does once it passes.
        JonasServer l_Server = new JonasServer("JOnAS");
        ServerManager.registerServer(l_Server);
        ServerManager.registerTargeting(new JonasTargeting(), "JOnAS", "3");
        Service[] l_Services = ServerManager.getServices(l_Server);
        for (int l_i = 0; l_i < l_Services.length; l_i++)
            System.out.println("registered service: " + l_Services[l_i].getClass().getName());

        // The server set-up.
        File l_Home = new File(p_Args[0]).getAbsoluteFile();
        String l_Answer = l_Server.isValidSetupDirectory(l_Home.getPath());
        System.out.println("isValidSetupDirectory(" + l_Home + "): "
                           + (l_Answer == null ? "null, a JOnAS home" : l_Answer));
        String l_HomePath = new Url(l_Home).getFile();
        l_Server.setHomeDirectory(new Url(l_Home));
        l_Server.setClassPath(new Url[] {new Url("zip", "[" + l_HomePath + "/lib/common/ow_jonas_bootstrap.jar]"),
                                         new Url("zip", "[" + l_HomePath + "/conf]")});
        if (p_Args.length == 1)
            return;

        // The project runs on the server, with all its archives deployed on run.
        JBProject l_Project = new JBProject();
        StringBuffer l_Names = new StringBuffer();
        for (int l_i = 1; l_i < p_Args.length; l_i++) {
            File l_Archive = new File(p_Args[l_i]).getAbsoluteFile();
            new JarFileNode(l_Project, l_Project, new Url(l_Archive));
            l_Names.append(l_Archive.getName()).append(';');
        }
        Map l_RunConfiguration = new HashMap();
        l_RunConfiguration.put(ServerLauncher.ARCHIVES_TO_DEPLOY_ON_RUN, l_Names.toString());
        Browser l_Browser = new Browser();
        l_Browser.setActiveProject(l_Project);
        ServerLauncher l_Launcher = l_Server.newLauncher();
        l_Launcher.configureLauncher(l_Project, l_RunConfiguration, new RunJavaProcessTracker(l_Browser),
                                     new Url(l_Home));
        l_Launcher.preStart();
        ServerRunner.addRunningLauncher(l_Launcher);
        printAutoload(l_Home, "after preStart");
        System.out.println("client library: " + Arrays.asList(
                PathSetManager.getLibrary(l_Server.getClientLibraryName()).getClassPath()));
        System.out.println("stop sent: " + l_Launcher.forceShutdown());
        l_Launcher.postStop();
        printAutoload(l_Home, "after postStop");
    }

    /** Prints the files that stand in the autoload folders of the home. */
    private static void printAutoload(File p_Home, String p_When) {
        for (int l_i = 0; l_i < AUTOLOAD_FOLDERS.length; l_i++) {
            String[] l_Files = new File(new File(p_Home, AUTOLOAD_FOLDERS[l_i]), "autoload").list();
            System.out.println(p_When + ", " + AUTOLOAD_FOLDERS[l_i] + "/autoload: "
                               + (l_Files == null ? "(no folder)" : Arrays.asList(l_Files).toString()));
        }
    }
}
