/* Stand-in for the host IDE's OpenTools API (not the real IDE): a value of the EJB descriptor model. */
package com.borland.enterprise.xml.api.enum_;

/**
 * The CMP version of an entity bean; its values are compared by identity.
 */
public final class EnumCmpVersion {

    /** 1.x */
    public static final EnumCmpVersion ONE_X = new EnumCmpVersion("1.x");
    /** 2.x */
    public static final EnumCmpVersion TWO_X = new EnumCmpVersion("2.x");

    private String m_Name;

    private EnumCmpVersion(String p_Name) {
        m_Name = p_Name;
    }

    /** @return the value's text */
    public String toString() {
        return m_Name;
    }
}
