/* Stand-in for the host IDE's OpenTools API (not the real IDE): a descriptor file of an EJB module. */
package com.borland.jbuilder.enterprise.ejb;

/**
 * A deployment descriptor file: its name, bytes and time.
 */
public class DeploymentDescriptor {

    private String m_Name;
    private byte[] m_Bytes;
    private long m_Timestamp;

    /** A descriptor of the file name. */
    public DeploymentDescriptor(String p_Name) {
        m_Name = p_Name;
    }

    /** @return the file name */
    public String getName() {
        return m_Name;
    }

    /** @return the content */
    public byte[] getBytes() {
        return m_Bytes;
    }

    /** Sets the content. */
    public void setBytes(byte[] p_Bytes) {
        m_Bytes = p_Bytes;
    }

    /** @return when the content was made, in milliseconds */
    public long getTimestamp() {
        return m_Timestamp;
    }

    /** Sets when the content was made. */
    public void setTimestamp(long p_Timestamp) {
        m_Timestamp = p_Timestamp;
    }
}
