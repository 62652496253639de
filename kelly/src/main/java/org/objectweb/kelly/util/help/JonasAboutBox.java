package org.objectweb.kelly.util.help;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.jbuilder.info.JBuilderInfo;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.BrowserAction;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * JBuilder OpenTool to add an about box containing License
 * information to the Help menu.
 */

public class JonasAboutBox {

	/**
	 * Logo displayed by the Jonas plugin "about box"
	 */
	public static final Icon ICON = new ImageIcon(JonasAboutBox.class.getResource("Jonas64x64.png"));

	/**
	 * Message that will be shown in the JOption Pane
	 */
	public static final String MESSAGE_ABOUT_BOX = "Kelly JOnAS Plugin for JBuilder, Version 0.1\n"
			+ "Copyright (C) year 2003 Jean Martin (Example Corp)\n\n"
			+ "This library is free software; you can redistribute it and/or\n"
			+ "modify it under the terms of the GNU Lesser General Public\n"
			+ "License as published by the Free Software Foundation; either\n"
			+ "version 2.1 of the License, or (at your option) any later version.\n"
			+ "This library is distributed in the hope that it will be useful,\n"
			+ "but WITHOUT ANY WARRANTY; without even the implied warranty\n"
			+ "of MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE. See \n"
			+ "the GNU Lesser General Public License for more details.\n"
			+ "You should have received a copy of the GNU Lesser General Public\n"
			+ "License along with this library; if not, write to the Free Software\n"
			+ "Foundation, Inc., 59 Temple Place, Suite 330, Boston, MA 02111-1307 USA\n";

	/**
	 * Create the menu
	 */
	public JonasAboutBox() {
		BrowserAction action = new BrowserAction("JOnAS Plugin Kelly") {
			public void actionPerformed(Browser browser) {

				// A null parent means the dialog is not attached to the browser window.
				// DEFAULT_OPTION gives a single OK button, and the returned choice is ignored.
				JOptionPane.showConfirmDialog(null, MESSAGE_ABOUT_BOX, "JOnAS plugin Kelly",
						JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, ICON);
			}
		};

		// The menu group keeps the action, so the JonasAboutBox instance itself needs no
		// reference.
		JBuilderMenu.GROUP_Help6.add(action);
	}

	/**
	 * Initialiaze the Open Tool
	 */
	public static void initOpenTool(byte major, byte minor) {
		try {
			// Plugin enabled if user has a Jbuilder Enterprise        
			if (JBuilderInfo.isEnterpriseEnabled()) {
				new JonasAboutBox();
			}
		} catch (Exception eJonas) {
			// Any Exception is printed and swallowed, so initOpenTool never passes an Exception on
			// to its caller.
			eJonas.printStackTrace();
		}
	}
}
