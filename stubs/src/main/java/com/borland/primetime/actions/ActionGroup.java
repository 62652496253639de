/* Stand-in for the host IDE's OpenTools API (not the real IDE): a group of a menu. */
package com.borland.primetime.actions;

import com.borland.primetime.ide.BrowserAction;

import java.util.ArrayList;

/**
 * A group of menu actions.
 */
public class ActionGroup {

    private ArrayList m_Actions = new ArrayList();

    /** Adds the action to the group. */
    public void add(BrowserAction p_Action) {
        m_Actions.add(p_Action);
    }

    /** @return the actions, in the order they were added */
    public BrowserAction[] getActions() {
        return (BrowserAction[]) m_Actions.toArray(new BrowserAction[m_Actions.size()]);
    }
}
