/* Stand-in for the host IDE's OpenTools API (not the real IDE): an application server's setup. */
package com.borland.jbuilder.server;

import com.borland.jbuilder.paths.JDKPathSet;
import com.borland.jbuilder.paths.PathSet;
import com.borland.jbuilder.paths.PathSetManager;
import com.borland.primetime.vfs.Url;

/**
 * The setup of an application server in the IDE: its home, class path and client library.
 */
public abstract class Server {

    private String m_Name;
    private Url m_HomeDirectory;
    private Url[] m_ClassPath;
    private JDKPathSet m_AssociatedJdk;
    private ServerLauncher m_SetupLauncher;

    /** A server of the given name. */
    public Server(String p_Name) {
        m_Name = p_Name;
    }

    /** @return the name it was registered under */
    public String getName() {
        return m_Name;
    }

    /** @return the home directory set, else the default one */
    public Url getHomeDirectory() {
        return m_HomeDirectory != null ? m_HomeDirectory : getDefaultHomeDirectory();
    }

    /** Sets the home directory. */
    public void setHomeDirectory(Url p_HomeDirectory) {
        m_HomeDirectory = p_HomeDirectory;
    }

    /** @return the class path set, else the default one */
    public Url[] getClassPath() {
        return m_ClassPath != null ? m_ClassPath : getDefaultClassPath();
    }

    /** Sets the class path. */
    public void setClassPath(Url[] p_ClassPath) {
        m_ClassPath = p_ClassPath;
    }

    /** @return the name of the library that clients of this server need */
    public String getClientLibraryName() {
        return getShortNameWithVersion() + " Client";
    }

    /** Saves the client library with the class path of the installation. */
    public void createClientLibrary(String p_InstallPath) {
        PathSet l_Library = PathSetManager.getLibrary(getClientLibraryName());
        l_Library.setClassPath(getClientLibraryClassPath(p_InstallPath));
        l_Library.save();
    }

    /** @return true if a library of that name is saved */
    public boolean libraryExists(String p_Name) {
        return PathSetManager.findLibrary(p_Name) != null;
    }

    /** @return the JDK set for this server, or null */
    public JDKPathSet getAssociatedJdk() {
        return m_AssociatedJdk;
    }

    /** Sets the JDK of this server. */
    public void setAssociatedJdk(JDKPathSet p_Jdk) {
        m_AssociatedJdk = p_Jdk;
    }

    /** @return the default name and version */
    public String getShortNameWithVersion() {
        return getDefaultName() + " " + getDefaultVersion();
    }

    /** @return the launcher that holds the setup's settings */
    public ServerLauncher getSetupLauncher() {
        if (m_SetupLauncher == null)
            m_SetupLauncher = newLauncher();
        return m_SetupLauncher;
    }

    /** Registers the services of this server. */
    public abstract void registerServices();

    /** @return the default name */
    public abstract String getDefaultName();

    /** @return the default version */
    public abstract String getDefaultVersion();

    /** @return the default home directory */
    public abstract Url getDefaultHomeDirectory();

    /** @return the default class path */
    public abstract Url[] getDefaultClassPath();

    /** @return the client library's class path for the installation */
    public abstract Url[] getClientLibraryClassPath(String p_InstallPath);

    /** @return a new launcher of this server */
    public abstract ServerLauncher newLauncher();

    /** @return true if the server is set up in the IDE */
    public abstract boolean isSetup();
}
