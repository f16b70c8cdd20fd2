package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;

import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

import java.util.List;

/**
 * Helpers for worksheet fields.
 */
public class WorkSheetControlUtils {

    /**
     * The first country whose calling code is the given one, which may have a leading '+': "+44"
     * and "44" both find the United Kingdom. Null when none has it.
     */
    public static CountryCodeVM getCountryCodeById(List<CountryCodeVM> items, String countryCode) {
        if (items == null || TextUtils.isEmpty(countryCode)) {
            return null;
        }
        String code = countryCode.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        for (CountryCodeVM item : items) {
            Object data = item.getData();
            if (data instanceof CountryCode && code.equals(String.valueOf(((CountryCode) data).code))) {
                return item;
            }
        }
        return null;
    }

    /**
     * The text without the byte order marks (U+FEFF) that scanned texts can carry; null stays null.
     */
    public static String removeTextUEFF(String text) {
        return text == null ? null : text.replace("\uFEFF", "");
    }
}
