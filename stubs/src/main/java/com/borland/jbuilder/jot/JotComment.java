/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

/**
 * A line comment.
 */
public class JotComment {

    private String m_Text;

    JotComment(String p_Text) {
        m_Text = p_Text;
    }

    /** @return the comment as Java source */
    public String toString() {
        return "//" + m_Text;
    }
}
