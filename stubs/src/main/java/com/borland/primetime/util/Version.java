/* Stand-in for the host IDE's OpenTools API (not the real IDE): a version number. */
package com.borland.primetime.util;

/**
 * A version number such as "2.3".
 */
public class Version {

    private String m_Version;

    /** A version of the given text. */
    public Version(String p_Version) {
        m_Version = p_Version;
    }

    /** @return the version text */
    public String toString() {
        return m_Version;
    }
}
