/* Stand-in for the host IDE's OpenTools API (not the real IDE): Java source that a wizard writes. */
package com.borland.jbuilder.jot;

/**
 * The Java file that declares a class being written.
 */
public class JotSourceFile {
}
