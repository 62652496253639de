/*
 * Checks that creating a JonasAboutBox adds one action, named for the plug-in, to the last Help
 * menu group, and that its icon loads at 64 by 64 pixels.
 */
package org.objectweb.kelly.util.help;

import static org.junit.Assert.assertEquals;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.ide.BrowserAction;

import org.junit.Test;

public class JonasAboutBoxTest {

    @Test
    public void theAboutActionJoinsTheHelpMenuAndItsIconLoads() {
        // The group is static and shared, so the count is taken first; the new action is expected
        // at index l_Before, the end.
        int l_Before = JBuilderMenu.GROUP_Help6.getActions().length;

        new JonasAboutBox();

        BrowserAction[] l_Actions = JBuilderMenu.GROUP_Help6.getActions();
        assertEquals(l_Before + 1, l_Actions.length);
        assertEquals("JOnAS Plugin Kelly", l_Actions[l_Before].getName());
        assertEquals(64, JonasAboutBox.ICON.getIconWidth());
        assertEquals(64, JonasAboutBox.ICON.getIconHeight());
    }
}
