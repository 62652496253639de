package org.objectweb.kelly.web;

import com.borland.jbuilder.runtime.servlet.ContextDescriptor;
import com.borland.jbuilder.web.AbstractDescriptorReader;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * JOnAS web deployment descriptor reader
 */
public class JonasXmlReader extends AbstractDescriptorReader {


    /**
     * Copy into the Map the param-name / param-value pairs of the entries
     * enclosed by the first container tag; clears the Map if there is none
     */
    protected void parameters(Map map, String containerTag, String entryTag) {
        // Only the first container element is read, and any later ones are ignored.
        NodeList groupNodes = super.root.getElementsByTagName(containerTag);
        if (groupNodes.getLength() > 0) {
            Element groupNode = (Element) groupNodes.item(0);
            // getElementsByTagName matches entries at any depth below the container, not only
            // direct children.
            references(groupNode, map, entryTag,  "param-name", "param-value");
        }
        else {
            map.clear();
        }
    }

    /**
     * Copy into the Map the names and values of the elements
     * enclosed by the container element
     * 
     * @param container
     *            the container element
     * @param map
     *            the map to fill
     * @param tag
     *            the entry tag name
     * @param nameTag
     *            the name tag name
     * @param jndiTag
     *            the value tag name
     */
    protected void references(Element container, Map map, String tag, String nameTag, String jndiTag) {
        // Cleared first so entries from an earlier read do not survive. With duplicate names, the
        // later entry wins.
        map.clear();

        NodeList nodes = container.getElementsByTagName(tag);

        for (int i = 0; i < nodes.getLength(); i++) {
            Element node = (Element) nodes.item(i);
            map.put(getTextChild(node, nameTag), getTextChild(node, jndiTag));
        }
    }

    /**
     * Copy into the Map the names and JNDI address of the tag
     */
    protected void references(Map map, String tag, String nameTag, String jndiTag){

        map.clear();

        // The search covers the whole document from the root, at any depth.
        NodeList nodes = super.root.getElementsByTagName(tag);

        for (int i = 0; i < nodes.getLength(); i++) {
            Element node = (Element) nodes.item(i);
            map.put(getTextChild(node, nameTag), getTextChild(node, jndiTag));
        }
    }

    /** Read all the web resources and Ejb references. */
    protected void references(){
        // These tag names match the ones JonasXmlWriter writes, so a written file reads back into
        // the same maps.
        references(descriptor.getResources(), "jonas-resource-env", "resource-env-ref-name", "jndi-name");
        references(descriptor.getEjbReferences(), "jonas-ejb-ref", "ejb-ref-name", "jndi-name");
    }

    /** Read the whole descriptor. */
    protected void all(){
        // Only the references are read. parameters is not called here.
        references();
    }

    /**
     * Content of the DeploymentDescriptor.
     * 
     * @see #all()
     * @see #references()
     */
    protected JonasXmlDescriptor descriptor;

    /** Read the JOnAS descriptor. */
    protected void fetchDescriptor(ContextDescriptor contextDescriptor) {
        // Must run before references(), because the maps being filled belong to this descriptor.
        descriptor = JonasXmlSupport.getDescriptor(contextDescriptor);
    }
}
