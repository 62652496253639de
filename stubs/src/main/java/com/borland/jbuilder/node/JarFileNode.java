/* Stand-in for the host IDE's OpenTools API (not the real IDE): an archive of a project. */
package com.borland.jbuilder.node;

import com.borland.primetime.node.Node;
import com.borland.primetime.vfs.Url;

/**
 * An archive file (.jar, .war, .ear, .rar) of a project.
 */
public class JarFileNode extends Node {

    private Url m_Url;

    /** The archive at the location, below the parent. */
    public JarFileNode(JBProject p_Project, Node p_Parent, Url p_Url) {
        super(p_Project, p_Parent);
        m_Url = p_Url;
    }

    /** @return the archive's location */
    public Url getUrl() {
        return m_Url;
    }
}
