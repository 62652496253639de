/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.primetime.util;

import java.text.MessageFormat;

/**
 * String helpers.
 */
public class Strings {

    /** Formats as MessageFormat does. */
    public static String format(String p_Pattern, Object... p_Arguments) {
        return MessageFormat.format(p_Pattern, p_Arguments);
    }
}
