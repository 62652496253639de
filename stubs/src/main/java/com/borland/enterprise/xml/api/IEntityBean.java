/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB descriptor model. */
package com.borland.enterprise.xml.api;

import com.borland.enterprise.xml.api.enum_.EnumCmpVersion;
import com.borland.enterprise.xml.api.enum_.EnumPersistenceType;

import java.util.Collection;

/**
 * An entity bean.
 */
public interface IEntityBean extends IAccessibleBean {

    /** @return bean or container persistence */
    EnumPersistenceType getPersistenceTypeEnum();

    /** @return the CMP version */
    EnumCmpVersion getCmpVersionEnum();

    /** @return the ICmpField list */
    Collection getCmpFieldList();

    /** @return the table name */
    String getTableName();

    /** @return the IFinder list */
    Collection getFinderList();

    /** @return the IProperty list */
    Collection getPropertyList();

    /** @return a new property of the bean */
    IProperty addProperty();

    /** Removes the property from the bean. */
    void removeProperty(IProperty p_Property);
}
