/* Stand-in for the host IDE's OpenTools API (not the real IDE): a Java project. */
package com.borland.jbuilder.node;

import com.borland.jbuilder.paths.ProjectPathSet;
import com.borland.primetime.node.Project;

/**
 * A Java project.
 */
public class JBProject extends Project {

    private ProjectPathSet m_Paths = new ProjectPathSet();

    /** @return the project's paths */
    public ProjectPathSet getPaths() {
        return m_Paths;
    }
}
