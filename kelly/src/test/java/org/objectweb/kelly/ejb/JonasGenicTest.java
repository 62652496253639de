/*
 * Tests that JonasTargeting.postProcessBuild runs GenIC on a built EJB jar and reports its
 * progress through the BuildProcess. setUp registers a JOnAS server on a new home, marks the setup
 * as done, sets the GenIC options and writes a jar with two entries. tearDown resets those
 * settings and the temp-folder property, because they are set through static calls and would
 * otherwise carry over into the next test. genic() runs one post-build step and returns the fired
 * messages, and the tests check those messages by position.
 */
package org.objectweb.kelly.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.enterprise.xml.model.EjbModel;
import com.borland.jbuilder.node.EJBGRPFileNode;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JarFileNode;
import com.borland.primetime.build.BuildProcess;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.objectweb.kelly.server.JonasHome;
import org.objectweb.kelly.util.configuration.JonasProperties;
import org.objectweb.kelly.util.configuration.JonasSettings;

public class JonasGenicTest {

    /**
     * The expected tail of the command line: the bootstrap class, the GenIC class, then the
     * options in the order that the setUp values produce them. The trailing space comes before the
     * jar path.
     */
    private static final String GENIC = "org.objectweb.jonas.server.Bootstrap org.objectweb.jonas_ejb.genic.GenIC "
                                        + "-verbose -keepgenerated -mappernames rdb.postgres -protocols iiop,jeremie,jrmp ";

    /**
     * Read once when the class loads, so that tearDown can restore java.io.tmpdir after a test
     * redirects it.
     */
    private static final String TMPDIR = System.getProperty("java.io.tmpdir");

    private JBProject m_Project = new JBProject();
    private EJBGRPFileNode m_Module = new EJBGRPFileNode(m_Project, m_Project, new EjbModel.EjbJar());
    private File m_Jar;
    /**
     * Collects every message that the targeting fires, read back through getFired, and records
     * whether the build was cancelled.
     */
    private BuildProcess m_Build = new BuildProcess();

    @Before
    public void setUp() throws Exception {
        // A server registered on a home is needed before the GenIC command line can be built.
        JonasHome.register(JonasHome.create());
        // as JonasServer.isSetup sets it once the edition check passes
        JonasSettings.setValue("SETUP", "true");
        JonasProperties.GENIC_VERBOSE.setValue("true");
        // Upper-case "TRUE" is used here, and the first test still expects -keepgenerated among
        // the options.
        JonasProperties.GENIC_KEEPGEN.setValue("TRUE");
        JonasProperties.GENIC_MAPPERNAMES.setValue("rdb.postgres");
        JonasProperties.GENIC_PROTOCOL_IIOP.setValue("true");
        JonasProperties.GENIC_PROTOCOL_JEREMIE.setValue("true");
        JonasProperties.GENIC_PROTOCOL_JRMP.setValue("true");
        // The jar goes in a fresh temp folder so that its path is unique; its file name shows up
        // in the status message "Running GenIC on shop.jar...".
        m_Jar = new File(Files.createTempDirectory("build").toFile(), "shop.jar");
        JarOutputStream l_Jar = new JarOutputStream(new FileOutputStream(m_Jar));
        // Two empty entries, which the last expected message counts as "holds 2 entries".
        l_Jar.putNextEntry(new ZipEntry("META-INF/ejb-jar.xml"));
        l_Jar.putNextEntry(new ZipEntry("shop/CartBean.class"));
        l_Jar.close();
    }

    @After
    public void tearDown() {
        System.setProperty("java.io.tmpdir", TMPDIR);
        // null clears the setup flag again, so later tests start without it.
        JonasSettings.setValue("SETUP", null);
        JonasProperties.GENIC_VERBOSE.setValue("false");
        JonasProperties.GENIC_KEEPGEN.setValue("false");
        JonasProperties.GENIC_MAPPERNAMES.setValue("");
        JonasProperties.GENIC_PROTOCOL_IIOP.setValue("");
        JonasProperties.GENIC_PROTOCOL_JEREMIE.setValue("");
        JonasProperties.GENIC_PROTOCOL_JRMP.setValue("");
    }

    private List genic() {
        // Each call wraps the jar in a new node, and the fired messages build up in this test's
        // BuildProcess.
        new JonasTargeting().postProcessBuild(m_Build, m_Module, new JarFileNode(m_Project, m_Project, new Url(m_Jar)));
        return m_Build.getFired();
    }

    @Test
    public void genicRunsOnTheJarWithTheOptionsAndItsOutputIsReported() throws Exception {
        File l_Temp = Files.createTempDirectory("tmp").toFile();
        // Redirects the temp folder so the test can check that GenIC's working folder "genic" is
        // created below it.
        System.setProperty("java.io.tmpdir", l_Temp.getPath());

        List l_Fired = genic();

        // Four messages in order: status, command line, options, then what GenIC printed about the
        // jar.
        assertEquals(4, l_Fired.size());
        assertEquals("status: Running GenIC on shop.jar...", l_Fired.get(0));
        // Only the tail of the command line is fixed, so the test checks just the GENIC text and
        // the jar path after a space.
        assertTrue((String) l_Fired.get(1), ((String) l_Fired.get(1)).endsWith(" " + GENIC + m_Jar.getPath()));
        assertEquals("message: GenIC options: -verbose -keepgenerated -mappernames rdb.postgres -protocols iiop,jeremie,jrmp",
                     l_Fired.get(2));
        assertEquals("message: GenIC: " + m_Jar.getPath() + " holds 2 entries", l_Fired.get(3));
        assertFalse(m_Build.isCancelled());
        // GenIC works in a folder below the temp folder
        assertTrue(new File(l_Temp, "genic").isDirectory());
    }

    @Test
    public void aMissingJarEndsInABuildProblemWithGenicsError() {
        // Deleting the jar makes GenIC fail, which turns the run into a build problem.
        m_Jar.delete();

        List l_Fired = genic();

        // The command line with its "message: " prefix removed, so it can be compared with the
        // warning at index 3.
        String l_CommandLine = ((String) l_Fired.get(1)).substring("message: ".length());
        assertTrue(l_CommandLine.endsWith(" " + GENIC + m_Jar.getPath()));
        // On failure the command line comes back as a warning at index 3, and GenIC's own error
        // follows at index 4, for five messages in all.
        assertEquals("warning: " + l_CommandLine, l_Fired.get(3));
        assertTrue((String) l_Fired.get(4), ((String) l_Fired.get(4)).startsWith("error: GenIC: cannot open " + m_Jar.getPath()));
        assertEquals(5, l_Fired.size());
    }

    @Test
    public void withoutTheSetupTheInvocationErrorIsReportedAndNoProcessStarts() {
        // Clearing the flag set in setUp means GenIC is never started, and the invocation error is
        // the only message fired.
        JonasSettings.setValue("SETUP", null);

        assertEquals(Arrays.asList(new String[] {"error: Invocation Error for JOnAS GenIC."}), genic());
    }
}
