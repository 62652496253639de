/* Stand-in for the host IDE's OpenTools API (not the real IDE): an editor view of a node. */
package com.borland.primetime.ide;

/**
 * A view of a node.
 */
public interface NodeViewer {
}
