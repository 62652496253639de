/* Stand-in for the host IDE's OpenTools API (not the real IDE): a node of the project tree. */
package com.borland.primetime.node;

import java.util.ArrayList;

/**
 * A node of a project's tree; it joins its parent's children.
 */
public class Node {

    private Project m_Project;
    private Node m_Parent;
    private ArrayList m_Children = new ArrayList();

    /** A node of the project below the parent (none for a root). */
    public Node(Project p_Project, Node p_Parent) {
        m_Project = p_Project;
        m_Parent = p_Parent;
        if (p_Parent != null)
            p_Parent.m_Children.add(this);
    }

    /** @return the project that holds this node */
    public Project getProject() {
        return m_Project;
    }

    /** @return the parent node, or null */
    public Node getParent() {
        return m_Parent;
    }

    /** @return the child nodes, in the order they joined */
    public Node[] getChildren() {
        return (Node[]) m_Children.toArray(new Node[m_Children.size()]);
    }
}
