/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

/**
 * A return statement.
 */
public class JotReturn {

    private String m_Expression;

    JotReturn(String p_Expression) {
        m_Expression = p_Expression;
    }

    /** @return the statement as Java source */
    public String toString() {
        return "return " + m_Expression + ";";
    }
}
