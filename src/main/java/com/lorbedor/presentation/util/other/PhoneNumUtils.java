/*
 * Splits a "+code number" phone string into its calling code and the rest. The code is the longest
 * matching one in the list, otherwise the text before the first space, otherwise 86.
 */
package com.lorbedor.presentation.util.other;

import com.lorbedor.data.model.local.register.CountryCode;
import java.util.List;

/**
 * Phone numbers with their calling code.
 */
public class PhoneNumUtils {
    /**
     * The calling code of a "+code number" phone; "+86 123" gives 86.
     */
    public static CountryCode getCountryByPhone(List<CountryCode> countryCodes, String phone) {
        // Takes the text between the first character and the first space, so "+44 20" gives "44".
        // With no space it is empty. phone must not be null.
        String code = phone.contains(" ") ? phone.substring(1, phone.indexOf(' ')) : "";
        if (countryCodes != null) {
            CountryCode matched = null;
            for (CountryCode countryCode : countryCodes) {
                // The longest matching code wins: with codes 1 and 1242 in the list, "+1242 555"
                // matches both and returns 1242.
                if (phone.startsWith("+" + countryCode.code)
                        && (matched == null || ("" + countryCode.code).length() > ("" + matched.code).length())) {
                    matched = countryCode;
                }
            }
            if (matched != null) {
                return matched;
            }
        }
        CountryCode countryCode = new CountryCode();
        try {
            countryCode.code = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            // Empty or non-numeric code text ends here, so "0123", which has no space, gives 86.
            countryCode.code = 86;
        }
        return countryCode;
    }

    /**
     * The number without its calling code; "+86 123" gives "123".
     */
    public static String getPhoneFromCountryCodePhone(List<CountryCode> countryCodes, String phone) {
        CountryCode countryCode = getCountryByPhone(countryCodes, phone);
        // Example: "+86 123" drops the three characters of "+86", leaving " 123", which trims to
        // "123".
        return phone.substring(("+" + countryCode.code).length()).trim();
    }
}
