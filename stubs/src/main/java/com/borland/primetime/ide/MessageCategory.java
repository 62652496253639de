/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.primetime.ide;

/**
 * A tab of the message view.
 */
public class MessageCategory {

    private String m_Name;

    /** A category of the given title. */
    public MessageCategory(String p_Name) {
        m_Name = p_Name;
    }

    /** @return the title */
    public String toString() {
        return m_Name;
    }
}
