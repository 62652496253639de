/* Stand-in for the host IDE's OpenTools API (not the real IDE): the running servers. */
package com.borland.jbuilder.runtime;

import com.borland.jbuilder.server.ServerLauncher;

import java.util.ArrayList;

/**
 * Keeps the launchers of the servers that run.
 */
public class ServerRunner {

    private static ArrayList s_Running = new ArrayList();

    /** Records a launcher whose server runs. */
    public static void addRunningLauncher(ServerLauncher p_Launcher) {
        s_Running.add(p_Launcher);
    }

    /** Forgets a launcher whose server stops. */
    public static void removeRunningLauncher(ServerLauncher p_Launcher) {
        s_Running.remove(p_Launcher);
    }
}
