/*
 * Packs the launch arguments of AddressBookFragment into a Bundle and unpacks them back into its
 * fields. Builder collects optional values in boxed or reference fields, and bundle() writes only
 * those that were set, under the names in Keys. create() attaches that bundle as the new
 * fragment's arguments. Parser wraps a possibly null Bundle and, through into(), copies each key
 * it finds into the matching fragment field, leaving every other field at whatever the fragment
 * already holds. saveState and restoreState carry no fields, so instance-state handling adds
 * nothing beyond the arguments.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class AddressBookFragmentBundler {
    public static final String TAG = "AddressBookFragmentBundler";
    
    /**
     * Writes nothing: it only guarantees a non-null Bundle, returning the given one unchanged, or
     * a fresh empty one when state is null.
     */
    public static Bundle saveState(AddressBookFragment injectee, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }
    
    /**
     * Has an empty body, so restoring state never changes the fragment; its field values arrive
     * only through Parser.into from the arguments.
     */
    public static void restoreState(AddressBookFragment injectee,
            Bundle state) {
    }
    
    /**
     * These key names are shared by Builder.bundle and Parser, and a value is found only when both
     * use the same string, so changing a name here changes both sides together. Several of these
     * strings are identical to those in AddressBookSearchFragmentBundler.Keys.
     */
    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
        
        String M_SELECT_TYPE = "m_select_type";
        
        String M_CURRENT_COMPANY_ID = "m_current_company_id";
        
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
        
        String M_HIDE_PROJECT_PROFESSION = "m_hide_project_profession";
        
        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";

        String M_PROJECT_ID = "m_project_id";

        String M_WORK_SHEET_ID = "m_work_sheet_id";
    }
    
    public static AddressBookFragmentBundler.Builder build() {
        return new AddressBookFragmentBundler.Builder();
    }
    
    /**
     * Accepts null; the returned Parser then reports every key as absent, and every getter returns
     * its default or null.
     */
    public static AddressBookFragmentBundler.Parser parse(Bundle bundle) {
        return new AddressBookFragmentBundler.Parser(bundle);
    }
    
    
    public static class Parser {
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        /**
         * Every has and get method checks this first, so a null bundle never causes a
         * NullPointerException in this class.
         */
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }
        
        /**
         * The default is returned both when the bundle is null and when the key is missing;
         * Android's getInt also returns it when the key holds a value of another type. Example: an
         * empty bundle with default 0 yields 0.
         */
        public int mSelectMode(int defaultValue) {
            if(!isNull()) {
                return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
            }else {
                return defaultValue;
            }
        }
        
        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }
        
        public int mSelectType(int defaultValue) {
            if(!isNull()) {
                return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
            }else {
                return defaultValue;
            }
        }
        
        public boolean hasMCurrentCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_COMPANY_ID);
        }
        
        /**
         * Takes no default and returns null for a null bundle or a missing key, which is why into
         * tests hasMCurrentCompanyId before assigning.
         */
        public String mCurrentCompanyId() {
            if(!isNull()) {
                return bundle.getString(Keys.M_CURRENT_COMPANY_ID);
            }else {
                return null;
            }
        }
        
        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }
        
        public int mMaxSelectableCount(int defaultValue) {
            if(!isNull()) {
                return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
            }else {
                return defaultValue;
            }
        }
        
        public boolean hasMHideProjectProfession() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_PROJECT_PROFESSION);
        }
        
        public boolean mHideProjectProfession(boolean defaultValue) {
            if(!isNull()) {
                return bundle.getBoolean(Keys.M_HIDE_PROJECT_PROFESSION, defaultValue);
            }else {
                return defaultValue;
            }
        }
        
        public boolean hasMWorkSheetControl() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
        }
        
        /**
         * Returns the stored WorksheetTemplateControl, or null when the bundle or the key is
         * missing.
         */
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
         * Each field is assigned only when its key is present, so fields not in the bundle keep
         * the fragment's initial values. For the primitive fields the current field value is
         * passed as the default, and that value is what remains if the stored entry has the wrong
         * type. Example: a bundle built with only mSelectType(10) sets mSelectType to 10 and
         * leaves the other seven fields untouched.
         */
        public void into(AddressBookFragment injectee) {
            if(hasMSelectMode()) {
                injectee.mSelectMode = mSelectMode(injectee.mSelectMode);
            }
            if(hasMSelectType()) {
                injectee.mSelectType = mSelectType(injectee.mSelectType);
            }
            if(hasMCurrentCompanyId()) {
                injectee.mCurrentCompanyId = mCurrentCompanyId();
            }
            if(hasMMaxSelectableCount()) {
                injectee.mMaxSelectableCount = mMaxSelectableCount(injectee.mMaxSelectableCount);
            }
            if(hasMHideProjectProfession()) {
                injectee.mHideProjectProfession = mHideProjectProfession(injectee.mHideProjectProfession);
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
         * Boxed types let null mean "not set", which is distinct from 0 or false, so an unset
         * value is left out of the bundle rather than written as a default.
         */
        private Integer mSelectMode;
        
        private Integer mSelectType;
        
        private String mCurrentCompanyId;
        
        private Integer mMaxSelectableCount;
        
        private Boolean mHideProjectProfession;
        
        private WorksheetTemplateControl mWorkSheetControl;

        private String mProjectId;

        private String mWorkSheetId;

        private Builder() {
        }

        public AddressBookFragmentBundler.Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }
        
        public AddressBookFragmentBundler.Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }
        
        public AddressBookFragmentBundler.Builder mCurrentCompanyId(String mCurrentCompanyId) {
            this.mCurrentCompanyId = mCurrentCompanyId;
            return this;
        }
        
        public AddressBookFragmentBundler.Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }
        
        public AddressBookFragmentBundler.Builder mHideProjectProfession(boolean mHideProjectProfession) {
            this.mHideProjectProfession = mHideProjectProfession;
            return this;
        }
        
        public AddressBookFragmentBundler.Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
            this.mWorkSheetControl = mWorkSheetControl;
            return this;
        }

        public AddressBookFragmentBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public AddressBookFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        /**
         * Builds a new Bundle on each call. Null values are skipped, so passing null to
         * mCurrentCompanyId, mWorkSheetControl, mProjectId or mWorkSheetId is the same as never
         * calling them, and the matching Parser has-method then reports false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mSelectMode != null)
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            if(mSelectType != null)
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            if(mCurrentCompanyId != null)
                bundle.putString(Keys.M_CURRENT_COMPANY_ID, mCurrentCompanyId);
            if(mMaxSelectableCount != null)
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            if(mHideProjectProfession != null)
                bundle.putBoolean(Keys.M_HIDE_PROJECT_PROFESSION, mHideProjectProfession);
            if(mWorkSheetControl != null)
                bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
            if (mProjectId != null)
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mWorkSheetId != null)
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            return bundle;
        }
        
        /**
         * Creates a fresh fragment on each call with a new bundle as its arguments, so one builder
         * can create several fragments with the same values.
         */
        public AddressBookFragment create() {
            AddressBookFragment fragment = new AddressBookFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
