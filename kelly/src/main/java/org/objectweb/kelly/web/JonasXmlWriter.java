package org.objectweb.kelly.web;

import com.borland.jbuilder.runtime.servlet.ContextDescriptor;
import com.borland.jbuilder.web.AbstractDescriptorWriter;

import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * JOnAS extensions of the web deployment descriptor
 */

public class JonasXmlWriter extends AbstractDescriptorWriter{



    /**
     * Inserts in the document a container element holding one entry element
     * per Map entry, each with its param-name and param-value. If the map is
     * empty, no element is created.
     * 
     * @param map
     *            the map to copy
     * @param containerTag
     *            The tag containing the parameters
     * @param entryTag
     *            The tag of each parameter entry
     */
    protected void parameters(Map map, String containerTag, String entryTag) {

        // An empty map writes nothing, not even the container. On reading, a missing container
        // clears the map, so an empty map round-trips.
        if (map.size() > 0) {
            Element newNode = doc.createElement(containerTag);
            root.appendChild(newNode);

            // HashMap iteration order is not defined, so entry order in the file can differ from
            // the order in which entries were read.
            for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
                Element groupNode = doc.createElement(entryTag);
                newNode.appendChild(groupNode);

                Map.Entry mapEntry = (Map.Entry) iterator.next();
                // Keys and values must be Strings, otherwise the cast throws ClassCastException.
                groupNode.appendChild(textElement("param-name", (String) mapEntry.getKey()));
                groupNode.appendChild(textElement("param-value", (String) mapEntry.getValue()));
            }
        }
    }

    /**
     * Inserts in the document xml one element per entry of the Map, holding
     * the name and the JNDI address of the reference.
     */
    protected void references(Map map, String tag, String nameTag, String jndiTag){
            // There is no container element here: each entry goes directly under the root, and an
            // empty map adds nothing.
            for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
                Element newNode = doc.createElement(tag);
                root.appendChild(newNode);

                Map.Entry mapEntry = (Map.Entry) iterator.next();
                newNode.appendChild(textElement(nameTag, (String) mapEntry.getKey()));
                newNode.appendChild(textElement(jndiTag, (String) mapEntry.getValue()));

            }
    }

    /**
     * Inserts in the document xml the references of the EJB and Resources.
     */ 
    protected void references(){
        // Resources are written before EJB references, which sets their order in the document. The
        // tag names must match those JonasXmlReader looks for.
        references(descriptor.getResources(), "jonas-resource-env", "resource-env-ref-name", "jndi-name");
        references(descriptor.getEjbReferences(), "jonas-ejb-ref", "ejb-ref-name", "jndi-name");
    }


    /** Writes the JOnAS web extensions */
    protected void all() {
        // Only the references are written. parameters is not called here.
        references();
    }

    /**
     * Return the extension's root tag.
     * 
     * @return "jonas-web-app"
     */
    protected String getRootElementTag() {
        // Must agree with the root element named in the DTD given by getSystemId and getPublicId.
        return "jonas-web-app";
    }

    /**
     * Url of the JOnAS web extensions' DTD.
     * 
     * @return Url of the JOnAS web extensions' DTD
     */
    protected String getSystemId() {
        return "http://www.objectweb.org/jonas/dtds/jonas-web-app_2_6.dtd";
    }

    /**
     * Public ID of the JOnAS web extensions' DTD.
     * 
     * @return Public ID of the JOnAS web extensions' DTD
     */
    protected String getPublicId() {
        return "-//ObjectWeb//DTD JOnAS Web App 2.6//EN";
    }

    /**
     * Content of the DeploymentDescriptor
     * 
     * @see #parameters(Map, String, String)
     * @see #references(Map, String, String, String)
     */
    protected JonasXmlDescriptor descriptor;

    /**
     * Fetch the content of the deployment descriptor before any modification, in
     * particular before any call to #all(), #parameters(Map,
     * String, String) and #references(Map, String, String, String)
     * 
     * @param ctx
     *            The ContexDescriptor of the html plugin.
     */    
    protected void fetchDescriptor(ContextDescriptor ctx) {
        // Must run before all(), because every write reads its maps from this descriptor.
        descriptor = JonasXmlSupport.getDescriptor(ctx);
    }
}
