// Stand-in for the in-house string helper (not served by any registry).
package com.mylibs.utils;

public class StringUtil {
    /**
     * True for null, empty or only white space.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
