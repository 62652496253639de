/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

/**
 * A catch clause: its declaration and body.
 */
public class JotCatch {

    private String m_Declaration;
    private JotCodeBlock m_CodeBlock = new JotCodeBlock();

    JotCatch(String p_Declaration) {
        m_Declaration = p_Declaration;
    }

    /** @return the body of the clause */
    public JotCodeBlock getCodeBlock() {
        return m_CodeBlock;
    }

    /** @return the clause as Java source */
    public String toString() {
        return "catch (" + m_Declaration + ") " + m_CodeBlock;
    }
}
