/* Stand-in for the host IDE's OpenTools API (not the real IDE): a property offered in the toolbox. */
package com.borland.jbuilder.enterprise.ejb;

/**
 * A property that the EJB designer offers: its name, then its allowed values.
 */
public class EjbPropertyElement {

    private String[] m_NameAndValues;

    /** A property: the name first, then its allowed values, if any. */
    public EjbPropertyElement(String[] p_NameAndValues) {
        m_NameAndValues = p_NameAndValues;
    }

    /** @return the property name */
    public String getName() {
        return m_NameAndValues[0];
    }
}
