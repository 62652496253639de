/* Stand-in for the host IDE's OpenTools API (not the real IDE): a time-out. */
package com.borland.primetime.util;

/**
 * A time-out that starts when it is made.
 */
public class Wait {

    private long m_End;

    /** A time-out of p_Millis milliseconds from now. */
    public Wait(long p_Millis) {
        m_End = System.currentTimeMillis() + p_Millis;
    }

    /** @return true once the time is up */
    public boolean done() {
        return System.currentTimeMillis() >= m_End;
    }
}
