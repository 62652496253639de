/* Stand-in for the host IDE's OpenTools API (not the real IDE): the JSP/servlet run settings page. */
package com.borland.jbuilder.server.ui;

import com.borland.jbuilder.server.JspServletService;
import com.borland.jbuilder.server.ProjectServerModel;
import com.borland.primetime.properties.PropertyPage;

import java.util.Map;

/**
 * The page of a run configuration that sets the JSP/servlet service.
 */
public class JspServletServiceRunConfigurationPage extends PropertyPage {

    /** A page for the run configuration's properties and the service. */
    public JspServletServiceRunConfigurationPage(ProjectServerModel p_Model, Map p_Properties,
                                                 JspServletService p_Service) {
    }
}
