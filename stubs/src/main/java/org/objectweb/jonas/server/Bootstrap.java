/* Stand-in for JOnAS (not the real application server): answers the two commands that the plug-in sends. */
package org.objectweb.jonas.server;

import java.io.IOException;
import java.util.jar.JarFile;

/**
 * The JOnAS bootstrap: runs the class named first with the arguments that follow. This stand-in
 * knows the stop command (JonasAdmin -s) and GenIC, which only opens the jar and counts its entries.
 */
public class Bootstrap {

    /** Runs the command; exits non-zero on an error. */
    public static void main(String[] p_Args) {
        String l_Class = p_Args.length == 0 ? "" : p_Args[0];
        if (l_Class.equals("org.objectweb.jonas.adm.JonasAdmin") && p_Args.length == 2 && p_Args[1].equals("-s")) {
            System.out.println("JonasAdmin: stop sent to the JOnAS server");
            System.exit(0);
        }
        if (l_Class.equals("org.objectweb.jonas_ejb.genic.GenIC") && p_Args.length > 1) {
            StringBuffer l_Options = new StringBuffer();
            for (int l_i = 1; l_i < p_Args.length - 1; l_i++)
                l_Options.append(l_i > 1 ? " " : "").append(p_Args[l_i]);
            String l_Jar = p_Args[p_Args.length - 1];
            System.out.println("GenIC options: " + l_Options);
            System.out.flush();
            try {
                JarFile l_JarFile = new JarFile(l_Jar);
                System.out.println("GenIC: " + l_Jar + " holds " + l_JarFile.size() + " entries");
                l_JarFile.close();
                System.exit(0);
            } catch (IOException l_Exception) {
                System.err.println("GenIC: cannot open " + l_Jar + ": " + l_Exception.getMessage());
                System.exit(1);
            }
        }
        System.err.println("Bootstrap: unknown command " + l_Class);
        System.exit(2);
    }
}
