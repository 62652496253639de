/* Stand-in for the host IDE's OpenTools API (not the real IDE): a page of a properties dialog. */
package com.borland.primetime.properties;

/**
 * A page of a properties dialog.
 */
public class PropertyPage {
}
