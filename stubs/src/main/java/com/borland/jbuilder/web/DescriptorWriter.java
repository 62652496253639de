/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.web;

import com.borland.jbuilder.runtime.servlet.ContextDescriptor;

import java.io.OutputStream;

/**
 * Writes the web module's model as a descriptor file.
 */
public interface DescriptorWriter {

    /** Writes the context's model to the stream. */
    void write(ContextDescriptor p_Context, OutputStream p_Out) throws Exception;
}
