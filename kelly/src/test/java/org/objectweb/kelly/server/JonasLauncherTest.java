/*
 * Tests JonasLauncher on a server set up on a fresh home. preStart copies the archives named in
 * the run configuration into the autoload folders and extends the client library. postStop removes
 * the copies and restores the library. forceShutdown sends a stop only when the run is not a
 * remote attach. setUp builds the home, registers and validates the server, writes five archives
 * whose content is their own name, adds them to the project and configures the launcher with
 * m_RunConfiguration, which a test may still change afterwards.
 */
package org.objectweb.kelly.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.jbuilder.debugger.DebugPropertyGroup;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JarFileNode;
import com.borland.jbuilder.paths.PathSetManager;
import com.borland.jbuilder.runtime.RunJavaProcessTracker;
import com.borland.jbuilder.server.ServerLauncher;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.node.Node;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class JonasLauncherTest {

    /**
     * Where each listed archive should end up, chosen by its extension: .jar under ejbjars, .war
     * under webapps, .ear under apps, .rar under rars.
     */
    private static final String[] COPIES = {"ejbjars/autoload/shop.jar", "webapps/autoload/shop.war",
                                            "apps/autoload/shop.ear", "rars/autoload/shop.rar"};

    private File m_Home;
    private JonasServer m_Server;
    private JBProject m_Project = new JBProject();
    private Map m_RunConfiguration = new HashMap();
    private JonasLauncher m_Launcher;

    @Before
    public void setUp() throws Exception {
        m_Home = JonasHome.create();
        m_Server = JonasHome.register(m_Home);
        // Validating the home also saves the client library that clientLibrary() reads.
        m_Server.isValidSetupDirectory(m_Home.getPath());
        File l_Out = Files.createTempDirectory("out").toFile();
        // one archive below a folder node, to be found through the tree
        Node l_Folder = new Node(m_Project, m_Project);
        // other.jar is deployable but not listed in the run configuration, so it must not be
        // copied.
        String[] l_Archives = {"shop.jar", "shop.war", "shop.ear", "shop.rar", "other.jar"};
        for (int l_i = 0; l_i < l_Archives.length; l_i++) {
            File l_Archive = new File(l_Out, l_Archives[l_i]);
            // Each file holds its own name, so every copy can be matched to its source.
            Files.write(l_Archive.toPath(), l_Archives[l_i].getBytes());
            // Index 1, shop.war, hangs under a folder node; the other archives hang directly under
            // the project.
            new JarFileNode(m_Project, l_i == 1 ? l_Folder : m_Project, new Url(l_Archive));
        }
        // Names of the archives to deploy, separated by semicolons.
        m_RunConfiguration.put(ServerLauncher.ARCHIVES_TO_DEPLOY_ON_RUN, "shop.jar;shop.war;shop.ear;shop.rar");
        Browser l_Browser = new Browser();
        l_Browser.setActiveProject(m_Project);
        m_Launcher = (JonasLauncher) m_Server.newLauncher();
        m_Launcher.configureLauncher(m_Project, m_RunConfiguration, new RunJavaProcessTracker(l_Browser),
                                     new Url(m_Home));
    }

    private Url[] clientLibrary() {
        return PathSetManager.getLibrary(m_Server.getClientLibraryName()).getClassPath();
    }

    @Test
    public void preStartDeploysTheListedArchivesAndAddsTheJarToTheClientLibrary() {
        assertTrue(m_Launcher.preStart());

        for (int l_i = 0; l_i < COPIES.length; l_i++)
            assertEquals(COPIES[l_i], COPIES[l_i].substring(COPIES[l_i].lastIndexOf('/') + 1),
                         new String(read(new File(m_Home, COPIES[l_i]))));
        assertFalse(new File(m_Home, "ejbjars/autoload/other.jar").exists());
        Url[] l_ClientLibrary = clientLibrary();
        // The three jars from the home's lib folder, plus the deployed jar copy appended at index
        // 3 as a file Url.
        assertEquals(4, l_ClientLibrary.length);
        assertEquals(new Url("file", new Url(m_Home).getFile() + "/ejbjars/autoload/shop.jar"), l_ClientLibrary[3]);
    }

    @Test
    public void postStopRemovesTheCopiesAndRebuildsTheClientLibraryFromTheHome() {
        m_Launcher.preStart();
        m_Launcher.postStop();

        for (int l_i = 0; l_i < COPIES.length; l_i++)
            assertFalse(COPIES[l_i], new File(m_Home, COPIES[l_i]).exists());
        // The launcher's record of deployed copies is emptied as well.
        assertFalse(m_Launcher.getDeployedUrl().hasNext());
        // The library again matches what the server derives from the home alone, without the copy.
        assertEquals(Arrays.asList(m_Server.getClientLibraryClassPath(m_Home.getPath())), Arrays.asList(clientLibrary()));
    }

    @Test
    public void forceShutdownSendsTheStopToJonas() {
        assertTrue(m_Launcher.forceShutdown());
    }

    @Test
    public void forceShutdownOfARemoteAttachSendsNothing() {
        // Set after configureLauncher; the launcher still sees it because it holds the same map.
        m_RunConfiguration.put(DebugPropertyGroup.REMOTE_ATTACH, "true");
        long l_Start = System.currentTimeMillis();

        assertFalse(m_Launcher.forceShutdown());
        // sending the stop polls every 250 ms
        assertTrue(System.currentTimeMillis() - l_Start < 250);
    }

    private static byte[] read(File p_File) {
        try {
            return Files.readAllBytes(p_File.toPath());
        } catch (Exception l_Exception) {
            // Turns an unreadable or missing copy into a failure that names the file.
            throw new AssertionError(p_File + " was not deployed");
        }
    }
}
