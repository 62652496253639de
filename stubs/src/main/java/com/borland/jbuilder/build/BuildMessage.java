/* Stand-in for the host IDE's OpenTools API (not the real IDE): a message of a build. */
package com.borland.jbuilder.build;

/**
 * A message of a build: type 2 is an error, 1 a warning.
 */
public class BuildMessage {

    private String m_Message;
    private int m_Type;

    /** A message of the given type, without line or column. */
    public BuildMessage(String p_Message, int p_Type) {
        m_Message = p_Message;
        m_Type = p_Type;
    }

    /** @return the text */
    public String getMessage() {
        return m_Message;
    }

    /** @return the type: 2 error, 1 warning */
    public int getType() {
        return m_Type;
    }

    /** @return true for an error */
    public boolean isError() {
        return m_Type == 2;
    }

    /** @return true for a warning */
    public boolean isWarning() {
        return m_Type == 1;
    }

    /** @return -1: no line */
    public int getLineNumber() {
        return -1;
    }

    /** @return -1: no column */
    public int getColumnNumber() {
        return -1;
    }
}
