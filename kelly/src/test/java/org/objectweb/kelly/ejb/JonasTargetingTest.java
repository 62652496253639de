/*
 * Tests JonasTargeting on an EJB module. It covers four things: generating jonas-ejb-jar.xml from
 * the beans of the model, reporting missing or invalid values to a build report and to a message
 * view, listing the JOnAS properties of entity beans, and how EjbProperties stores string
 * properties. Each test fills m_EjbJar, the model that m_Module wraps, and then calls the
 * targeting. cmpBean adds a container-managed entity bean with two fields and one finder. messages
 * filters a report by message type, and parse reads the generated XML so that XPath checks can
 * reach its elements.
 */
package org.objectweb.kelly.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.borland.enterprise.xml.api.enum_.EnumCmpVersion;
import com.borland.enterprise.xml.api.enum_.EnumPersistenceType;
import com.borland.enterprise.xml.model.EjbModel;
import com.borland.jbuilder.build.BuildMessage;
import com.borland.jbuilder.build.BuildReport;
import com.borland.jbuilder.enterprise.ejb.DeploymentDescriptor;
import com.borland.jbuilder.enterprise.ejb.EjbPropertyElement;
import com.borland.jbuilder.enterprise.ejb.EjbReference;
import com.borland.jbuilder.node.EJBGRPFileNode;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JavaFileNode;
import com.borland.primetime.ide.MessageCategory;
import com.borland.primetime.ide.MessageView;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class JonasTargetingTest {

    /** The bean class of the entity bean, with the isModified method that JOnAS calls. */
    public static class CustomerBean {
        /**
         * Only needs to exist: the generated entity descriptor names this method as
         * is-modified-method-name.
         */
        public boolean isModified() {
            return false;
        }
    }

    private JBProject m_Project = new JBProject();
    private EjbModel.EjbJar m_EjbJar = new EjbModel.EjbJar();
    private EJBGRPFileNode m_Module = new EJBGRPFileNode(m_Project, m_Project, m_EjbJar);
    private JonasTargeting m_Targeting = new JonasTargeting();

    private EjbModel.EntityBean cmpBean(String p_Table, String p_DataSource) {
        // Gives the project a Java file node for CustomerBean before the bean model refers to that
        // class.
        new JavaFileNode(m_Project, m_Project, CustomerBean.class.getName());
        // A CMP 1.x entity bean whose table and data source come from the arguments, so a test can
        // pass null or "" to reach the jdbc-mapping checks.
        EjbModel.EntityBean l_Bean = new EjbModel.EntityBean("Customer", CustomerBean.class.getName(), "CustomerHome",
                                                             EnumPersistenceType.CONTAINER, EnumCmpVersion.ONE_X,
                                                             p_Table, p_DataSource);
        // Two fields, so the second mapping can be addressed as cmp-field-jdbc-mapping[2] (XPath
        // counts from 1) and the count comes to 2.
        l_Bean.getCmpFieldList().add(new EjbModel.CmpField("name", "NAME"));
        l_Bean.getCmpFieldList().add(new EjbModel.CmpField("city", "CITY"));
        // One String parameter, which the descriptor turns into method-name findByName and
        // method-param java.lang.String.
        l_Bean.getFinderList().add(new EjbModel.Finder("public Collection findByName(java.lang.String name)",
                                                        "where NAME = ?"));
        // Adding the bean to m_EjbJar puts it in m_Module, because the module was built on this
        // model.
        m_EjbJar.getEjbList().add(l_Bean);
        return l_Bean;
    }

    /**
     * Collects the text of each message in the report whose getType equals p_Type, keeping report
     * order; the tests pass 2 for the expected errors and 1 for the expected warning.
     */
    private String[] messages(BuildReport p_Report, int p_Type) {
        List l_Texts = new ArrayList();
        BuildMessage[] l_Messages = p_Report.getAllMessages();
        for (int l_i = 0; l_i < l_Messages.length; l_i++) {
            if (l_Messages[l_i].getType() == p_Type)
                l_Texts.add(l_Messages[l_i].getMessage());
        }
        return (String[]) l_Texts.toArray(new String[l_Texts.size()]);
    }

    @Test
    public void updateGeneratesTheJonasDescriptorOfEachBean() throws Exception {
        // A session bean with timeout "60" and one reference of each kind; each reference becomes
        // a name paired with its JNDI name.
        EjbModel.SessionBean l_Cart = new EjbModel.SessionBean("Cart", "shop.CartBean", "CartHome", "60");
        l_Cart.getResourceRefList().add(new EjbModel.Ref("jdbc/Shop", "jdbc_1"));
        l_Cart.getResourceEnvRefList().add(new EjbModel.Ref("jms/Orders", "orders"));
        l_Cart.getEjbRefList().add(new EjbModel.Ref("ejb/Customer", "CustomerHome"));
        m_EjbJar.getEjbList().add(l_Cart);
        EjbModel.EntityBean l_Customer = cmpBean("CUSTOMER", "jdbc_customer");
        // Properties stored through EjbProperties come out as the shared and max-cache-size
        // elements of the entity's descriptor.
        EjbProperties.setPropertyValue(l_Customer, "shared", "true");
        EjbProperties.setPropertyValue(l_Customer, "max-cache-size", "20");
        // A second finder with an int parameter, so finder-method-jdbc-mapping[2] exists.
        l_Customer.getFinderList().add(new EjbModel.Finder("public Customer findByAge(int age)", "where AGE = ?"));
        m_EjbJar.getEjbList().add(new EjbModel.MessageDrivenBean("Listener", "shop.ListenerBean", "sampleTopic"));
        BuildReport l_Report = new BuildReport();
        // The incoming standard descriptor; the result keeps it at index 0 and appends the JOnAS
        // one.
        DeploymentDescriptor l_EjbJarXml = new DeploymentDescriptor("ejb-jar.xml");

        DeploymentDescriptor[] l_Result = m_Targeting.updateDeploymentDescriptors(
                new DeploymentDescriptor[] {l_EjbJarXml}, m_Module, false, l_Report);

        // Every required value is set, so nothing is reported.
        assertEquals(0, l_Report.getTotalMessageCount());
        assertEquals(2, l_Result.length);
        assertEquals(l_EjbJarXml, l_Result[0]);
        assertEquals("jonas-ejb-jar.xml", l_Result[1].getName());
        String l_Xml = new String(l_Result[1].getBytes(), "UTF-8");
        // The DOCTYPE is checked as text because parse never loads the DTD.
        assertTrue(l_Xml.startsWith("<!DOCTYPE jonas-ejb-jar PUBLIC \"-//ObjectWeb//DTD JOnAS 3.0//EN\" "
                                    + "\"http://www.objectweb.org/jonas/dtds/jonas-ejb-jar_3_0.dtd\">"));
        Document l_Document = parse(l_Result[1].getBytes());
        // Each pair is an XPath relative to the root element and the string value expected from
        // it. count() gives a number, which comes out as "2" or "0". The last entry shows that
        // properties left unset produce no element at all.
        String[][] l_Expected = {
            {"jonas-session/ejb-name", "Cart"},
            {"jonas-session/jndi-name", "CartHome"},
            {"jonas-session/jonas-resource/res-ref-name", "jdbc/Shop"},
            {"jonas-session/jonas-resource/jndi-name", "jdbc_1"},
            {"jonas-session/jonas-resource-env/resource-env-ref-name", "jms/Orders"},
            {"jonas-session/jonas-resource-env/jndi-name", "orders"},
            {"jonas-session/jonas-ejb-ref/ejb-ref-name", "ejb/Customer"},
            {"jonas-session/jonas-ejb-ref/jndi-name", "CustomerHome"},
            {"jonas-session/session-timeout", "60"},
            {"jonas-entity/ejb-name", "Customer"},
            {"jonas-entity/jndi-name", "CustomerHome"},
            {"jonas-entity/is-modified-method-name", "isModified"},
            {"jonas-entity/shared", "true"},
            {"jonas-entity/max-cache-size", "20"},
            {"jonas-entity/jdbc-mapping/jndi-name", "jdbc_customer"},
            {"jonas-entity/jdbc-mapping/jdbc-table-name", "CUSTOMER"},
            {"jonas-entity/jdbc-mapping/cmp-field-jdbc-mapping[2]/field-name", "city"},
            {"jonas-entity/jdbc-mapping/cmp-field-jdbc-mapping[2]/jdbc-field-name", "CITY"},
            {"jonas-entity/jdbc-mapping/finder-method-jdbc-mapping/jonas-method/method-name", "findByName"},
            {"jonas-entity/jdbc-mapping/finder-method-jdbc-mapping/jonas-method/method-params/method-param",
             "java.lang.String"},
            {"jonas-entity/jdbc-mapping/finder-method-jdbc-mapping/jdbc-where-clause", "where NAME = ?"},
            {"jonas-entity/jdbc-mapping/finder-method-jdbc-mapping[2]/jonas-method/method-params/method-param", "int"},
            {"jonas-message-driven/ejb-name", "Listener"},
            {"jonas-message-driven/jonas-message-driven-destination/jndi-name", "sampleTopic"},
            {"count(jonas-entity/jdbc-mapping/cmp-field-jdbc-mapping)", "2"},
            {"count(jonas-entity/automatic-pk|jonas-entity/cleanup|jonas-entity/min-pool-size)", "0"}};
        // The XPath doubles as the failure message, so a failing check names its path.
        for (int l_i = 0; l_i < l_Expected.length; l_i++)
            assertEquals(l_Expected[l_i][0], l_Expected[l_i][1],
                         XPathFactory.newInstance().newXPath().evaluate(l_Expected[l_i][0], l_Document.getDocumentElement()));
    }

    @Test
    public void missingAndWrongValuesAreReportedInTheBuildAndTheMessageView() throws Exception {
        // A null destination gives the first expected error, and it comes first because this bean
        // was added first.
        m_EjbJar.getEjbList().add(new EjbModel.MessageDrivenBean("Listener", "shop.ListenerBean", null));
        // A null table gives an error, but an empty data source only gives a warning, and jdbc_1
        // is filled in as its default.
        EjbModel.EntityBean l_Customer = cmpBean(null, "");
        // "never" and "abc" are values that the check rejects as incorrect.
        EjbProperties.setPropertyValue(l_Customer, "cleanup", "never");
        EjbProperties.setPropertyValue(l_Customer, "min-pool-size", "abc");
        String[] l_Errors = {"Listener : Element jndi-name of jonas-message-driven-destination must be valued",
                             "Customer : The min-pool-size value is incorrect",
                             "Customer : The cleanup value is incorrect",
                             "Customer : Element jdbc-table-name of jdbc-mapping must be valued"};
        String l_Warning = "Customer : Element jndi-name of jdbc-mapping must be valued, affecting default value jdbc_1";
        BuildReport l_Report = new BuildReport();

        // Even with errors and no input descriptors, one descriptor comes back: the generated
        // JOnAS one.
        assertEquals(1, m_Targeting.updateDeploymentDescriptors(new DeploymentDescriptor[0], m_Module, false,
                                                                l_Report).length);
        assertEquals(Arrays.asList(l_Errors), Arrays.asList(messages(l_Report, 2)));
        assertEquals(Arrays.asList(new String[] {l_Warning}), Arrays.asList(messages(l_Report, 1)));

        MessageView l_View = new MessageView();
        MessageCategory l_Category = new MessageCategory("JOnAS");
        // This earlier message is gone afterwards: 4 errors plus 1 warning make 5, and index 0 is
        // the first error. So verifying replaces what the category held before.
        l_View.addMessage(l_Category, "from an earlier check");
        m_Targeting.verifyDeploymentDescriptors(l_View, l_Category, new DeploymentDescriptor[0], m_Module);
        List l_Shown = l_View.getMessages(l_Category);
        assertEquals(5, l_Shown.size());
        // Shown messages carry an "Error : " or "Warning : " prefix in front of the report text.
        assertEquals("Error : " + l_Errors[0], l_Shown.get(0));
        assertTrue(l_Shown.contains("Warning : " + l_Warning));
    }

    @Test
    public void onlyEntityBeansSurfaceTheJonasProperties() {
        EjbReference l_Entity = new EjbReference(cmpBean("CUSTOMER", "jdbc_1"));
        EjbReference l_Session = new EjbReference(new EjbModel.SessionBean("Cart", "shop.CartBean", null, null));

        EjbPropertyElement[] l_Properties = m_Targeting.getEjbProperties(l_Entity);
        String[] l_Names = new String[l_Properties.length];
        for (int l_i = 0; l_i < l_Names.length; l_i++)
            l_Names[l_i] = l_Properties[l_i].getName();
        // An entity bean offers exactly these six properties, in this order.
        assertEquals(Arrays.asList(new String[] {"shared", "automatic-pk", "cleanup", "min-pool-size",
                                                 "max-cache-size", "passivation-timeout"}), Arrays.asList(l_Names));
        assertTrue(m_Targeting.hasEjbProperties(l_Entity));
        // A session bean gets null, not an empty array, and hasEjbProperties answers false.
        assertNull(m_Targeting.getEjbProperties(l_Session));
        assertFalse(m_Targeting.hasEjbProperties(l_Session));
    }

    @Test
    public void setPropertyValueAddsChangesAndRemovesAStringProperty() {
        EjbModel.EntityBean l_Bean = cmpBean("CUSTOMER", "jdbc_1");
        // a property of another type does not count
        l_Bean.getPropertyList().add(new EjbModel.Property("shared", "false", "Boolean"));
        // getPropertyValue sees only string properties, so the Boolean "shared" property yields
        // null.
        assertNull(EjbProperties.getPropertyValue(l_Bean, "shared"));

        EjbProperties.setPropertyValue(l_Bean, "shared", "true");
        assertEquals("true", EjbProperties.getPropertyValue(l_Bean, "shared"));
        EjbProperties.setPropertyValue(l_Bean, "shared", "false");
        assertEquals("false", EjbProperties.getPropertyValue(l_Bean, "shared"));
        // Setting the value twice changes one string entry, so the list holds that entry plus the
        // Boolean property.
        assertEquals(2, l_Bean.getPropertyList().size());
        // An empty value removes the string entry and leaves the Boolean one, so the size drops to
        // 1.
        EjbProperties.setPropertyValue(l_Bean, "shared", "");
        assertNull(EjbProperties.getPropertyValue(l_Bean, "shared"));
        assertEquals(1, l_Bean.getPropertyList().size());
    }

    /** Parses without fetching the DTD (there is no network). */
    private static Document parse(byte[] p_Xml) throws Exception {
        DocumentBuilder l_Builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // Every external entity resolves to empty input, so the DTD URL in the DOCTYPE is never
        // fetched.
        l_Builder.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String p_PublicId, String p_SystemId) {
                return new InputSource(new StringReader(""));
            }
        });
        return l_Builder.parse(new ByteArrayInputStream(p_Xml));
    }
}
