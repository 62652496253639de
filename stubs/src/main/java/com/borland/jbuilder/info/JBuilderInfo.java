/* Stand-in for the host IDE's OpenTools API (not the real IDE): the IDE's edition. */
package com.borland.jbuilder.info;

/**
 * What the running IDE is.
 */
public class JBuilderInfo {

    /**
     * The edition (purchase) check. This stand-in is no Enterprise edition: always false.
     * @return false
     */
    public static boolean isEnterpriseEnabled() {
        return false;
    }
}
