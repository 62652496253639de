/* Stand-in for the host IDE's OpenTools API (not the real IDE): runs a command line. */
package com.borland.primetime.util;

import java.io.IOException;

/**
 * Runs operating system commands.
 */
public class CommandRunner {

    /** Starts the command line, split on white space, as a real process. */
    public static Process exec(String p_CommandLine) throws IOException {
        return Runtime.getRuntime().exec(p_CommandLine);
    }
}
