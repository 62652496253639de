/*
 * Checks the reader, the writer and the model cloning of JonasXmlSupport, whose model holds a map
 * of resource references and a map of EJB references. The model reaches the reader and writer
 * through a ContextDescriptor, which context builds with the model as its extension under the
 * JonasXmlSupport class. The tests round-trip a filled model through written XML, read a file with
 * no references, and show that a clone's maps are separate from the original's.
 */
package org.objectweb.kelly.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.borland.jbuilder.runtime.servlet.ContextDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JonasXmlSupportTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own support
     * object.
     */
    private JonasXmlSupport m_Support = new JonasXmlSupport();

    /**
     * The model is stored as the extension under the JonasXmlSupport class; the reader fills it
     * from there and the writer reads from there.
     */
    private ContextDescriptor context(JonasXmlDescriptor p_Model) {
        ContextDescriptor l_Context = new ContextDescriptor();
        l_Context.setExtensionModel(JonasXmlSupport.class, p_Model);
        return l_Context;
    }

    /**
     * The reader fills the given model in place, so returning it lets the caller assert on it; the
     * bytes are UTF-8, matching how the written XML is decoded.
     */
    private JonasXmlDescriptor read(String p_Xml, JonasXmlDescriptor p_Model) throws Exception {
        m_Support.getReader().read(context(p_Model), new ByteArrayInputStream(p_Xml.getBytes("UTF-8")));
        return p_Model;
    }

    @Test
    public void writtenReferencesReadBackIntoAFreshModel() throws Exception {
        JonasXmlDescriptor l_Model = (JonasXmlDescriptor) m_Support.newModel();
        l_Model.getResources().put("jms/Orders", "orders");
        l_Model.getResources().put("jms/Audit", "audit");
        l_Model.getEjbReferences().put("ejb/Cart", "CartHome");
        l_Model.getEjbReferences().put("ejb/Customer", "CustomerHome");
        ByteArrayOutputStream l_Out = new ByteArrayOutputStream();

        m_Support.getWriter().write(context(l_Model), l_Out);

        String l_Xml = l_Out.toString("UTF-8");
        assertTrue(l_Xml, l_Xml.contains("<!DOCTYPE jonas-web-app PUBLIC \"-//ObjectWeb//DTD JOnAS Web App 2.6//EN\" "
                                         + "\"http://www.objectweb.org/jonas/dtds/jonas-web-app_2_6.dtd\">"));
        assertTrue(l_Xml, l_Xml.contains("<jonas-web-app>"));
        // Reading into a fresh model, not into l_Model, shows that every value came from the XML.
        JonasXmlDescriptor l_Read = read(l_Xml, (JonasXmlDescriptor) m_Support.newModel());
        assertEquals(l_Model.getResources(), l_Read.getResources());
        assertEquals(l_Model.getEjbReferences(), l_Read.getEjbReferences());
    }

    @Test
    public void aFileWithoutReferencesReadsIntoEmptyMaps() throws Exception {
        // The maps are filled before reading, so empty maps afterwards show that the reader clears
        // old entries, not just that it adds none.
        JonasXmlDescriptor l_Model = (JonasXmlDescriptor) m_Support.newModel();
        l_Model.getResources().put("jms/Orders", "orders");
        l_Model.getEjbReferences().put("ejb/Cart", "CartHome");

        // the DTD is named but not fetched
        read("<!DOCTYPE jonas-web-app PUBLIC \"-//ObjectWeb//DTD JOnAS Web App 2.6//EN\" "
             + "\"http://www.objectweb.org/jonas/dtds/jonas-web-app_2_6.dtd\"><jonas-web-app/>", l_Model);

        assertTrue(l_Model.getResources().isEmpty());
        assertTrue(l_Model.getEjbReferences().isEmpty());
    }

    @Test
    public void cloneModelGivesACopyWithItsOwnMaps() {
        JonasXmlDescriptor l_Model = (JonasXmlDescriptor) m_Support.newModel();
        l_Model.getResources().put("jms/Orders", "orders");
        l_Model.getEjbReferences().put("ejb/Cart", "CartHome");
        // Copies are taken before cloning, so the original can be checked after the clone is
        // changed.
        Map l_Resources = new HashMap(l_Model.getResources());
        Map l_EjbReferences = new HashMap(l_Model.getEjbReferences());

        JonasXmlDescriptor l_Clone = (JonasXmlDescriptor) m_Support.cloneModel(l_Model);
        l_Clone.getResources().put("jms/Audit", "audit");
        l_Clone.getEjbReferences().clear();

        assertNotSame(l_Model, l_Clone);
        assertEquals(l_Resources, l_Model.getResources());
        assertEquals(l_EjbReferences, l_Model.getEjbReferences());
        // Two entries: the copied jms/Orders plus the added jms/Audit, which shows the clone began
        // with the original's entries.
        assertEquals(2, l_Clone.getResources().size());
    }
}
