package org.objectweb.kelly.ejb;

import com.borland.enterprise.xml.api.IEntityBean;
import com.borland.enterprise.xml.api.IProperty;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class manages the cmp properties instances.
 */
public class EjbProperties {
  /**
   * Returns a property value.
   * @param p_IEntityBean The entity bean descriptor.
   * @param p_Prop The property name.
   * @return A property value.
   */
  public static String getPropertyValue(IEntityBean p_IEntityBean, String p_Prop) {
    IProperty l_Prop = findProperty(p_IEntityBean, p_Prop);
    String l_Value = null;

    if (l_Prop != null) {
      l_Value = l_Prop.getPropValue();
    }
    return l_Value;
  } 
   
  /**
   * Set a property to an entity bean.
   * @param p_IEntityBean The entity bean descriptor.
   * @param p_PropName The property name.
   * @param p_PropValue The property value, or null to delete the property instance.
   */
  public static void setPropertyValue(IEntityBean p_IEntityBean, String p_PropName, String p_PropValue) {
    IProperty l_Prop = findProperty(p_IEntityBean, p_PropName);
    
    if (l_Prop != null) {
      // An empty string is treated like null, so the existing property is removed rather than
      // stored empty.
      if ((p_PropValue == null) || (p_PropValue.length() == 0)) {
        p_IEntityBean.removeProperty(l_Prop);
      } else {
        l_Prop.setPropValue(p_PropValue);
      }
    } else if ((p_PropValue != null) && (p_PropValue.length() > 0)) {
      IProperty l_NewProp = p_IEntityBean.addProperty();
      
      l_NewProp.setPropName(p_PropName);
      l_NewProp.setPropValue(p_PropValue);
      // The type must be "String", or findProperty would not find this property again.
      l_NewProp.setPropType("String");
    }
  }
  
  /**
   * Find a property from a bean descriptor.
   * @param p_IEntityBean The entity bean descriptor.
   * @param p_PropName The property name.
   * @return An IProperty instance or null if the property has not been found.
   */
  public static IProperty findProperty(IEntityBean p_IEntityBean, String p_PropName) {
    Collection l_CollectionProp = p_IEntityBean.getPropertyList();
    IProperty l_Prop = null;
    boolean l_Found = false;
    
    if (l_CollectionProp != null) {
      for (Iterator l_IteratorProp = l_CollectionProp.iterator(); 
           (l_IteratorProp != null) && l_IteratorProp.hasNext() && !l_Found; ) {
        
        l_Prop = (IProperty) l_IteratorProp.next();

        // A property matches only when its name is equal (case-sensitive) and its type is "String"
        // in any case. A same-named property of another type counts as absent.
        if (l_Prop.getPropName().equals(p_PropName) &&
            l_Prop.getPropType().equalsIgnoreCase("String"))
          l_Found = true;
      }
    }

    // Without this reset, l_Prop would still hold the last non-matching element the loop visited.
    if (l_Found == false)
      l_Prop = null;
    
    return l_Prop;
  }
}
