/* Stand-in for the host IDE's OpenTools API (not the real IDE): a method of a class, read by reflection. */
package com.borland.jbuilder.jot;

import java.lang.reflect.Method;

/**
 * A method that a class declares.
 */
public class JotMethod {

    private Method m_Method;

    /** The reflected method. */
    public JotMethod(Method p_Method) {
        m_Method = p_Method;
    }

    /** @return the method name */
    public String getName() {
        return m_Method.getName();
    }

    /** @return the parameter types */
    public Class[] getParameters() {
        return m_Method.getParameterTypes();
    }

    /** @return the return type */
    public Class getReturnType() {
        return m_Method.getReturnType();
    }
}
