/* Stand-in for the host IDE's OpenTools API (not the real IDE): a location as protocol and file text. */
package com.borland.primetime.vfs;

import java.io.File;

/**
 * A location: a protocol ("file", "zip") and its file text, kept as given.
 */
public class Url {

    private String m_Protocol;
    private String m_File;

    /** A location of the given protocol; a zip entry's file text stands in brackets. */
    public Url(String p_Protocol, String p_File) {
        m_Protocol = p_Protocol;
        m_File = p_File;
    }

    /** The "file" location of a local file, by its absolute path. */
    public Url(File p_File) {
        this("file", p_File.getAbsolutePath().replace(File.separatorChar, '/'));
    }

    /** @return the file text as given, brackets included */
    public String getFile() {
        return m_File;
    }

    /** @return the local file, without the brackets of a zip location */
    public File getFileObject() {
        String l_Path = m_File;
        if (l_Path.startsWith("[") && l_Path.indexOf(']') != -1)
            l_Path = l_Path.substring(1, l_Path.indexOf(']'));
        return new File(l_Path);
    }

    /** @return the location of p_Relative below this one */
    public Url getRelativeUrl(String p_Relative) {
        return new Url(m_Protocol, m_File.endsWith("/") ? m_File + p_Relative : m_File + "/" + p_Relative);
    }

    /** @return the last part of the path */
    public String getName() {
        return getFileObject().getName();
    }

    /** @return the protocol and the file text */
    public String getFullName() {
        return m_Protocol + "://" + m_File;
    }

    /** Equal when protocol and file text are. */
    public boolean equals(Object p_Other) {
        return (p_Other instanceof Url) && m_Protocol.equals(((Url) p_Other).m_Protocol)
                && m_File.equals(((Url) p_Other).m_File);
    }

    /** @see #equals(Object) */
    public int hashCode() {
        return m_Protocol.hashCode() * 31 + m_File.hashCode();
    }

    /** @see #getFullName() */
    public String toString() {
        return getFullName();
    }
}
