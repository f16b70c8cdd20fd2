package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * The pattern rule of a text field, read from the JSON in its advanced setting. err is the message
 * shown when the text does not match.
 */
public class WorkSheetControlTextRegex {
    @SerializedName("err")
    public String err;
}
