package com.lorbedor.presentation.ui.worksheet.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Numbers as reports and fields show them.
 */
public class WorkSheetReportUtils {
    /**
     * A number as typed, without its thousands separators: "1,234.5" gives "1234.5".
     */
    public static String removeWestNumFormat(String value, int dot) {
        return value == null ? "" : value.replace(",", "");
    }

    /**
     * A number with dot decimals and, when asked, thousands separators: 1234.5 with 2 gives
     * "1,234.50". Text that is not a number stays as it is.
     */
    public static String toWestNumFormatWithDotHasK(String value, int dot, boolean hasK) {
        try {
            BigDecimal number = new BigDecimal(removeWestNumFormat(value, dot)).setScale(Math.max(dot, 0), RoundingMode.DOWN);
            StringBuilder pattern = new StringBuilder(hasK ? "#,##0" : "0");
            if (dot > 0) {
                pattern.append('.');
                for (int i = 0; i < dot; i++) {
                    pattern.append('0');
                }
            }
            return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
