/* Stand-in for the host IDE's OpenTools API (not the real IDE): a run's debug settings. */
package com.borland.jbuilder.debugger;

import java.util.Map;

/**
 * The debug settings of a run configuration.
 */
public class DebugPropertyGroup {

    /** Run configuration key: "true" when the debugger only attaches to a remote JVM. */
    public static final String REMOTE_ATTACH = "debug.remote.attach";

    /** @return true only when the run configuration says it attaches remotely */
    public static boolean isRemoteAttach(Map p_PropertyMap) {
        return p_PropertyMap != null && "true".equals(p_PropertyMap.get(REMOTE_ATTACH));
    }
}
