// Stand-in for the in-house string helper (not served by any registry).
package com.mylibs.utils;

import android.net.Uri;
import android.text.TextUtils;

public class StringUtil {
    /**
     * The "name=value" pairs of the link's query, or null when it has none (or is no hierarchical
     * link at all).
     */
    public static String[] getParams(Uri uri) {
        if (uri == null || !uri.isHierarchical() || TextUtils.isEmpty(uri.getEncodedQuery())) {
            return null;
        }
        return uri.getEncodedQuery().split("&");
    }

    /**
     * True for null, empty or only white space.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
