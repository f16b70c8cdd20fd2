package com.lorbedor.presentation.util.app;

/**
 * Text clean-up for searches.
 */
public class PatternUtils {
    public static String formatOcrSearchValue(String value) {
        return value == null ? "" : value.replaceAll("\\s+", "");
    }
}
