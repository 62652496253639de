/* Stand-in for the host IDE's OpenTools API (not the real IDE): the base of a descriptor reader. */
package com.borland.jbuilder.web;

import com.borland.jbuilder.runtime.servlet.ContextDescriptor;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Parses a descriptor file, then lets the subclass read its elements.
 */
public abstract class AbstractDescriptorReader implements DescriptorReader {

    /** The root element of the file being read. */
    protected Element root;

    /** Parses the file, without fetching the DTD it names, then calls fetchDescriptor and all. */
    public void read(ContextDescriptor p_Context, InputStream p_In) throws Exception {
        DocumentBuilder l_Builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        l_Builder.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String p_PublicId, String p_SystemId) {
                return new InputSource(new StringReader(""));
            }
        });
        root = l_Builder.parse(p_In).getDocumentElement();
        fetchDescriptor(p_Context);
        all();
    }

    /** @return the text of the first child element of that tag, or null */
    protected String getTextChild(Element p_Element, String p_Tag) {
        NodeList l_Nodes = p_Element.getElementsByTagName(p_Tag);
        return l_Nodes.getLength() == 0 ? null : l_Nodes.item(0).getTextContent().trim();
    }

    /** Takes the model to fill from the context. */
    protected abstract void fetchDescriptor(ContextDescriptor p_Context);

    /** Reads the whole file into the model. */
    protected abstract void all();
}
