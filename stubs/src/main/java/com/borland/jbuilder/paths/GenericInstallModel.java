/* Stand-in for the host IDE's OpenTools API (not the real IDE): paths relative to an install. */
package com.borland.jbuilder.paths;

import com.borland.primetime.vfs.Url;

/**
 * Class path entries relative to an installation's home.
 */
public class GenericInstallModel {

    private String[] m_ClassEntries = new String[0];

    /** Sets the relative class path entries. */
    public void setClassEntries(String[] p_Entries) {
        m_ClassEntries = p_Entries;
    }

    /** @return the relative class path entries */
    public String[] getClassEntries() {
        return m_ClassEntries;
    }

    /** @return each entry resolved against the home */
    public Url[] createPath(String[] p_Entries, Url p_Home) {
        Url[] l_Path = new Url[p_Entries.length];
        for (int l_i = 0; l_i < p_Entries.length; l_i++)
            l_Path[l_i] = p_Home.getRelativeUrl(p_Entries[l_i]);
        return l_Path;
    }

    /** Sets the class entries, resolved against the home, as the set's class path. */
    public void attemptPathSet(PathSet p_PathSet, Url p_Home) {
        p_PathSet.setClassPath(createPath(m_ClassEntries, p_Home));
    }
}
