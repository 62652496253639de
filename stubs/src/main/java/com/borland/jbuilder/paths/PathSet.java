/* Stand-in for the host IDE's OpenTools API (not the real IDE): a named library. */
package com.borland.jbuilder.paths;

import com.borland.primetime.vfs.Url;

/**
 * A named set of paths, such as a library, that the IDE saves.
 */
public class PathSet {

    private String m_Name;
    private Url[] m_ClassPath = new Url[0];

    /** An unsaved set of the given name. */
    public PathSet(String p_Name) {
        m_Name = p_Name;
    }

    /** @return the name */
    public String getName() {
        return m_Name;
    }

    /** @return the class path */
    public Url[] getClassPath() {
        return m_ClassPath;
    }

    /** Sets the class path. */
    public void setClassPath(Url[] p_ClassPath) {
        m_ClassPath = p_ClassPath;
    }

    /** Saves the set under its name. */
    public void save() {
        PathSetManager.save(this);
    }

    /** Deletes the saved set of its name. */
    public void delete() {
        PathSetManager.delete(m_Name);
    }
}
