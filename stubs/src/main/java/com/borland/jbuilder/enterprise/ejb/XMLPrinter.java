/* Stand-in for the host IDE's OpenTools API (not the real IDE): writes an XML tree. */
package com.borland.jbuilder.enterprise.ejb;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * Writes lines and XMLNode trees, indented and escaped, straight to a stream.
 */
public class XMLPrinter {

    private OutputStream m_Out;
    private String m_Encoding;

    /** A printer to the stream in the encoding. */
    public XMLPrinter(OutputStream p_Out, String p_Encoding) {
        m_Out = p_Out;
        m_Encoding = p_Encoding;
    }

    /** Writes the text as a line. */
    public void println(String p_Line) throws IOException {
        m_Out.write((p_Line + "\n").getBytes(m_Encoding));
    }

    /** Writes the element and its children. */
    public void print(XMLNode p_Node) throws IOException {
        print(p_Node, "");
    }

    private void print(XMLNode p_Node, String p_Indent) throws IOException {
        String l_Tag = p_Node.getName();
        if (!p_Node.getChildren().isEmpty()) {
            println(p_Indent + "<" + l_Tag + ">");
            for (Iterator l_i = p_Node.getChildren().iterator(); l_i.hasNext(); )
                print((XMLNode) l_i.next(), p_Indent + "  ");
            println(p_Indent + "</" + l_Tag + ">");
        } else if (p_Node.getValue() == null) {
            println(p_Indent + "<" + l_Tag + "/>");
        } else {
            println(p_Indent + "<" + l_Tag + ">" + escape(p_Node.getValue()) + "</" + l_Tag + ">");
        }
    }

    private static String escape(String p_Text) {
        return p_Text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }
}
