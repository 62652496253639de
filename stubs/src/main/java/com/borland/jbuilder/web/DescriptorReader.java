/* Stand-in for the host IDE's OpenTools API (not the real IDE). */
package com.borland.jbuilder.web;

import com.borland.jbuilder.runtime.servlet.ContextDescriptor;

import java.io.InputStream;

/**
 * Reads a descriptor file into the web module's model.
 */
public interface DescriptorReader {

    /** Reads the file into the context's model. */
    void read(ContextDescriptor p_Context, InputStream p_In) throws Exception;
}
