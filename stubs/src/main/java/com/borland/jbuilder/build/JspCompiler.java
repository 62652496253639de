/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.build;

/**
 * Compiles the JSPs of a web module.
 */
public interface JspCompiler {
}
