/* Stand-in for the host IDE's OpenTools API (not the real IDE): the saved libraries. */
package com.borland.jbuilder.paths;

import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.HashMap;

/**
 * The libraries and JDKs that the IDE knows.
 */
public class PathSetManager {

    private static HashMap s_Libraries = new HashMap();

    /** @return the saved library of that name, or a new unsaved one */
    public static PathSet getLibrary(String p_Name) {
        PathSet l_Library = findLibrary(p_Name);
        return l_Library != null ? l_Library : new PathSet(p_Name);
    }

    /** @return the saved library of that name, or null */
    public static PathSet findLibrary(String p_Name) {
        return (PathSet) s_Libraries.get(p_Name);
    }

    /** @return the JDK that runs the IDE, whatever the name */
    public static JDKPathSet getJDK(String p_Name) {
        return new JDKPathSet(p_Name, new Url(new File(System.getProperty("java.home"))));
    }

    static void save(PathSet p_Library) {
        s_Libraries.put(p_Library.getName(), p_Library);
    }

    static void delete(String p_Name) {
        s_Libraries.remove(p_Name);
    }
}
