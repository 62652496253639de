package org.objectweb.kelly.util.configuration;

import java.util.HashMap;

/**
 * Collection of JOnAS specific settings. This provides a simple way for different object to share
 * information.
 */
public class JonasSettings {

    /** Collection of jonas configurations */
    private static HashMap s_JonasConfig = new HashMap();

    /** Static access only, not instantiable */
    private JonasSettings() {
    }

    /**
     * This method is used to set a given value.If the field is already
     * set then it is simply reinitialized with its new value.
     *
     * @param p_ParamName Name of the parameter to set.
     * @param p_ParamValue The new parameter value.
     */
    public static void setValue(String p_ParamName, String p_ParamValue){
        // Static map shared by all callers. A second set of the same name replaces the first
        // value.
        s_JonasConfig.put(p_ParamName, p_ParamValue);
    }

    /**
     * This method is used to get the value of a given field.
     *
     * @param p_ParamName The name of the parameter to get the value
     *
     * @return The asked value.
     */
    public static String getValue(String p_ParamName){
        // Only setValue writes the map, so the cast holds; an unknown name returns null.
        return (String) s_JonasConfig.get(p_ParamName);
    }
}
