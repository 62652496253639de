/* Stand-in for the host IDE's OpenTools API (not the real IDE): the IDE's main window. */
package com.borland.primetime.ide;

import com.borland.primetime.node.Project;

/**
 * The IDE window, reduced to its active project.
 */
public class Browser {

    private Project m_ActiveProject;

    /** @return the active project, or null */
    public Project getActiveProject() {
        return m_ActiveProject;
    }

    /** Makes the project the active one. */
    public void setActiveProject(Project p_Project) {
        m_ActiveProject = p_Project;
    }
}
