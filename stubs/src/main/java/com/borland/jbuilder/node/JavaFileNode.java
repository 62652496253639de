/* Stand-in for the host IDE's OpenTools API (not the real IDE): a Java source of a project. */
package com.borland.jbuilder.node;

import com.borland.primetime.node.Node;

/**
 * A Java source file of a project, by the class it declares.
 */
public class JavaFileNode extends Node {

    private String m_ClassName;

    /** The source of the class, below the parent. */
    public JavaFileNode(JBProject p_Project, Node p_Parent, String p_ClassName) {
        super(p_Project, p_Parent);
        m_ClassName = p_ClassName;
    }

    /** @return the fully qualified name of the class */
    public String getClassName() {
        return m_ClassName;
    }
}
