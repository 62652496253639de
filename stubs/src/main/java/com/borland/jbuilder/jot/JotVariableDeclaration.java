/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

/**
 * A local variable declaration.
 */
public class JotVariableDeclaration {

    private String m_Type;
    private String m_Name;
    private String m_Initializer;

    JotVariableDeclaration(String p_Type, String p_Name) {
        m_Type = p_Type;
        m_Name = p_Name;
    }

    /** Sets the initial value's expression. */
    public void setInitializer(String p_Expression) {
        m_Initializer = p_Expression;
    }

    /** @return the declaration as Java source */
    public String toString() {
        return m_Type + " " + m_Name + (m_Initializer == null ? "" : " = " + m_Initializer) + ";";
    }
}
