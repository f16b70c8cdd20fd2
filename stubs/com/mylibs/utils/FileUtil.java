// Stand-in for the in-house file helper (not served by any registry).
package com.mylibs.utils;

public class FileUtil {
    /**
     * The extension of a file name without its dot: "a/b.png" gives "png", no dot gives "".
     */
    public static String getFileExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot < name.lastIndexOf('/') ? "" : name.substring(dot + 1);
    }

    /**
     * The extension with its dot: "a/b.png" gives ".png".
     */
    public static String getFileExtensionWithSeparator(String name) {
        String extension = getFileExtension(name);
        return extension.isEmpty() ? "" : "." + extension;
    }
}
