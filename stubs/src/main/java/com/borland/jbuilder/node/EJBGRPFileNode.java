/* Stand-in for the host IDE's OpenTools API (not the real IDE): an EJB module of a project. */
package com.borland.jbuilder.node;

import com.borland.enterprise.xml.model.EjbModel;
import com.borland.primetime.node.Node;

/**
 * An EJB module of a project, holding its model.
 */
public class EJBGRPFileNode extends Node {

    private EjbModel.EjbJar m_EjbJar;

    /** The module of the model, below the parent. */
    public EJBGRPFileNode(JBProject p_Project, Node p_Parent, EjbModel.EjbJar p_EjbJar) {
        super(p_Project, p_Parent);
        m_EjbJar = p_EjbJar;
    }

    /** @return the module's model */
    public EjbModel.EjbJar getEjbJar() {
        return m_EjbJar;
    }
}
