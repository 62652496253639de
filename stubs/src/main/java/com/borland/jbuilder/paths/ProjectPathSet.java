/* Stand-in for the host IDE's OpenTools API (not the real IDE): a project's paths. */
package com.borland.jbuilder.paths;

/**
 * The paths of a project.
 */
public class ProjectPathSet {

    /** @return the project's JDK: here the one that runs the IDE */
    public JDKPathSet getJDKPathSet() {
        return PathSetManager.getJDK("");
    }

    /** Puts the class on the project's full path: the stand-in project's path is the IDE's own. */
    public void putClassOnFullPath(String p_ClassName) {
    }
}
