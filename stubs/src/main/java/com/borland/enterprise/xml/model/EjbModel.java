/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB module model that the host fills. */
package com.borland.enterprise.xml.model;

import com.borland.enterprise.xml.api.ICmpField;
import com.borland.enterprise.xml.api.IEjbRef;
import com.borland.enterprise.xml.api.IEnterpriseBean;
import com.borland.enterprise.xml.api.IEntityBean;
import com.borland.enterprise.xml.api.IFinder;
import com.borland.enterprise.xml.api.IMessageDrivenBean;
import com.borland.enterprise.xml.api.IProperty;
import com.borland.enterprise.xml.api.IResourceEnvRef;
import com.borland.enterprise.xml.api.IResourceRef;
import com.borland.enterprise.xml.api.ISessionBean;
import com.borland.enterprise.xml.api.enum_.EnumCmpVersion;
import com.borland.enterprise.xml.api.enum_.EnumPersistenceType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The plain model of an EJB module: its beans, as the host reads them from the descriptors.
 */
public class EjbModel {

    /** An EJB module: its list of beans. */
    public static class EjbJar {
        private ArrayList m_Ejbs = new ArrayList();

        /** @return the beans, a list to fill */
        public Collection getEjbList() {
            return m_Ejbs;
        }
    }

    /** What every bean holds; the lists are to fill. */
    public abstract static class Bean implements IEnterpriseBean {
        private String m_EjbName;
        private String m_EjbClass;
        private String m_JndiHomeName;
        private ArrayList m_ResourceRefs = new ArrayList();
        private ArrayList m_ResourceEnvRefs = new ArrayList();
        private ArrayList m_EjbRefs = new ArrayList();

        Bean(String p_EjbName, String p_EjbClass, String p_JndiHomeName) {
            m_EjbName = p_EjbName;
            m_EjbClass = p_EjbClass;
            m_JndiHomeName = p_JndiHomeName;
        }

        /** @see IEnterpriseBean#getEjbName() */
        public String getEjbName() {
            return m_EjbName;
        }

        /** @see IEnterpriseBean#getEjbClass() */
        public String getEjbClass() {
            return m_EjbClass;
        }

        /** @return the JNDI name of the home */
        public String getJndiHomeName() {
            return m_JndiHomeName;
        }

        /** @see IEnterpriseBean#getResourceRefList() */
        public Collection getResourceRefList() {
            return m_ResourceRefs;
        }

        /** @see IEnterpriseBean#getResourceEnvRefList() */
        public Collection getResourceEnvRefList() {
            return m_ResourceEnvRefs;
        }

        /** @see IEnterpriseBean#getEjbRefList() */
        public Collection getEjbRefList() {
            return m_EjbRefs;
        }
    }

    /** A session bean. */
    public static class SessionBean extends Bean implements ISessionBean {
        private String m_Timeout;

        /** A session bean of the name, class, home JNDI name and timeout. */
        public SessionBean(String p_EjbName, String p_EjbClass, String p_JndiHomeName, String p_Timeout) {
            super(p_EjbName, p_EjbClass, p_JndiHomeName);
            m_Timeout = p_Timeout;
        }

        /** @see ISessionBean#getTimeout() */
        public String getTimeout() {
            return m_Timeout;
        }
    }

    /** A message-driven bean. */
    public static class MessageDrivenBean extends Bean implements IMessageDrivenBean {
        private String m_Destination;

        /** A message-driven bean of the name, class and destination JNDI name. */
        public MessageDrivenBean(String p_EjbName, String p_EjbClass, String p_Destination) {
            super(p_EjbName, p_EjbClass, null);
            m_Destination = p_Destination;
        }

        /** @see IMessageDrivenBean#getMessageDrivenDestinationName() */
        public String getMessageDrivenDestinationName() {
            return m_Destination;
        }
    }

    /** An entity bean; its fields, finders and properties are lists to fill. */
    public static class EntityBean extends Bean implements IEntityBean {
        private EnumPersistenceType m_Persistence;
        private EnumCmpVersion m_CmpVersion;
        private String m_TableName;
        private String m_DataSourceName;
        private ArrayList m_CmpFields = new ArrayList();
        private ArrayList m_Finders = new ArrayList();
        private ArrayList m_Properties = new ArrayList();

        /** An entity bean of the name, class, home JNDI name, persistence, CMP version, table and data source. */
        public EntityBean(String p_EjbName, String p_EjbClass, String p_JndiHomeName,
                          EnumPersistenceType p_Persistence, EnumCmpVersion p_CmpVersion,
                          String p_TableName, String p_DataSourceName) {
            super(p_EjbName, p_EjbClass, p_JndiHomeName);
            m_Persistence = p_Persistence;
            m_CmpVersion = p_CmpVersion;
            m_TableName = p_TableName;
            m_DataSourceName = p_DataSourceName;
        }

        /** @see IEntityBean#getPersistenceTypeEnum() */
        public EnumPersistenceType getPersistenceTypeEnum() {
            return m_Persistence;
        }

        /** @see IEntityBean#getCmpVersionEnum() */
        public EnumCmpVersion getCmpVersionEnum() {
            return m_CmpVersion;
        }

        /** @see IEntityBean#getTableName() */
        public String getTableName() {
            return m_TableName;
        }

        /** @return the JNDI name of the bean's data source */
        public String getDataSourceName() {
            return m_DataSourceName;
        }

        /** @see IEntityBean#getCmpFieldList() */
        public Collection getCmpFieldList() {
            return m_CmpFields;
        }

        /** @see IEntityBean#getFinderList() */
        public Collection getFinderList() {
            return m_Finders;
        }

        /** @see IEntityBean#getPropertyList() */
        public Collection getPropertyList() {
            return m_Properties;
        }

        /** @see IEntityBean#addProperty() */
        public IProperty addProperty() {
            Property l_Property = new Property(null, null, null);
            m_Properties.add(l_Property);
            return l_Property;
        }

        /** @see IEntityBean#removeProperty(IProperty) */
        public void removeProperty(IProperty p_Property) {
            m_Properties.remove(p_Property);
        }
    }

    /** A CMP field and its column. */
    public static class CmpField implements ICmpField {
        private String m_FieldName;
        private String m_ColumnName;

        /** A field mapped to the column. */
        public CmpField(String p_FieldName, String p_ColumnName) {
            m_FieldName = p_FieldName;
            m_ColumnName = p_ColumnName;
        }

        /** @see ICmpField#getFieldName() */
        public String getFieldName() {
            return m_FieldName;
        }

        /** @see ICmpField#getColumnName() */
        public String getColumnName() {
            return m_ColumnName;
        }
    }

    /** A finder: its signature and WHERE clause. */
    public static class Finder implements IFinder {
        private String m_MethodSignature;
        private String m_WhereClause;

        /** A finder of the signature and WHERE clause. */
        public Finder(String p_MethodSignature, String p_WhereClause) {
            m_MethodSignature = p_MethodSignature;
            m_WhereClause = p_WhereClause;
        }

        /** @see IFinder#getMethodSignature() */
        public String getMethodSignature() {
            return m_MethodSignature;
        }

        /** @see IFinder#getWhereClause() */
        public String getWhereClause() {
            return m_WhereClause;
        }
    }

    /** A reference (EJB, resource or resource environment): its name and JNDI name. */
    public static class Ref implements IEjbRef, IResourceRef, IResourceEnvRef {
        private String m_Name;
        private String m_JndiName;

        /** A reference of the name to the JNDI name. */
        public Ref(String p_Name, String p_JndiName) {
            m_Name = p_Name;
            m_JndiName = p_JndiName;
        }

        /** @see IEjbRef#getEjbRefName() */
        public String getEjbRefName() {
            return m_Name;
        }

        /** @see IResourceRef#getResRefName() */
        public String getResRefName() {
            return m_Name;
        }

        /** @see IResourceEnvRef#getResourceEnvRefName() */
        public String getResourceEnvRefName() {
            return m_Name;
        }

        /** @return the JNDI name */
        public String getJndiName() {
            return m_JndiName;
        }
    }

    /** A vendor property. */
    public static class Property implements IProperty {
        private String m_Name;
        private String m_Value;
        private String m_Type;

        /** A property of the name, value and type. */
        public Property(String p_Name, String p_Value, String p_Type) {
            m_Name = p_Name;
            m_Value = p_Value;
            m_Type = p_Type;
        }

        /** @see IProperty#getPropName() */
        public String getPropName() {
            return m_Name;
        }

        /** @see IProperty#getPropValue() */
        public String getPropValue() {
            return m_Value;
        }

        /** @see IProperty#getPropType() */
        public String getPropType() {
            return m_Type;
        }

        /** @see IProperty#setPropName(String) */
        public void setPropName(String p_Name) {
            m_Name = p_Name;
        }

        /** @see IProperty#setPropValue(String) */
        public void setPropValue(String p_Value) {
            m_Value = p_Value;
        }

        /** @see IProperty#setPropType(String) */
        public void setPropType(String p_Type) {
            m_Type = p_Type;
        }
    }
}
