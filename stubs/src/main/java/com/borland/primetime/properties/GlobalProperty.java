/* Stand-in for the host IDE's OpenTools API (not the real IDE): a user preference. */
package com.borland.primetime.properties;

/**
 * A preference of the IDE, by category and name, with a default.
 */
public class GlobalProperty {

    private String m_Value;

    /** A preference that holds its default until it is set. */
    public GlobalProperty(String p_Category, String p_Name, String p_Default) {
        m_Value = p_Default;
    }

    /** @return the value */
    public String getValue() {
        return m_Value;
    }

    /** Sets the value. */
    public void setValue(String p_Value) {
        m_Value = p_Value;
    }
}
