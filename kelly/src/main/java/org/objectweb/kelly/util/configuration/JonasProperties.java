/*
 * Holds the constants shared across the plugin: IDE global properties for GenIC settings, GenIC
 * command-line flags, and class strings for launching GenIC, starting the server and running
 * administration. It also holds admin flags and default paths. Each GlobalProperty combines the
 * category "jonas", a key under "genic.", and a default value.
 */
package org.objectweb.kelly.util.configuration;

import com.borland.primetime.properties.GlobalProperty;

public interface JonasProperties {

    /**
     * The verbose and keepgenerated properties default to the text "false"; the other six are
     * given no default text.
     */
    public static final GlobalProperty
            GENIC_VERBOSE = new GlobalProperty("jonas", "genic.verbose", "false");
    public static final GlobalProperty
            GENIC_KEEPGEN = new GlobalProperty("jonas", "genic.keepgenerated","false");
    public static final GlobalProperty
            GENIC_VMPARAMS = new GlobalProperty("jonas", "genic.vmparams","");
    public static final GlobalProperty
            GENIC_MAPPERNAMES = new GlobalProperty("jonas", "genic.mappernames","");
    public static final GlobalProperty
            GENIC_MAPPERNAMES_LIB = new GlobalProperty("jonas", "genic.mappernames.lib","");
    public static final GlobalProperty
            GENIC_PROTOCOL_IIOP = new GlobalProperty("jonas", "genic.protocol.iiop","");
    public static final GlobalProperty
            GENIC_PROTOCOL_JRMP = new GlobalProperty("jonas", "genic.protocol.jrmp","");
    public static final GlobalProperty
            GENIC_PROTOCOL_JEREMIE = new GlobalProperty("jonas", "genic.protocol.jeremie","");
    /**
     * The three protocol names further down match the suffixes of the GENIC_PROTOCOL_* property
     * keys above.
     */
    public static final String GENIC_KEEPGEN_OPTION = "-keepgenerated";
    public static final String GENIC_VERBOSE_OPTION = "-verbose";
    public static final String GENIC_NOADDINJAR_OPTION = "-noaddinjar";
    public static final String GENIC_MAPPERNAMES_OPTION = "-mappernames";
    public static final String GENIC_PROTOCOL_OPTION = "-protocols";
    public static final String GENIC_IIOP_OPTION = "iiop";
    public static final String GENIC_JRMP_OPTION = "jrmp";
    public static final String GENIC_JEREMIE_OPTION = "jeremie";
    /**
     * Each of these class strings holds two space-separated class names, with Bootstrap always
     * first.
     */
    public static final String GENIC_CLASSES = "org.objectweb.jonas.server.Bootstrap "
                                                             + "org.objectweb.jonas_ejb.genic.GenIC";
    /**
     * This is the same category string given to every GlobalProperty above.
     */
    public static final String PROPERTY_CATEGORY = "jonas";


    // Project informations
    public static final String COMMERCIAL_NAME = "Kelly";
    public static final String KELLY_VERSION = "0.1";
    public static final String AUTHORS = "Jane Doe <jane.doe@mail.example>";
    public static final String SERVER_NAME = "JOnAS";
    public static final String SERVER_VERSION = "3";

    /**
     * Forward slashes with a trailing slash let a relative path such as lib/... be appended
     * directly.
     */
    public static final String JONAS_DEFAULT_HOMEDIR = "c:/jonas/";
    public static final String JONAS_CLASS_START = "org.objectweb.jonas.server.Bootstrap "
                                                             + "org.objectweb.jonas.server.Server";
    /**
     * This is JONAS_CLASS_ADMIN with the -s flag appended.
     */
    public static final String JONAS_STOP_CLASSES = "org.objectweb.jonas.server.Bootstrap "
                                                             + "org.objectweb.jonas.adm.JonasAdmin -s";
    public static final String JONAS_CLASS_ADMIN = "org.objectweb.jonas.server.Bootstrap "
                                                             + "org.objectweb.jonas.adm.JonasAdmin";
    /**
     * Each admin flag ends in a space, so its argument can be concatenated straight after it.
     */
    public static final String ADMIN_REMOVE_OPTION = "-r ";
    public static final String ADMIN_ADD_OPTION = "-a ";
    public static final String ADMIN_LIST_OPTION = "-l ";
    public static final String ADMIN_GC = "-gc ";

    public static final String JSP_CLASS = "org.apache.jasper.runtime.HttpJspBase";
    public static final String GENIC_FILE = "GenICTmpJarU";
}
