/* Stand-in for the host IDE's OpenTools API (not the real IDE): a web module's descriptors. */
package com.borland.jbuilder.runtime.servlet;

import java.util.HashMap;

/**
 * The descriptors of a web module: each extension's model, by the extension's class.
 */
public class ContextDescriptor {

    private HashMap m_Models = new HashMap();

    /** @return the model of the extension, or null */
    public Object getExtensionModel(Class p_Extension) {
        return m_Models.get(p_Extension);
    }

    /** Sets the model of the extension. */
    public void setExtensionModel(Class p_Extension, Object p_Model) {
        m_Models.put(p_Extension, p_Model);
    }
}
