/*
 * Moves the launch arguments of WorkSheetCustomFilterActivity through Intent extras. Builder
 * setters record values, and bundle(), intent() or start() write each non-null one under its Keys
 * name. On the receiving side, parse() wraps the extras in a Parser, and into() copies back only
 * the keys that are present. saveState and restoreState keep nothing across recreation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import java.util.ArrayList;

/**
 * Holds no state of its own; it only groups the key names, Builder and Parser.
 */
public class WorkSheetCustomFilterActivityBundler {

    public static final String TAG = "WorkSheetCustomFilterActivityBundler";

    /**
     * Writes no keys: it returns the given Bundle, or a new empty one when given null, so the
     * result is never null.
     */
    public static Bundle saveState(WorkSheetCustomFilterActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetCustomFilterActivity object, Bundle savedInstanceState) {
    }

    /**
     * Extra names shared by Builder.bundle and Parser. If only one side is renamed, Parser reports
     * the key as absent and into leaves the field unchanged.
     */
    public interface Keys {
        String M_FILTER_ID = "m_filter_id";
        String M_TYPE = "m_type";
        String M_CAN_EDIT_PUBLIC = "m_can_edit_public";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_PROJECT_ID = "m_project_id";
        String M_APP_ID = "m_app_id";
        String M_ITEMS = "m_items";
    }

    /**
     * Boxed Integer and Boolean fields mean null is "never set", so an explicit 0 or false still
     * reaches the receiver and its hasX check returns true.
     */
    public static class Builder {
        private String mFilterId;
        private Integer mType;
        private Boolean mCanEditPublic;
        private String mWorkSheetId;
        private String mProjectId;
        private String mAppId;
        private ArrayList<WorkSheetFilterItem> mItems;
        /**
         * Combined with bitwise OR by addFlag, e.g. addFlag(4) then addFlag(8) gives 12.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mFilterId(String mFilterId) {
            this.mFilterId = mFilterId;
            return this;
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mCanEditPublic(boolean mCanEditPublic) {
            this.mCanEditPublic = mCanEditPublic;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mItems(ArrayList<WorkSheetFilterItem> mItems) {
            this.mItems = mItems;
            return this;
        }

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
         * Builds a new Bundle on each call and skips null fields, so a Bundle from a fresh Builder
         * has no keys at all.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFilterId != null) {
                bundle.putString(Keys.M_FILTER_ID, mFilterId);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mCanEditPublic != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT_PUBLIC, mCanEditPublic);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mItems != null) {
                bundle.putParcelableArrayList(Keys.M_ITEMS, mItems);
            }
            return bundle;
        }

        /**
         * setFlags replaces the new Intent's flags with the accumulated ones, which are 0 when
         * addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetCustomFilterActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Builds the intent through intent() on every call; options are used only when set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so for any other Context the two
            // resource ids are ignored.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Holds the Bundle as given, possibly null, and checks isNull in each method, so empty extras
     * give false from every hasX and null or the caller's default from every getter.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMFilterId() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_ID);
        }

        public String mFilterId() {
            return isNull() ? null : bundle.getString(Keys.M_FILTER_ID);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * Bundle.getInt cannot return null, so the caller supplies the fallback, e.g. mType(3) on
         * extras without m_type returns 3.
         */
        public int mType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMCanEditPublic() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT_PUBLIC);
        }

        public boolean mCanEditPublic(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_CAN_EDIT_PUBLIC, defaultValue);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMItems() {
            return !isNull() && bundle.containsKey(Keys.M_ITEMS);
        }

        public ArrayList<WorkSheetFilterItem> mItems() {
            return isNull() ? null : bundle.<WorkSheetFilterItem>getParcelableArrayList(Keys.M_ITEMS);
        }

        /**
         * Only keys that are present overwrite fields. The int and boolean fields pass their
         * current value as the default, so a key holding another type leaves them unchanged.
         */
        public void into(WorkSheetCustomFilterActivity object) {
            if (hasMFilterId()) {
                object.mFilterId = mFilterId();
            }
            if (hasMType()) {
                object.mType = mType(object.mType);
            }
            if (hasMCanEditPublic()) {
                object.mCanEditPublic = mCanEditPublic(object.mCanEditPublic);
            }
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMItems()) {
                object.mItems = mItems();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, and an Intent whose getExtras is null, both give a Parser whose isNull is
     * true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
