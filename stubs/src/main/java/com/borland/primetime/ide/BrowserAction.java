/* Stand-in for the host IDE's OpenTools API (not the real IDE): a menu action. */
package com.borland.primetime.ide;

/**
 * An action of the IDE window's menus.
 */
public abstract class BrowserAction {

    private String m_Name;

    /** An action shown under the given name. */
    public BrowserAction(String p_Name) {
        m_Name = p_Name;
    }

    /** @return the name shown in the menu */
    public String getName() {
        return m_Name;
    }

    /** Runs the action for the given window. */
    public abstract void actionPerformed(Browser p_Browser);
}
