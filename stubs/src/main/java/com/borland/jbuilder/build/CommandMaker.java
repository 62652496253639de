/* Stand-in for the host IDE's OpenTools API (not the real IDE): reports an external command. */
package com.borland.jbuilder.build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reports what an external command of the build wrote to its standard error.
 */
public class CommandMaker {

    /** A reporter for the command, described by the text. */
    public CommandMaker(String p_Description) {
    }

    /** Adds each line of the process's standard error to the report as an error. */
    public void report(BuildReport p_Report, Process p_Process, String p_CommandLine) throws IOException {
        BufferedReader l_Errors = new BufferedReader(new InputStreamReader(p_Process.getErrorStream()));
        for (String l_Line = l_Errors.readLine(); l_Line != null; l_Line = l_Errors.readLine())
            p_Report.addBuildError(new BuildMessage(l_Line, 2));
    }
}
