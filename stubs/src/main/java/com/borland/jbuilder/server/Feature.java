/* Stand-in for the host IDE's OpenTools API (not the real IDE): a feature that a service supports. */
package com.borland.jbuilder.server;

import com.borland.primetime.util.Version;

/**
 * A feature of a service, such as a servlet API level, with its version.
 */
public class Feature {

    private String m_Name;
    private Version m_Version;

    /** A feature of the given name and version. */
    public Feature(String p_Name, String p_Version) {
        m_Name = p_Name;
        m_Version = new Version(p_Version);
    }

    /** @return the version */
    public Version getVersion() {
        return m_Version;
    }

    /** @return the name */
    public String toString() {
        return m_Name;
    }
}
