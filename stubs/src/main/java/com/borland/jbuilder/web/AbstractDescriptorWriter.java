/* Stand-in for the host IDE's OpenTools API (not the real IDE): the base of a descriptor writer. */
package com.borland.jbuilder.web;

import com.borland.jbuilder.runtime.servlet.ContextDescriptor;

import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds a descriptor document from the model through the subclass, then writes it.
 */
public abstract class AbstractDescriptorWriter implements DescriptorWriter {

    /** The document being written. */
    protected Document doc;
    /** Its root element. */
    protected Element root;

    /** Builds the document through fetchDescriptor and all, and writes it with its DOCTYPE. */
    public void write(ContextDescriptor p_Context, OutputStream p_Out) throws Exception {
        doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        root = doc.createElement(getRootElementTag());
        doc.appendChild(root);
        fetchDescriptor(p_Context);
        all();
        Transformer l_Transformer = TransformerFactory.newInstance().newTransformer();
        l_Transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, getPublicId());
        l_Transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, getSystemId());
        l_Transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        l_Transformer.transform(new DOMSource(doc), new StreamResult(p_Out));
    }

    /** @return a new element of the tag holding the text */
    protected Element textElement(String p_Tag, String p_Text) {
        Element l_Element = doc.createElement(p_Tag);
        l_Element.appendChild(doc.createTextNode(p_Text));
        return l_Element;
    }

    /** Takes the model to write from the context. */
    protected abstract void fetchDescriptor(ContextDescriptor p_Context);

    /** Writes the whole model below the root. */
    protected abstract void all();

    /** @return the tag of the root element */
    protected abstract String getRootElementTag();

    /** @return the public id of the DTD */
    protected abstract String getPublicId();

    /** @return the system id of the DTD */
    protected abstract String getSystemId();
}
