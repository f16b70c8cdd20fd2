package com.lorbedor.presentation.util.app;

import java.util.regex.Pattern;

public class PatternUtils {
    /**
     * Whether the whole text matches the regular expression; a null text matches nothing.
     */
    public static boolean patternCompile(String regex, String text) {
        return text != null && Pattern.compile(regex).matcher(text).matches();
    }
}
