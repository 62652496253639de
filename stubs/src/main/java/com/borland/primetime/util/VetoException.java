/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.primetime.util;

/**
 * Thrown to refuse an operation.
 */
public class VetoException extends Exception {

    /** A refusal with its reason. */
    public VetoException(String p_Message) {
        super(p_Message);
    }
}
