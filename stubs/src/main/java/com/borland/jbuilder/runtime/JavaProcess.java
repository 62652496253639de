/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.runtime;

/**
 * Facts about the Java processes that the IDE starts.
 */
public class JavaProcess {

    /** @return the name of the Java launcher in a JDK's bin folder */
    public static String getJavaLauncher() {
        return "java";
    }
}
