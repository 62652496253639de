/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.primetime.util;

/**
 * A failed assertion.
 */
public class AssertionException extends RuntimeException {

    /** A failure with its message. */
    public AssertionException(String p_Message) {
        super(p_Message);
    }
}
