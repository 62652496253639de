/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

import java.util.ArrayList;

/**
 * A class being written: its members, in order.
 */
public class JotClassSource {

    private String m_Name;
    private ArrayList m_Members = new ArrayList();
    private JotSourceFile m_File = new JotSourceFile();

    /** An empty public class of the name. */
    public JotClassSource(String p_Name) {
        m_Name = p_Name;
    }

    /** Adds a method of the return type and name. */
    public JotMethodSource addMethod(Object p_Anchor, boolean p_Before, String p_Type, String p_Name) {
        return (JotMethodSource) JotCodeBlock.insert(m_Members, p_Anchor, p_Before,
                                                     new JotMethodSource(p_Type, p_Name));
    }

    /** Adds a blank line between members. */
    public void addBlankLine(Object p_Anchor, boolean p_Before) {
        JotCodeBlock.insert(m_Members, p_Anchor, p_Before, "");
    }

    /** @return the file that declares the class */
    public JotSourceFile getDeclaringFile() {
        return m_File;
    }

    /** @return the class as Java source */
    public String toString() {
        return "public class " + m_Name + " " + JotCodeBlock.print(m_Members) + "\n";
    }
}
