/* Stand-in for the host IDE's OpenTools API (not the real IDE): the IDE's menu groups. */
package com.borland.jbuilder;

import com.borland.primetime.actions.ActionGroup;

/**
 * The groups of the IDE's menus that plug-ins add to.
 */
public class JBuilderMenu {

    /** The last group of the Help menu. */
    public static final ActionGroup GROUP_Help6 = new ActionGroup();
}
