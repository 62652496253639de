/* Stand-in for the host IDE's OpenTools API (not the real IDE): a JDK. */
package com.borland.jbuilder.paths;

import com.borland.primetime.vfs.Url;

/**
 * A JDK known to the IDE.
 */
public class JDKPathSet extends PathSet {

    private Url m_HomePath;

    /** A JDK of the given name and home. */
    public JDKPathSet(String p_Name, Url p_HomePath) {
        super(p_Name);
        m_HomePath = p_HomePath;
    }

    /** @return the home of the JDK */
    public Url getHomePath() {
        return m_HomePath;
    }
}
