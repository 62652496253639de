/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

/**
 * A vendor property of a bean.
 */
public interface IProperty {

    /** @return the name */
    String getPropName();

    /** @return the value */
    String getPropValue();

    /** @return the type */
    String getPropType();

    /** Sets the name. */
    void setPropName(String p_Name);

    /** Sets the value. */
    void setPropValue(String p_Value);

    /** Sets the type. */
    void setPropType(String p_Type);
}
