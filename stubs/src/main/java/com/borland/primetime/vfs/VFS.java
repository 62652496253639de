/* Stand-in for the host IDE's OpenTools API (not the real IDE): file operations on Urls. */
package com.borland.primetime.vfs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The host's virtual file system, here the local one.
 */
public class VFS {

    /** @return true if the file exists */
    public static boolean exists(Url p_Url) {
        return p_Url.getFileObject().exists();
    }

    /** Deletes the file. */
    public static void delete(Url p_Url) throws IOException {
        Files.delete(p_Url.getFileObject().toPath());
    }

    /** Copies a file over the target, whose folder must exist. */
    public static void copy(Url p_From, Url p_To) throws IOException {
        Files.copy(p_From.getFileObject().toPath(), p_To.getFileObject().toPath(),
                   StandardCopyOption.REPLACE_EXISTING);
    }
}
