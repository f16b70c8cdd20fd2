/*
 * Carries the four launch arguments of AppRoleMembersListActivity through an Intent. Builder holds
 * the app detail, the full role list, the current role and the other role, writes the non-null
 * ones into a Bundle under Keys, and starts the activity. Parser reads the values back and copies
 * the ones present into the activity's fields. Builder and Parser share only the key strings, so
 * any key change belongs in Keys. Saving and restoring state store nothing.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import java.util.ArrayList;

public class AppRoleMembersListActivityBundler {

    public static final String TAG = "AppRoleMembersListActivityBundler";

    /**
     * Writes no fields. It returns the given bundle, or a new empty one when that is null, so
     * callers always get a non-null Bundle.
     */
    public static Bundle saveState(AppRoleMembersListActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppRoleMembersListActivity object, Bundle savedInstanceState) {
    }

    /**
     * Extra keys used by both Builder.bundle and Parser, one key per argument field.
     */
    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
        String M_ALL_ROLE_LIST = "m_all_role_list";
        String M_CURRENT_APP_ROLE = "m_current_app_role";
        String M_OTHER_APP_ROLE = "m_other_app_role";
    }

    public static class Builder {
        private AppDetailData mAppDetailData;
        private ArrayList<AppRole> mAllRoleList;
        private AppRole mCurrentAppRole;
        private AppRole mOtherAppRole;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }

        public Builder mAllRoleList(ArrayList<AppRole> mAllRoleList) {
            this.mAllRoleList = mAllRoleList;
            return this;
        }

        public Builder mCurrentAppRole(AppRole mCurrentAppRole) {
            this.mCurrentAppRole = mCurrentAppRole;
            return this;
        }

        public Builder mOtherAppRole(AppRole mOtherAppRole) {
            this.mOtherAppRole = mOtherAppRole;
            return this;
        }

        /**
         * Flags are ORed together, so calls add up: addFlag(1) then addFlag(4) leaves 5. intent
         * sets exactly this value and replaces any flags the Intent already had.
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
         * Null fields are skipped instead of stored, so the parser later reports them as absent.
         * For example, with only mCurrentAppRole set, the bundle holds the single key
         * m_current_app_role.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            if (mAllRoleList != null) {
                bundle.putParcelableArrayList(Keys.M_ALL_ROLE_LIST, mAllRoleList);
            }
            if (mCurrentAppRole != null) {
                bundle.putParcelable(Keys.M_CURRENT_APP_ROLE, mCurrentAppRole);
            }
            if (mOtherAppRole != null) {
                bundle.putParcelable(Keys.M_OTHER_APP_ROLE, mOtherAppRole);
            }
            return bundle;
        }

        /**
         * A fresh bundle is built on each call, so builder changes made after one intent show up
         * in the next.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppRoleMembersListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options go through the two-argument startActivity only when they are set. The transition
         * is overridden only when context is an Activity; if no animations were chosen, both ids
         * are 0.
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

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppDetailData() {
            return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        /**
         * Returns null both when the bundle is null and when the key is absent. Use
         * hasMAppDetailData to tell absence apart from a stored value.
         */
        public AppDetailData mAppDetailData() {
            return isNull() ? null : (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        public boolean hasMAllRoleList() {
            return !isNull() && bundle.containsKey(Keys.M_ALL_ROLE_LIST);
        }

        public ArrayList<AppRole> mAllRoleList() {
            return isNull() ? null : bundle.<AppRole>getParcelableArrayList(Keys.M_ALL_ROLE_LIST);
        }

        public boolean hasMCurrentAppRole() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_APP_ROLE);
        }

        public AppRole mCurrentAppRole() {
            return isNull() ? null : (AppRole) bundle.getParcelable(Keys.M_CURRENT_APP_ROLE);
        }

        public boolean hasMOtherAppRole() {
            return !isNull() && bundle.containsKey(Keys.M_OTHER_APP_ROLE);
        }

        public AppRole mOtherAppRole() {
            return isNull() ? null : (AppRole) bundle.getParcelable(Keys.M_OTHER_APP_ROLE);
        }

        /**
         * Copies only the keys that are present and leaves the other fields unchanged. With the
         * single-key bundle above, only mCurrentAppRole changes.
         */
        public void into(AppRoleMembersListActivity object) {
            if (hasMAppDetailData()) {
                object.mAppDetailData = mAppDetailData();
            }
            if (hasMAllRoleList()) {
                object.mAllRoleList = mAllRoleList();
            }
            if (hasMCurrentAppRole()) {
                object.mCurrentAppRole = mCurrentAppRole();
            }
            if (hasMOtherAppRole()) {
                object.mOtherAppRole = mOtherAppRole();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent without extras both yield a parser over null, whose has methods
     * return false and whose getters return null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
