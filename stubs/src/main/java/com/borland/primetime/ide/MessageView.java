/* Stand-in for the host IDE's OpenTools API (not the real IDE): the message pane, kept as text. */
package com.borland.primetime.ide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The IDE's message pane: its messages by category.
 */
public class MessageView {

    private HashMap m_Messages = new HashMap();

    /** Removes the messages of the category. */
    public void clearMessages(MessageCategory p_Category) {
        m_Messages.remove(p_Category);
    }

    /** Adds a message under the category. */
    public void addMessage(MessageCategory p_Category, String p_Message) {
        getMessages(p_Category).add(p_Message);
    }

    /** @return the messages of the category, in order */
    public List getMessages(MessageCategory p_Category) {
        if (!m_Messages.containsKey(p_Category))
            m_Messages.put(p_Category, new ArrayList());
        return (List) m_Messages.get(p_Category);
    }
}
