/* Stand-in for the host IDE's OpenTools API (not the real IDE): the base of an EJB descriptor conversion. */
package com.borland.jbuilder.enterprise.ejb;

import com.borland.enterprise.xml.api.IEntityBean;
import com.borland.enterprise.xml.model.EjbModel;
import com.borland.jbuilder.build.BuildMessage;
import com.borland.jbuilder.build.BuildReport;
import com.borland.jbuilder.jot.JotMethod;
import com.borland.jbuilder.node.EJBGRPFileNode;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JavaFileNode;
import com.borland.primetime.node.Node;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Turns an EJB module's model into a server's own descriptors, reporting into a build report.
 */
public abstract class AbstractDescriptorConversion {

    /** The module's model, taken by createInterfaceFromDescriptors. */
    protected EjbModel.EjbJar iEjbJar;
    /** The report that receives the errors and warnings. */
    protected BuildReport report;

    private DeploymentDescriptor[] m_Descriptors;
    private EJBGRPFileNode m_Node;

    /** A conversion of the module's descriptors into the report (a new one for null). */
    public AbstractDescriptorConversion(DeploymentDescriptor[] p_Descriptors, EJBGRPFileNode p_Node,
                                        BuildReport p_Report) {
        m_Descriptors = p_Descriptors == null ? new DeploymentDescriptor[0] : p_Descriptors;
        m_Node = p_Node;
        report = p_Report != null ? p_Report : new BuildReport();
    }

    /**
     * Reads the model, then generates the server's descriptors.
     * @return the descriptors given, then those generated
     */
    public DeploymentDescriptor[] convert(boolean p_Generate, boolean p_Verify, boolean p_MappingOnly)
            throws Exception {
        createInterfaceFromDescriptors(true);
        ArrayList l_Descriptors = new ArrayList(Arrays.asList(m_Descriptors));
        generate(l_Descriptors);
        return (DeploymentDescriptor[]) l_Descriptors.toArray(new DeploymentDescriptor[l_Descriptors.size()]);
    }

    /** Takes the module's model into iEjbJar. @return true when there is one */
    protected boolean createInterfaceFromDescriptors(boolean p_XmlValid) {
        iEjbJar = m_Node.getEjbJar();
        return iEjbJar != null;
    }

    /** Adds the generated descriptors to the list. */
    protected abstract void generate(ArrayList p_Descriptors) throws Exception;

    /** Reports an error. */
    protected void addErrorMessage(String p_Message) {
        report.addBuildError(new BuildMessage(p_Message, 2));
    }

    /** Reports a warning. */
    protected void addWarningMessage(String p_Message) {
        report.addBuildWarning(new BuildMessage(p_Message, 1));
    }

    /** @return the JNDI name of the entity bean's data source */
    protected String getBeanDataSourceName(IEntityBean p_Bean) {
        return ((EjbModel.EntityBean) p_Bean).getDataSourceName();
    }

    /** @return the project of the module */
    protected JBProject getProject() {
        return (JBProject) m_Node.getProject();
    }

    /** @return the source node of the class in the project, or null */
    protected JavaFileNode getEjbNode(JBProject p_Project, String p_ClassName) {
        return findClass(p_Project, p_ClassName);
    }

    private static JavaFileNode findClass(Node p_Node, String p_ClassName) {
        if (p_Node instanceof JavaFileNode && ((JavaFileNode) p_Node).getClassName().equals(p_ClassName))
            return (JavaFileNode) p_Node;
        Node[] l_Children = p_Node.getChildren();
        for (int l_i = 0; l_i < l_Children.length; l_i++) {
            JavaFileNode l_Found = findClass(l_Children[l_i], p_ClassName);
            if (l_Found != null)
                return l_Found;
        }
        return null;
    }

    /** @return the methods that the node's class declares */
    public static JotMethod[] getJotMethods(JavaFileNode p_Node) throws ClassNotFoundException {
        Method[] l_Methods = Class.forName(p_Node.getClassName()).getDeclaredMethods();
        JotMethod[] l_JotMethods = new JotMethod[l_Methods.length];
        for (int l_i = 0; l_i < l_Methods.length; l_i++)
            l_JotMethods[l_i] = new JotMethod(l_Methods[l_i]);
        return l_JotMethods;
    }
}
