/* Stand-in for the host IDE's OpenTools API (not the real IDE): the running build, kept as text. */
package com.borland.primetime.build;

import com.borland.primetime.vfs.Url;

import java.util.ArrayList;
import java.util.List;

/**
 * A running build. What is fired at it is kept, in order, for the host to show.
 */
public class BuildProcess {

    private ArrayList m_Fired = new ArrayList();
    private boolean m_Cancelled;

    /** Shows the build's status. */
    public void fireBuildStatus(String p_Status, boolean p_Important) {
        m_Fired.add("status: " + p_Status);
    }

    /** Adds a message of the node to the build output. */
    public void fireBuildMessage(String p_NodeName, String p_Message) {
        m_Fired.add("message: " + p_Message);
    }

    /** Adds an error or a warning of the file to the build output. */
    public void fireBuildProblem(Url p_Url, boolean p_IsError, String p_Message, int p_Line, int p_Column,
                                 Object p_Help) {
        m_Fired.add((p_IsError ? "error: " : "warning: ") + p_Message);
    }

    /** Cancels the build. */
    public void cancel() {
        m_Cancelled = true;
    }

    /** @return true once the build is cancelled */
    public boolean isCancelled() {
        return m_Cancelled;
    }

    /** @return what was fired, as "status: ", "message: ", "error: " or "warning: " lines */
    public List getFired() {
        return m_Fired;
    }
}
