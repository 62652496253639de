package org.objectweb.kelly.web;

import java.util.HashMap;
import java.util.Map;

/**
 * Javabean to encapsulate the values of the descriptor elements
 */
public class JonasXmlDescriptor implements Cloneable {

    /** Map linking the JOnAS web links to the JDNI address */
    private Map m_EjbReferences;

    /** Map linking the JOnAS web resources to the JDNI address */
    private Map m_Ressources = new HashMap();

    /** Constructor */
    public JonasXmlDescriptor(){
        m_EjbReferences = new HashMap();
    }

    /** Clone the descriptor */
    public Object clone() {
        try {
            JonasXmlDescriptor jonasDescriptor = (JonasXmlDescriptor) super.clone();
            // The maps are copied so that changes to the clone's maps do not reach the original.
            // The keys and values themselves are shared.
            jonasDescriptor.m_EjbReferences = new HashMap(this.m_EjbReferences);
            jonasDescriptor.m_Ressources = new HashMap(this.m_Ressources);
            return jonasDescriptor;
        }
        catch (CloneNotSupportedException eCloneNotSupported) {
            // This class implements Cloneable, so Object.clone does not throw here and this null
            // return is not reached.
            return null;
        }
    }

    /**
     * Returns the Map linking the JOnAS web links to the JDNI address
     * 
     * @return the Map linking the JOnAS web links to the JDNI address
     */
    public Map getEjbReferences() {
        // Returns the live map. The reader clears and fills it in place.
        return m_EjbReferences;
    }

    /**
     * Sets the Map linking the JOnAS web links to the JDNI address
     * 
     * @param p_EjbRef
     *            a Map linking the JOnAS web links to the JDNI address
     */
    public void setEjbReferences(Map p_EjbRef) {
        // Stores the given map itself, not a copy, so later changes made by the caller show up
        // here.
        m_EjbReferences = p_EjbRef;
    }

    /**
     * Returns the Map linking the JOnAS web resources to the JDNI address
     * 
     * @return the Map linking the JOnAS web resources to the JDNI address
     */
    public Map getResources() {
        return m_Ressources;
    }

    /**
     * Sets the Map linking the JOnAS web resources to the JDNI address
     * 
     * @param p_Ressources
     *            a Map linking the JOnAS web resources to the JDNI address
     */
    public void setResources(Map p_Ressources) {
        m_Ressources = p_Ressources;
    }
}
