/*
 * Describes the JOnAS JSP and servlet service: JSP 1.2 and Servlet 2.3, web.xml plus the JOnAS
 * descriptor, and the Jasper JSP compiler. The constructor gives each install model the catalina
 * jar entry. getServletApiPathSet fetches a library named after the server, and rebuilds and saves
 * it only when the server is set up. getJspClassPath resolves the JSP model's entries against the
 * server home directory each time it is called.
 */
package org.objectweb.kelly.service;

import com.borland.jbuilder.build.JspCompiler;
import com.borland.jbuilder.paths.GenericInstallModel;
import com.borland.jbuilder.paths.PathSet;
import com.borland.jbuilder.paths.PathSetManager;
import com.borland.jbuilder.server.JspServletService;
import com.borland.jbuilder.server.ProjectServerModel;
import com.borland.jbuilder.server.Server;
import com.borland.jbuilder.server.ui.JspServletServiceRunConfigurationPage;
import com.borland.jbuilder.web.DeploymentDescriptorSupport;
import com.borland.jbuilder.web.tomcat.JasperJspCompiler;
import com.borland.jbuilder.web.xml.WebXmlSupport;
import com.borland.primetime.properties.PropertyPage;
import com.borland.primetime.util.Version;
import com.borland.primetime.vfs.Url;

import java.util.Map;

import org.objectweb.kelly.server.JonasServer;
import org.objectweb.kelly.web.JonasXmlSupport;

public class JonasJspServletService extends JspServletService {

    private Server m_Server = null;

    private static Feature[] serviceJspFeature;
    private static DeploymentDescriptorSupport[] descriptor;

    private static final String[] jspPath = new String[] {"lib/web_catalina.jar"};
    private static final String[] servletPath = new String[] {"lib/web_catalina.jar"};
    protected GenericInstallModel jspcInstallModel;
    protected GenericInstallModel servletInstallModel = new GenericInstallModel();
    static {
        descriptor =
                new DeploymentDescriptorSupport[] {
                    new WebXmlSupport(Feature.SERVLET_2_3), new JonasXmlSupport()
                };
        serviceJspFeature = new Feature[] {
                                Feature.JSP_1_2, Feature.SERVLET_2_3
        };
    }

    protected com.borland.jbuilder.server.Feature[] getFeatures(){
        return serviceJspFeature;
    }

    /**
     * The JSP install model is created here, so getJspClassPath depends on the constructor having
     * run first.
     */
    public JonasJspServletService(JonasServer p_Server) {
        super(p_Server);

        servletInstallModel.setClassEntries(servletPath);
        jspcInstallModel = new GenericInstallModel();
        jspcInstallModel.setClassEntries(jspPath);
    }

    public Version getServletVersion() {
        return Feature.SERVLET_2_3.getVersion();
    }

    public PropertyPage getRunConfigPropertyPage(ProjectServerModel model, Map p) {
        return new JspServletServiceRunConfigurationPage(model, p, this);
    }

    protected String getServletApiPathSetName() {
        // For example, if the server's short name with version is "JOnAS 3", the library is named
        // "JOnAS 3 Servlet".
        String pathSetName = getServer().getShortNameWithVersion() + " Servlet";

        return pathSetName;
    }

    protected void buildServletApiPathSet(PathSet pathSet) {
        // Relative entries such as lib/web_catalina.jar are resolved against the server home
        // directory, and the path set is saved afterwards.
        servletInstallModel.attemptPathSet(pathSet, getServer().getHomeDirectory());

        pathSet.save();
    }

    public PathSet getServletApiPathSet() {
        PathSet pathSet = PathSetManager.getLibrary(getServletApiPathSetName());

        // When the server is not set up, the library fetched by name is returned unchanged.
        if (getServer().isSetup()) {
            buildServletApiPathSet(pathSet);
        }

        return pathSet;
    }

    public Version getJspVersion() {
        return Feature.JSP_1_2.getVersion();
    }

    public Url[] getJspClassPath() {
        return jspcInstallModel.createPath(jspcInstallModel.getClassEntries(), getServer().getHomeDirectory());
    }

    public JspCompiler getJspCompiler() {
        return new JasperJspCompiler(this);
    }

    public String getJspImplementationClass() {
        return "org.apache.jasper.runtime.HttpJspBase";
    }

    public DeploymentDescriptorSupport[] getDeploymentDescriptors() {
        return descriptor;
    }
}
