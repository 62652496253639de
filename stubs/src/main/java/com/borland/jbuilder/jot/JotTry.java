/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

/**
 * A try statement and its catch clauses.
 */
public class JotTry {

    private JotCodeBlock m_CodeBlock = new JotCodeBlock();
    private JotCatch[] m_Catches;

    JotTry(String[] p_Catches) {
        m_Catches = new JotCatch[p_Catches.length];
        for (int l_i = 0; l_i < p_Catches.length; l_i++)
            m_Catches[l_i] = new JotCatch(p_Catches[l_i]);
    }

    /** @return the body of the try */
    public JotCodeBlock getCodeBlock() {
        return m_CodeBlock;
    }

    /** @return the catch clauses, in order */
    public JotCatch[] getCatches() {
        return m_Catches;
    }

    /** @return the statement as Java source */
    public String toString() {
        StringBuffer l_Text = new StringBuffer("try ").append(m_CodeBlock);
        for (int l_i = 0; l_i < m_Catches.length; l_i++)
            l_Text.append(' ').append(m_Catches[l_i]);
        return l_Text.toString();
    }
}
