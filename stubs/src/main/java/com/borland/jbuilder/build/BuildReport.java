/* Stand-in for the host IDE's OpenTools API (not the real IDE): the messages of a build. */
package com.borland.jbuilder.build;

import java.util.ArrayList;

/**
 * The messages of a build, in order.
 */
public class BuildReport {

    private ArrayList m_Messages = new ArrayList();

    /** Adds a message reported as an error. */
    public void addBuildError(BuildMessage p_Message) {
        m_Messages.add(p_Message);
    }

    /** Adds a message reported as a warning. */
    public void addBuildWarning(BuildMessage p_Message) {
        m_Messages.add(p_Message);
    }

    /** @return the number of error messages */
    public int getErrorCount() {
        int l_Count = 0;
        for (int l_i = 0; l_i < m_Messages.size(); l_i++) {
            if (((BuildMessage) m_Messages.get(l_i)).isError())
                l_Count++;
        }
        return l_Count;
    }

    /** @return the number of messages */
    public int getTotalMessageCount() {
        return m_Messages.size();
    }

    /** @return true when there is no error */
    public boolean isBuildSuccessful() {
        return getErrorCount() == 0;
    }

    /** @return the messages, in order */
    public BuildMessage[] getAllMessages() {
        return (BuildMessage[]) m_Messages.toArray(new BuildMessage[m_Messages.size()]);
    }
}
