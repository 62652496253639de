/* Stand-in for the host IDE's OpenTools API (not the real IDE): the EJB test client wizard's state. */
package com.borland.jbuilder.wizard.ejbclient;

import com.borland.jbuilder.jot.JotSourceFile;

/**
 * The state of the wizard that writes an EJB test client.
 */
public class EjbTestClientState {

    /** @return the shortest name of the class in the file: its simple name */
    public String getMinimalClassType(String p_ClassName, JotSourceFile p_File) {
        return p_ClassName.substring(p_ClassName.lastIndexOf('.') + 1);
    }
}
