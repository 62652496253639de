/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.web.tomcat;

import com.borland.jbuilder.build.JspCompiler;
import com.borland.jbuilder.server.JspServletService;

/**
 * The Jasper JSP compiler, on the JSP class path of a service.
 */
public class JasperJspCompiler implements JspCompiler {

    private JspServletService m_Service;

    /** A compiler for the service. */
    public JasperJspCompiler(JspServletService p_Service) {
        m_Service = p_Service;
    }
}
