/* Stand-in for the host IDE's OpenTools API (not the real IDE): follows a run. */
package com.borland.jbuilder.runtime;

import com.borland.primetime.ide.Browser;

/**
 * Follows a run for the IDE window that started it.
 */
public class RunJavaProcessTracker {

    private Browser m_Browser;

    /** A tracker of a run started from the window. */
    public RunJavaProcessTracker(Browser p_Browser) {
        m_Browser = p_Browser;
    }

    /** @return the window that started the run */
    public Browser getBrowser() {
        return m_Browser;
    }
}
