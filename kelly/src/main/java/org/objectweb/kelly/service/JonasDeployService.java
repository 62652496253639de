package org.objectweb.kelly.service;

import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JarFileNode;
import com.borland.jbuilder.server.DeployService;
import com.borland.primetime.node.Node;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.kelly.server.JonasServer;

/**
 * Deploy service for JOnAS. It finds the archives of a project that the launcher copies into the
 * autoload directories of the server.
 */
public class JonasDeployService extends DeployService {

    public JonasDeployService(JonasServer p_JonasServer) {
        super (p_JonasServer);
    }

    /**
     * Returns the archive nodes of the project (.jar, .war, .ear and .rar files), found through
     * the node tree.
     * @param p_Project the project
     * @return a List of Node[]: index 0 the parent node, index 1 the archive node
     */
    public List getAllDeployableNodes(JBProject p_Project) {
        List l_Nodes = new ArrayList();
        addDeployableNodes(p_Project, l_Nodes);
        return l_Nodes;
    }

    private void addDeployableNodes(Node p_Node, List p_Nodes) {
        Node[] l_Children = p_Node.getChildren();
        for (int l_i = 0; l_i < l_Children.length; l_i++) {
            if (l_Children[l_i] instanceof JarFileNode) {
                String l_Name = ((JarFileNode) l_Children[l_i]).getUrl().getName().toLowerCase();
                if (l_Name.endsWith(".jar") || l_Name.endsWith(".war") || l_Name.endsWith(".ear")
                    || l_Name.endsWith(".rar"))
                    p_Nodes.add(new Node[] {p_Node, l_Children[l_i]});
            }
            addDeployableNodes(l_Children[l_i], p_Nodes);
        }
    }
}
