/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

import java.lang.reflect.Modifier;

/**
 * A method being written, without parameters.
 */
public class JotMethodSource {

    private int m_Modifiers;
    private String m_Type;
    private String m_Name;
    private StringBuffer m_Throws = new StringBuffer();
    private JotCodeBlock m_CodeBlock = new JotCodeBlock();

    JotMethodSource(String p_Type, String p_Name) {
        m_Type = p_Type;
        m_Name = p_Name;
    }

    /** Sets the modifiers, as java.lang.reflect.Modifier flags. */
    public void setModifiers(int p_Modifiers) {
        m_Modifiers = p_Modifiers;
    }

    /** Adds an exception type to the throws clause. */
    public void addThrowSpecifier(Object p_Anchor, boolean p_Before, String p_Type) {
        m_Throws.append(m_Throws.length() == 0 ? " throws " : ", ").append(p_Type);
    }

    /** @return the body */
    public JotCodeBlock getCodeBlock() {
        return m_CodeBlock;
    }

    /** @return the method as Java source */
    public String toString() {
        String l_Modifiers = Modifier.toString(m_Modifiers);
        return (l_Modifiers.length() == 0 ? "" : l_Modifiers + " ") + m_Type + " " + m_Name + "()" + m_Throws
                + " " + m_CodeBlock;
    }
}
