package com.lorbedor.domain.viewdata.worksheet.vm;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

/**
 * One entry of a row's change log: who saved the row, when, and each field's old and new value.
 */
public class WorkSheetLogVm {
    @SerializedName("account")
    public Contact mAccount;

    @SerializedName("time")
    public String mTime;

    @SerializedName("changes")
    public ArrayList<Change> mChanges;

    public static class Change {
        @SerializedName("controlName")
        public String mControlName;

        @SerializedName("oldValue")
        public String mOldValue;

        @SerializedName("newValue")
        public String mNewValue;
    }
}
