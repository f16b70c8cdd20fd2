package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import in.workarounds.bundler.annotations.Utils;
import java.util.ArrayList;

public class AddressBookSelectActivityBundler {

    public static final String TAG = "AddressBookSelectActivityBundler";

    public static Bundle saveState(AddressBookSelectActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AddressBookSelectActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_REQUEST_CODE = "m_request_code";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_KNOWLEDGE_COMPANY_ID = "m_knowledge_company_id";
        String M_SHIELD_CONTACT_LIST = "m_shield_contact_list";
        String M_SELECT_MODE = "m_select_mode";
    }

    public static class Builder {
        private Integer mRequestCode;
        private Class mClass;
        private String mId;
        private String mKnowledgeCompanyId;
        private ArrayList<Contact> mShieldContactList;
        private Integer mSelectMode;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mRequestCode(int mRequestCode) {
            this.mRequestCode = mRequestCode;
            return this;
        }

        public Builder mClass(Class mClass) {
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

        public Builder mShieldContactList(ArrayList<Contact> mShieldContactList) {
            this.mShieldContactList = mShieldContactList;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mRequestCode != null) {
                bundle.putInt(Keys.M_REQUEST_CODE, mRequestCode);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mKnowledgeCompanyId != null) {
                bundle.putString(Keys.M_KNOWLEDGE_COMPANY_ID, mKnowledgeCompanyId);
            }
            if (mShieldContactList != null) {
                bundle.putParcelableArrayList(Keys.M_SHIELD_CONTACT_LIST, mShieldContactList);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddressBookSelectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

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

        public boolean hasMRequestCode() {
            return !isNull() && bundle.containsKey(Keys.M_REQUEST_CODE);
        }

        public int mRequestCode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_REQUEST_CODE, defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "Class", null, TAG) : null;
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

        public ArrayList<Contact> mShieldContactList() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.M_SHIELD_CONTACT_LIST);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public void into(AddressBookSelectActivity object) {
            if (hasMRequestCode()) {
                object.mRequestCode = mRequestCode(object.mRequestCode);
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
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
