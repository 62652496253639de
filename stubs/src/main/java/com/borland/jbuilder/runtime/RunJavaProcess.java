/* Stand-in for the host IDE's OpenTools API (not the real IDE): starts a Java process. */
package com.borland.jbuilder.runtime;

import java.io.File;
import java.io.IOException;

/**
 * Starts a class in a new JVM and keeps the command line it used.
 */
public class RunJavaProcess {

    private String m_CommandLine;

    /**
     * Starts "launcherDir/bin/java vmParams -classpath classPath classToRun args" in workDir.
     * @return the process, or null when it cannot start
     */
    public Process startJavaProcess(File p_LauncherDir, String p_ClassToRun, String p_ClassPath,
                                    String p_VmParams, String p_Args, String[] p_Scripts, File p_WorkDir) {
        m_CommandLine = new File(new File(p_LauncherDir, "bin"), JavaProcess.getJavaLauncher()).getPath()
                + " " + p_VmParams + " -classpath " + p_ClassPath + " " + p_ClassToRun + " " + p_Args;
        try {
            return Runtime.getRuntime().exec(m_CommandLine, null, p_WorkDir);
        } catch (IOException l_Exception) {
            return null;
        }
    }

    /** @return the command line of the last start */
    public String getCommandLine() {
        return m_CommandLine;
    }
}
