/* Stand-in for the host IDE's OpenTools API (not the real IDE): runs a server for a project. */
package com.borland.jbuilder.server;

import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.runtime.RunJavaProcessTracker;
import com.borland.primetime.util.VetoException;
import com.borland.primetime.vfs.Url;

import java.util.Map;
import java.util.StringTokenizer;

/**
 * Runs a server for a project's run configuration. This stand-in starts no JVM itself: the host
 * calls the steps around the start and the stop.
 */
public abstract class ServerLauncher {

    /** Run configuration key: the archive file names to deploy on run, separated by ';'. */
    public static final String ARCHIVES_TO_DEPLOY_ON_RUN = "server.archives.deploy";

    /** Sends the stop to a running server. */
    public interface Stopper extends Runnable {
        /** @return true if the stop was sent */
        boolean stopSent();

        /** @return true while the stop is being sent */
        boolean sendingStop();

        /** @return the time to wait for the stop, in seconds */
        int getWaitTime();
    }

    private Server m_Server;
    private JBProject m_Project;
    private Map m_PropertyMap;
    private RunJavaProcessTracker m_Tracker;
    private Url m_WorkingDirectory;
    private String m_VmParameters;

    /** A launcher of the server. */
    public ServerLauncher(Server p_Server) {
        m_Server = p_Server;
    }

    /** @return the server */
    public Server getServer() {
        return m_Server;
    }

    /** Keeps the project, run configuration, tracker and working directory of the run. */
    public void configureLauncher(JBProject p_Project, Map p_PropertyMap, RunJavaProcessTracker p_Tracker,
                                  Url p_WorkingDirectory) throws VetoException {
        m_Project = p_Project;
        m_PropertyMap = p_PropertyMap;
        m_Tracker = p_Tracker;
        m_WorkingDirectory = p_WorkingDirectory;
    }

    /** @return the run configuration's properties */
    public Map getPropertyMap() {
        return m_PropertyMap;
    }

    /** @return the tracker of the run */
    public RunJavaProcessTracker getTracker() {
        return m_Tracker;
    }

    /** @return the VM parameters set, else the default ones */
    public String getVmParameters() {
        return m_VmParameters != null ? m_VmParameters : getDefaultVmParameters();
    }

    /** Sets the VM parameters. */
    public void setVmParameters(String p_VmParameters) {
        m_VmParameters = p_VmParameters;
    }

    /** @return the default VM parameters */
    public abstract String getDefaultVmParameters();

    /** @return the archive file names that the run configuration lists */
    public String[] getArchivesToDeployOnRun() {
        String l_Value = m_PropertyMap == null ? null : (String) m_PropertyMap.get(ARCHIVES_TO_DEPLOY_ON_RUN);
        StringTokenizer l_Names = new StringTokenizer(l_Value == null ? "" : l_Value, ";");
        String[] l_Archives = new String[l_Names.countTokens()];
        for (int l_i = 0; l_i < l_Archives.length; l_i++)
            l_Archives[l_i] = l_Names.nextToken().trim();
        return l_Archives;
    }

    /** Called before the server starts. @return false to cancel the start */
    public boolean preStart() {
        return true;
    }

    /** Called before the server stops. */
    public void preStop() {
    }

    /** Called after the server stopped. */
    public void postStop() {
    }

    /** Stops the server. @return true if the stop was sent */
    public boolean forceShutdown() {
        return false;
    }

    /** @return the stopper of the server, or null */
    protected Stopper getStopper() {
        return null;
    }
}
