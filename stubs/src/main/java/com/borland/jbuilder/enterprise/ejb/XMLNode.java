/* Stand-in for the host IDE's OpenTools API (not the real IDE): an element of an XML tree. */
package com.borland.jbuilder.enterprise.ejb;

import java.util.ArrayList;
import java.util.List;

/**
 * An XML element with a text value or child elements; it joins its parent.
 */
public class XMLNode {

    private String m_Name;
    private String m_Value;
    private ArrayList m_Children = new ArrayList();

    /** An element without text below the parent (none for a root). */
    public XMLNode(XMLNode p_Parent, String p_Name) {
        this(p_Parent, p_Name, null);
    }

    /** An element with the text below the parent. */
    public XMLNode(XMLNode p_Parent, String p_Name, String p_Value) {
        m_Name = p_Name;
        m_Value = p_Value;
        if (p_Parent != null)
            p_Parent.m_Children.add(this);
    }

    /** @return the tag name */
    public String getName() {
        return m_Name;
    }

    /** @return the text, or null */
    public String getValue() {
        return m_Value;
    }

    /** @return the child elements, in order */
    public List getChildren() {
        return m_Children;
    }
}
