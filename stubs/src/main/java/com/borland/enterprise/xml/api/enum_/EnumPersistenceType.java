/* Stand-in for the host IDE's OpenTools API (not the real IDE): a value of the EJB descriptor model. */
package com.borland.enterprise.xml.api.enum_;

/**
 * The bean persistence of an entity bean; its values are compared by identity.
 */
public final class EnumPersistenceType {

    /** Container */
    public static final EnumPersistenceType CONTAINER = new EnumPersistenceType("Container");
    /** Bean */
    public static final EnumPersistenceType BEAN = new EnumPersistenceType("Bean");

    private String m_Name;

    private EnumPersistenceType(String p_Name) {
        m_Name = p_Name;
    }

    /** @return the value's text */
    public String toString() {
        return m_Name;
    }
}
