/* Stand-in for the host IDE's OpenTools API (not the real IDE): the host's own web.xml support. */
package com.borland.jbuilder.web.xml;

import com.borland.jbuilder.server.Feature;
import com.borland.jbuilder.web.DeploymentDescriptorSupport;
import com.borland.jbuilder.web.DescriptorReader;
import com.borland.jbuilder.web.DescriptorWriter;
import com.borland.primetime.ide.Context;
import com.borland.primetime.ide.NodeViewer;

/**
 * The standard web.xml of a servlet API level. The stand-in has no reader, writer or model for it.
 */
public class WebXmlSupport implements DeploymentDescriptorSupport {

    /** The support of web.xml at the servlet API level. */
    public WebXmlSupport(Feature p_ServletLevel) {
    }

    /** @return "web.xml" */
    public String getFileName() {
        return "web.xml";
    }

    /** @return null */
    public DescriptorReader getReader() {
        return null;
    }

    /** @return null */
    public DescriptorWriter getWriter() {
        return null;
    }

    /** @return null */
    public NodeViewer getViewer(Context p_Context) {
        return null;
    }

    /** @return null */
    public Object newModel() {
        return null;
    }

    /** @return null */
    public Object cloneModel(Object p_Model) {
        return null;
    }
}
