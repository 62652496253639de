/* Stand-in for the host IDE's OpenTools API (not the real IDE): a service of a server. */
package com.borland.jbuilder.server;

/**
 * A service that a server offers to the IDE.
 */
public class Service {

    private Server m_Server;

    /** The features that services name. */
    public static class Feature extends com.borland.jbuilder.server.Feature {
        public static final Feature EJB_1_1 = new Feature("EJB", "1.1");
        public static final Feature EJB_2_0 = new Feature("EJB", "2.0");
        public static final Feature CMP_1x_RELATIONS = new Feature("CMP 1.x relations", "1.0");
        public static final Feature COLLECTION_MULTI_OBJECT_FINDERS = new Feature("Collection finders", "1.0");
        public static final Feature MINIMAL_JARS = new Feature("Minimal jars", "1.0");
        public static final Feature PRIMITIVE_PRIMARY_KEYS = new Feature("Primitive primary keys", "1.0");
        public static final Feature JSP_1_2 = new Feature("JSP", "1.2");
        public static final Feature SERVLET_2_3 = new Feature("Servlet", "2.3");

        /** A feature of the given name and version. */
        public Feature(String p_Name, String p_Version) {
            super(p_Name, p_Version);
        }
    }

    /** A service of the server. */
    public Service(Server p_Server) {
        m_Server = p_Server;
    }

    /** @return the server that offers this service */
    public Server getServer() {
        return m_Server;
    }
}
