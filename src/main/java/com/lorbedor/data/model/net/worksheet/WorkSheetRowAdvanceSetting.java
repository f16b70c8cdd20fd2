package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The "advancedSetting" object of a worksheet field or filter. The server sends every value as a
 * string: flags as "1" or "0", and lists or objects as JSON text. parse() turns the scan flag, the
 * submit flag and the default sources into the transient fields below; callers run it before
 * reading them.
 */
public class WorkSheetRowAdvanceSetting implements Parcelable {
    @SerializedName("prefix")
    public String prefix;

    @SerializedName("suffix")
    public String suffix;

    // "1" when the field can be filled by scanning a code
    @SerializedName("scaninput")
    String mScanInput;

    // "1" when the required check runs only on submit
    @SerializedName("inputsubmit")
    String mInputSubmit;

    /**
     * JSON array of WorkSheetFilterItem: the dynamic filter of a relation field.
     */
    @SerializedName("filters")
    public String filters;

    // "1" when a number must stay in its min/max range
    @SerializedName("checkrange")
    public String checkrange;

    @SerializedName("min")
    public String min;

    @SerializedName("max")
    public String max;

    // "1" when a negative day count shows as empty
    @SerializedName("hideneg")
    public String mHideNeg;

    // "1" date minus today, "2" today minus date
    @SerializedName("dateformulatype")
    public String mDateFormulatype;

    // "1" when users may add options of their own
    @SerializedName("allowadd")
    public String allowadd;

    // empty or "1" allows removing a related record, "0" forbids it
    @SerializedName("allowcancel")
    public String allowcancelRelevance;

    /**
     * JSON object of WorkSheetControlTextRegex: the pattern a text field must match.
     */
    @SerializedName("regex")
    public String regex;

    // JSON text of the users a member field may pick from
    @SerializedName("userrange")
    public String mUserRange;

    /**
     * JSON object of NumberCountryCode: the area a phone field starts with.
     */
    @SerializedName("defaultarea")
    public String defaultarea;

    // JSON array of DefSource: where the default value comes from
    @SerializedName("defsource")
    String mDefSource;

    /**
     * JSON arrays of NumberCountryCode: the areas a phone field allows, and those listed first.
     */
    @SerializedName("allowcountries")
    public String mAllowSelectCountries;

    @SerializedName("commcountries")
    public String mCommSelectCountries;

    // "2" when a filter allows several values
    @SerializedName("allowitem")
    public String allowitem;

    // The preset date ranges a date filter offers, a JSON list of codes.
    @SerializedName("daterange")
    public String dateRange;

    // "1" when a filter may be filled by scanning
    @SerializedName("allowscan")
    public String allowscan;

    /**
     * Filled by parse(); skipped by Gson and not parcelled.
     */
    public transient boolean scanInput;
    public transient boolean inputSubmit;
    public transient ArrayList<DefSource> defSourceList;

    public WorkSheetRowAdvanceSetting() {
    }

    /**
     * Reads the flags and the default sources from their JSON strings. Unparsable sources leave
     * defSourceList empty.
     */
    public void parse() {
        scanInput = "1".equals(mScanInput);
        inputSubmit = "1".equals(mInputSubmit);
        defSourceList = new ArrayList<>();
        if (!TextUtils.isEmpty(mDefSource)) {
            try {
                ArrayList<DefSource> list = new Gson().fromJson(mDefSource, new TypeToken<ArrayList<DefSource>>() {
                }.getType());
                if (list != null) {
                    defSourceList = list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean needValidRegex() {
        return !TextUtils.isEmpty(regex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the strings are written; parse() rebuilds the rest. The Parcel constructor reads them
     * back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prefix);
        dest.writeString(this.suffix);
        dest.writeString(this.mScanInput);
        dest.writeString(this.mInputSubmit);
        dest.writeString(this.filters);
        dest.writeString(this.checkrange);
        dest.writeString(this.min);
        dest.writeString(this.max);
        dest.writeString(this.mHideNeg);
        dest.writeString(this.mDateFormulatype);
        dest.writeString(this.dateRange);
        dest.writeString(this.allowadd);
        dest.writeString(this.allowcancelRelevance);
        dest.writeString(this.regex);
        dest.writeString(this.mUserRange);
        dest.writeString(this.defaultarea);
        dest.writeString(this.mDefSource);
        dest.writeString(this.mAllowSelectCountries);
        dest.writeString(this.mCommSelectCountries);
        dest.writeString(this.allowitem);
        dest.writeString(this.allowscan);
    }

    protected WorkSheetRowAdvanceSetting(Parcel in) {
        this.prefix = in.readString();
        this.suffix = in.readString();
        this.mScanInput = in.readString();
        this.mInputSubmit = in.readString();
        this.filters = in.readString();
        this.checkrange = in.readString();
        this.min = in.readString();
        this.max = in.readString();
        this.mHideNeg = in.readString();
        this.mDateFormulatype = in.readString();
        this.dateRange = in.readString();
        this.allowadd = in.readString();
        this.allowcancelRelevance = in.readString();
        this.regex = in.readString();
        this.mUserRange = in.readString();
        this.defaultarea = in.readString();
        this.mDefSource = in.readString();
        this.mAllowSelectCountries = in.readString();
        this.mCommSelectCountries = in.readString();
        this.allowitem = in.readString();
        this.allowscan = in.readString();
    }

    public static final Creator<WorkSheetRowAdvanceSetting> CREATOR = new Creator<WorkSheetRowAdvanceSetting>() {
        @Override
        public WorkSheetRowAdvanceSetting createFromParcel(Parcel source) {
            return new WorkSheetRowAdvanceSetting(source);
        }

        @Override
        public WorkSheetRowAdvanceSetting[] newArray(int size) {
            return new WorkSheetRowAdvanceSetting[size];
        }
    };
}
