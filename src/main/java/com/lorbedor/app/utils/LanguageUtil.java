/*
 * Treats every system language other than Chinese as English.
 */
package com.lorbedor.app.utils;

import java.util.Locale;

public class LanguageUtil {
    public static boolean isSystemEnglish() {
        return !Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
    }
}
