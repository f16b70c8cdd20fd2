/*
 * Carries the launch arguments of AddressBookSelectActivity through an Intent's extras. Builder
 * collects optional values, writes only the ones that were set into a Bundle under the Keys names,
 * and builds or starts the Intent with its flags, options and transition. Parser wraps a Bundle or
 * an Intent's extras and reads the same keys back, and its into method copies the present ones
 * onto the activity's fields. Both sides must use the same Keys strings, so a key changed on one
 * side is silently missed by the other. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import in.workarounds.bundler.annotations.Utils;
import java.util.ArrayList;

public class AddressBookSelectActivityBundler {

    /**
     * Tag handed to Utils.silentCast when reading mClass.
     */
    public static final String TAG = "AddressBookSelectActivityBundler";

    /**
     * Adds nothing: returns the given bundle, or a new empty one when it is null, so the result is
     * never null.
     */
    public static Bundle saveState(AddressBookSelectActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing back, matching saveState, which stores nothing.
     */
    public static void restoreState(AddressBookSelectActivity object, Bundle savedInstanceState) {
    }

    /**
     * Extra names shared by Builder.bundle and the Parser readers; m_select_mode and
     * m_max_selectable_count match the names the other address book bundlers use.
     */
    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_KNOWLEDGE_COMPANY_ID = "m_knowledge_company_id";
        String M_SHIELD_CONTACT_LIST = "m_shield_contact_list";
        String M_SELECT_MODE = "m_select_mode";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";
        String M_PROJECT_ID = "m_project_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
    }

    public static class Builder {
        /**
         * Boxed fields start null, which bundle() reads as not set and skips, so an unset int
         * never reaches the extras as 0.
         */
        private Integer mSelectType;
        private Class<?> mClass;
        private String mId;
        private String mKnowledgeCompanyId;
        private ArrayList<Contact> mShieldContactList;
        private Integer mSelectMode;
        private Integer mMaxSelectableCount;
        private WorksheetTemplateControl mWorkSheetControl;
        private String mProjectId;
        private String mWorkSheetId;
        /**
         * Intent flags OR-ed together by addFlag and applied by intent(); 0 until a flag is added.
         */
        private int flags;
        /**
         * Transition resources passed to overridePendingTransition after start; both stay 0 unless
         * set, and 0 there means no animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Optional start options; when null, start uses the one-argument startActivity.
         */
        private Bundle options;

        private Builder() {
        }

        /**
         * Each setter stores its value and returns this, so calls chain; setting one twice keeps
         * the last value.
         */
        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mClass(Class<?> mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mKnowledgeCompanyId(String mKnowledgeCompanyId) {
            this.mKnowledgeCompanyId = mKnowledgeCompanyId;
            return this;
        }

        /**
         * Keeps the caller's list object, not a copy, until bundle() puts it in the extras.
         */
        public Builder mShieldContactList(ArrayList<Contact> mShieldContactList) {
            this.mShieldContactList = mShieldContactList;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }

        public Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
            this.mWorkSheetControl = mWorkSheetControl;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        /**
         * Adds to the flags rather than replacing them: addFlag(1).addFlag(4) leaves flags at 5.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on every call, putting only the non-null values; for example, with
         * only mId set the result holds just the m_id string.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mClass != null) {
                // The Class object is stored as a Serializable, which is why Parser reads it back
                // with getSerializable and a cast.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mKnowledgeCompanyId != null) {
                bundle.putString(Keys.M_KNOWLEDGE_COMPANY_ID, mKnowledgeCompanyId);
            }
            if (mShieldContactList != null) {
                // Contacts go in as a Parcelable list, so Contact must be Parcelable for this put
                // to compile.
                bundle.putParcelableArrayList(Keys.M_SHIELD_CONTACT_LIST, mShieldContactList);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }
            if (mWorkSheetControl != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            return bundle;
        }

        /**
         * Targets AddressBookSelectActivity explicitly; setFlags replaces any intent flags with
         * the accumulated ones.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddressBookSelectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts with or without the options bundle, then applies the enter and exit transition
         * only when context is an Activity; from any other context the transition values are
         * unused.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Reads values back from one Bundle, which may be null; every reader checks isNull first, so a
     * missing bundle yields defaults or null rather than an exception.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * The has methods test key presence, which is how a stored 0 is told apart from a missing
         * key.
         */
        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is absent; getInt also falls
         * back to it when the key holds a non-int value.
         */
        public int mSelectType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other readers, presence is checked first, so without the key this returns
         * null without calling Utils.silentCast.
         */
        public Class<?> mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMKnowledgeCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_KNOWLEDGE_COMPANY_ID);
        }

        public String mKnowledgeCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_KNOWLEDGE_COMPANY_ID);
        }

        public boolean hasMShieldContactList() {
            return !isNull() && bundle.containsKey(Keys.M_SHIELD_CONTACT_LIST);
        }

        /**
         * Null when the bundle or the key is missing.
         */
        public ArrayList<Contact> mShieldContactList() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.M_SHIELD_CONTACT_LIST);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        public int mMaxSelectableCount(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
        }

        public boolean hasMWorkSheetControl() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
        }

        /**
         * The Parcelable read is cast to WorksheetTemplateControl; null when the bundle or key is
         * absent.
         */
        public WorksheetTemplateControl mWorkSheetControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Copies only the keys that are present, so activity fields with no matching extra keep
         * their current values; for ints the current field value doubles as the default.
         */
        public void into(AddressBookSelectActivity object) {
            if (hasMSelectType()) {
                object.mSelectType = mSelectType(object.mSelectType);
            }
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMId()) {
                object.mId = mId();
            }
            if (hasMKnowledgeCompanyId()) {
                object.mKnowledgeCompanyId = mKnowledgeCompanyId();
            }
            if (hasMShieldContactList()) {
                object.mShieldContactList = mShieldContactList();
            }
            if (hasMSelectMode()) {
                object.mSelectMode = mSelectMode(object.mSelectMode);
            }
            if (hasMMaxSelectableCount()) {
                object.mMaxSelectableCount = mMaxSelectableCount(object.mMaxSelectableCount);
            }
            if (hasMWorkSheetControl()) {
                object.mWorkSheetControl = mWorkSheetControl();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
        }
    }

    /**
     * Wraps the bundle as given, including null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one whose getExtras returns null because it has no extras, gives a Parser
     * whose isNull is true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
