/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of statements, in order, printed between braces.
 */
public class JotCodeBlock {

    private ArrayList m_Elements = new ArrayList();

    /** Adds a declaration of the type and name. */
    public JotVariableDeclaration addVariableDeclaration(Object p_Anchor, boolean p_Before, String p_Type,
                                                         String p_Name) {
        return (JotVariableDeclaration) insert(m_Elements, p_Anchor, p_Before,
                                               new JotVariableDeclaration(p_Type, p_Name));
    }

    /** Adds a try statement with a catch clause for each declaration (no finally is printed). */
    public JotTry addTryStatement(Object p_Anchor, boolean p_Before, String[] p_Catches, boolean p_Finally) {
        return (JotTry) insert(m_Elements, p_Anchor, p_Before, new JotTry(p_Catches));
    }

    /** Adds a statement; its semicolon is added. */
    public void addStatement(Object p_Anchor, boolean p_Before, String p_Statement) {
        insert(m_Elements, p_Anchor, p_Before, p_Statement + ";");
    }

    /** Adds a line comment. */
    public JotComment addComment(Object p_Anchor, boolean p_Before, int p_Style, String p_Text) {
        return (JotComment) insert(m_Elements, p_Anchor, p_Before, new JotComment(p_Text));
    }

    /** Adds a blank line. */
    public void addBlankLine(Object p_Anchor, boolean p_Before) {
        insert(m_Elements, p_Anchor, p_Before, "");
    }

    /** Adds a return of the expression. */
    public JotReturn addReturnStatement(Object p_Anchor, boolean p_Before, String p_Expression) {
        return (JotReturn) insert(m_Elements, p_Anchor, p_Before, new JotReturn(p_Expression));
    }

    /** @return the block as Java source */
    public String toString() {
        return print(m_Elements);
    }

    /** Inserts before or after the anchor, or at the end for a null anchor. @return the element */
    static Object insert(List p_List, Object p_Anchor, boolean p_Before, Object p_Element) {
        int l_Index = p_Anchor == null ? -1 : p_List.indexOf(p_Anchor);
        p_List.add(l_Index < 0 ? p_List.size() : (p_Before ? l_Index : l_Index + 1), p_Element);
        return p_Element;
    }

    /** @return the elements between braces, each line indented */
    static String print(List p_Elements) {
        StringBuffer l_Text = new StringBuffer("{\n");
        for (int l_i = 0; l_i < p_Elements.size(); l_i++) {
            String[] l_Lines = p_Elements.get(l_i).toString().split("\n", -1);
            for (int l_j = 0; l_j < l_Lines.length; l_j++)
                l_Text.append(l_Lines[l_j].length() == 0 ? "" : "    " + l_Lines[l_j]).append('\n');
        }
        return l_Text.append('}').toString();
    }
}
