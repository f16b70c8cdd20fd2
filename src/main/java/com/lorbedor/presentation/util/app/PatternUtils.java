package com.lorbedor.presentation.util.app;

import java.util.regex.Pattern;

/**
 * Text clean-up for searches, and matching texts against patterns.
 */
public class PatternUtils {
    public static String formatOcrSearchValue(String value) {
        return value == null ? "" : value.replaceAll("\\s+", "");
    }

    /**
     * Whether the whole text matches the regular expression; a null text matches nothing.
     */
    public static boolean patternCompile(String regex, String text) {
        return text != null && Pattern.compile(regex).matcher(text).matches();
    }
}
