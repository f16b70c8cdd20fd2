package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * A country or area of a phone field's settings, as JSON. The calling code may come with or
 * without its leading '+', e.g. "86" or "+86".
 */
public class NumberCountryCode {
    @SerializedName("dialCode")
    public String mCountryCode;
}
