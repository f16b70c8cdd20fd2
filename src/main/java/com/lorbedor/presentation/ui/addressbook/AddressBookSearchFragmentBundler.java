/*
 * Moves the four launch arguments of AddressBookSearchFragment between the fragment and a Bundle:
 * the select type, the worksheet control, the project id and the worksheet id. Builder records the
 * values that were set, bundle() writes just those, and create() makes the fragment with them as
 * its arguments. Later, Parser.into copies back only the keys that are present. Its key strings
 * match the same-named keys of AddressBookFragmentBundler, so a bundle made for one fragment
 * exposes these four values to the other's parser.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class AddressBookSearchFragmentBundler {
    public static final String TAG = "AddressBookSearchFragmentBundler";

    /**
     * Returns the given bundle untouched, or a new empty one for null; no field is saved.
     */
    public static Bundle saveState(AddressBookSearchFragment injectee, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }
    
    /**
     * Does nothing, so a restored fragment gets its values only from its arguments, through
     * Parser.
     */
    public static void restoreState(AddressBookSearchFragment injectee,
            Bundle state) {
    }
    
    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";

        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";

        String M_PROJECT_ID = "m_project_id";

        String M_WORK_SHEET_ID = "m_work_sheet_id";
    }
    
    public static AddressBookSearchFragmentBundler.Builder build() {
        return new AddressBookSearchFragmentBundler.Builder();
    }
    
    public static AddressBookSearchFragmentBundler.Parser parse(Bundle bundle) {
        return new AddressBookSearchFragmentBundler.Parser(bundle);
    }
    
    
    public static class Parser {
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }
        
        /**
         * Returns defaultValue for a null bundle or a missing key. The search fragment treats only
         * 10 and 15 as group searches, so a missing type read with default 0 gives a contact
         * search.
         */
        public int mSelectType(int defaultValue) {
            if(!isNull()) {
                return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
            }else {
                return defaultValue;
            }
        }

        public boolean hasMWorkSheetControl() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
        }

        public WorksheetTemplateControl mWorkSheetControl() {
            if(!isNull()) {
                return bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
            }else {
                return null;
            }
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if(!isNull()) {
                return bundle.getString(Keys.M_PROJECT_ID);
            }else {
                return null;
            }
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if(!isNull()) {
                return bundle.getString(Keys.M_WORK_SHEET_ID);
            }else {
                return null;
            }
        }

        /**
         * Only keys found in the bundle are assigned. mSelectType passes its current value as the
         * fallback, and the three reference fields keep their current values when absent, which
         * for fields never set is null.
         */
        public void into(AddressBookSearchFragment injectee) {
            if(hasMSelectType()) {
                injectee.mSelectType = mSelectType(injectee.mSelectType);
            }
            if(hasMWorkSheetControl()) {
                injectee.mWorkSheetControl = mWorkSheetControl();
            }
            if(hasMProjectId()) {
                injectee.mProjectId = mProjectId();
            }
            if(hasMWorkSheetId()) {
                injectee.mWorkSheetId = mWorkSheetId();
            }
        }
    }
    
    public static class Builder {
        /**
         * Declared as Integer rather than int, so an unset type is left out of the bundle instead
         * of being written as 0.
         */
        private Integer mSelectType;

        private WorksheetTemplateControl mWorkSheetControl;

        private String mProjectId;

        private String mWorkSheetId;

        private Builder() {
        }

        public AddressBookSearchFragmentBundler.Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public AddressBookSearchFragmentBundler.Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
            this.mWorkSheetControl = mWorkSheetControl;
            return this;
        }

        public AddressBookSearchFragmentBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public AddressBookSearchFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        /**
         * Null references are skipped, so a fragment created without mWorkSheetControl gets no
         * such key and its field stays null; needFilterControlUser in the fragment checks for
         * exactly that case.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mSelectType != null)
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            if(mWorkSheetControl != null)
                bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
            if(mProjectId != null)
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mWorkSheetId != null)
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            return bundle;
        }
        
        /**
         * Each call makes a new fragment carrying a fresh Bundle from bundle().
         */
        public AddressBookSearchFragment create() {
            AddressBookSearchFragment fragment = new AddressBookSearchFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
