/* Stand-in for the host IDE's OpenTools API (not the real IDE): a project, root of its tree. */
package com.borland.primetime.node;

/**
 * A project: the root node of its own tree.
 */
public class Project extends Node {

    /** A new, empty project. */
    public Project() {
        super(null, null);
    }

    /** @return this project */
    public Project getProject() {
        return this;
    }
}
