/* Stand-in for the host IDE's OpenTools API (not the real IDE): where a viewer opens. */
package com.borland.primetime.ide;

/**
 * A window and node that a viewer opens for.
 */
public class Context {
}
