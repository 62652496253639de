/* Stand-in for the host IDE's OpenTools API (not the real IDE): support of a web descriptor file. */
package com.borland.jbuilder.web;

import com.borland.primetime.ide.Context;
import com.borland.primetime.ide.NodeViewer;

/**
 * A web module's descriptor file: its name, model, reader, writer and viewer.
 */
public interface DeploymentDescriptorSupport {

    /** @return the file name */
    String getFileName();

    /** @return the reader of the file */
    DescriptorReader getReader();

    /** @return the writer of the file */
    DescriptorWriter getWriter();

    /** @return the viewer of the file, or null */
    NodeViewer getViewer(Context p_Context);

    /** @return a new, default model */
    Object newModel();

    /** @return a copy of the model */
    Object cloneModel(Object p_Model);
}
