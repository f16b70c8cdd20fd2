/*
 * Packs the launch arguments of NewSelectDepartmentActivity into an Intent and reads them back.
 * Callers chain setters on a Builder from build(), then call bundle(), intent() or start(). The
 * receiving side calls parse() on an intent or bundle, then reads single values or calls into() to
 * copy every present value onto the activity's fields. Builder and Parser share only the names in
 * Keys, so a value survives the trip only if both sides use the same key and the same bundle type
 * for it.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class NewSelectDepartmentActivityBundler {
    /**
     * Passed to Utils.silentCast as the tag for the Class and Boolean reads in Parser.
     */
    public static final String TAG = "NewSelectDepartmentActivityBundler";
    /**
     * Returns the given state bundle, or a new empty one when it is null, without writing any
     * field into it; restoreState reads nothing back, so these two methods carry no activity field
     * across recreation.
     */
    public static Bundle saveState(NewSelectDepartmentActivity injectTarget, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(NewSelectDepartmentActivity injectTarget, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent without extras both give a Parser over null, whose has-methods
     * all return false and whose getters return null or the supplied default.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * The argument fields are boxed or reference types so that null means not set, and bundle()
     * leaves out every key whose field is still null.
     */
    public static class Builder {
        /**
         * Both animation ids stay 0 unless set and are handed to overridePendingTransition by
         * start().
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;
        private Boolean mCanCancelSelected;
        private Boolean mHideSelectCurrentDepartment;
        private Boolean mShowAllGroupDepartment;
        private Class mClass;
        private Boolean isMulitipleSelect;
        private String mProjectId;
        private ArrayList<SelectDepartment> mSelectedDepartMents;
        private String mRowId;

        private Builder() {}

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder isMulitipleSelect(boolean isMulitipleSelect) {
            this.isMulitipleSelect = isMulitipleSelect;
            return this;
        }

        public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
            this.mSelectedDepartMents = mSelectedDepartMents;
            return this;
        }

        public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
            this.mCanCancelSelected = mCanCancelSelected;
            return this;
        }

        /**
         * Takes a primitive and boxes it, so after any call the key is written, false included.
         */
        public Builder mHideSelectCurrentDepartment(boolean mHideSelectCurrentDepartment) {
            this.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment;
            return this;
        }

        public Builder mShowAllGroupDepartment(boolean mShowAllGroupDepartment) {
            this.mShowAllGroupDepartment = mShowAllGroupDepartment;
            return this;
        }

        /**
         * ORs into earlier flags instead of replacing them: addFlag(0x10).addFlag(0x04) leaves
         * 0x14.
         */
        public Builder addFlag(int flags) {
            this.flags |= flags;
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
         * Builds a fresh Bundle on each call. mClass and mCanCancelSelected go in as Serializable
         * while the three flag fields go in as plain booleans, which is why Parser reads the first
         * two with getSerializable and the rest with getBoolean.
         */
        public Bundle bundle() {
            Bundle bundle= new Bundle();
            if(null != mProjectId){
                bundle.putString(Keys.M_PROJECT_ID,mProjectId);
            }
            if(null != mClass){
                bundle.putSerializable(Keys.M_CLASS,mClass);
            }
            if(null != mRowId){
                bundle.putString(Keys.M_ROW_ID,mRowId);
            }
            if(null != isMulitipleSelect){
                bundle.putBoolean(Keys.IS_MULITIPLE_SELECT,isMulitipleSelect);
            }
            if(null != mSelectedDepartMents){
                bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS,mSelectedDepartMents);
            }
            if(null != mCanCancelSelected){
                bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED,mCanCancelSelected);
            }
            if(null != mHideSelectCurrentDepartment){
                bundle.putBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT,mHideSelectCurrentDepartment);
            }
            if(null != mShowAllGroupDepartment){
                bundle.putBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT,mShowAllGroupDepartment);
            }
            return bundle;
        }

        /**
         * setFlags replaces the intent's flags with the accumulated value, so every addFlag call
         * must come before this.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewSelectDepartmentActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override needs an Activity, so for any other context the animation
            // values are ignored.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Wraps a possibly null bundle; every read checks for null first, so a Parser over null is
     * usable and reports nothing present.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }
        public boolean hasMProjectId(){return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);}
        /**
         * Returns null both when the bundle is null and when the key is absent; use hasMProjectId
         * to tell the cases apart.
         */
        public String mProjectId(){
            return isNull()? null : bundle.getString(Keys.M_PROJECT_ID);
        }
        public boolean hasMClass(){return !isNull() && bundle.containsKey(Keys.M_CLASS);}
        /**
         * Reads only when the key exists, passing the stored Serializable to Utils.silentCast with
         * the expected type name and a null fallback.
         */
        public Class mClass(){
            return hasMClass()? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class",null , TAG) : null;
        }
        public boolean hasMRowId(){return !isNull() && bundle.containsKey(Keys.M_ROW_ID);}
        public String mRowId(){
            return isNull()? null : bundle.getString(Keys.M_ROW_ID);
        }
        public boolean hasIsMulitipleSelect(){return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);}
        /**
         * Gives defaultValue when the bundle is null, the key is absent, or the stored value is
         * not a boolean: isMulitipleSelect(false) on an empty bundle returns false.
         */
        public boolean isMulitipleSelect(boolean defaultValue){
            return isNull()? defaultValue : bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultValue);
        }
        public boolean hasMSelectedDepartMents(){return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);}
        public ArrayList<SelectDepartment> mSelectedDepartMents(){
            return isNull()? null : bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
        }
        public boolean hasMCanCancelSelected(){return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);}
        public Boolean mCanCancelSelected(){
            return hasMCanCancelSelected()? Utils.silentCast("mCanCancelSelected", bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED), "java.lang.Boolean",null , TAG) : null;
        }
        public boolean hasMHideSelectCurrentDepartment(){return !isNull() && bundle.containsKey(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT);}
        public boolean mHideSelectCurrentDepartment(boolean defaultValue){
            return isNull()? defaultValue : bundle.getBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, defaultValue);
        }
        public boolean hasMShowAllGroupDepartment(){return !isNull() && bundle.containsKey(Keys.M_SHOW_ALL_GROUP_DEPARTMENT);}
        public boolean mShowAllGroupDepartment(boolean defaultValue){
            return isNull()? defaultValue : bundle.getBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, defaultValue);
        }


        /**
         * Copies only values whose key is present, so a field the caller never set keeps the
         * activity's own initial value. For the boolean fields the current field value is the
         * default, so the field is unchanged if the stored value cannot be read as a boolean.
         */
        public void into(NewSelectDepartmentActivity injectTarget) {
            if(hasMProjectId()){
                injectTarget.mProjectId = mProjectId();
            }
            if(hasMClass()){
                injectTarget.mClass = mClass();
            }
            if(hasMRowId()){
                injectTarget.mRowId = mRowId();
            }
            if(hasIsMulitipleSelect()){
                injectTarget.isMulitipleSelect = isMulitipleSelect(injectTarget.isMulitipleSelect);
            }
            if(hasMSelectedDepartMents()){
                injectTarget.mSelectedDepartMents = mSelectedDepartMents();
            }
            if(hasMCanCancelSelected()){
                injectTarget.mCanCancelSelected = mCanCancelSelected();
            }
            if(hasMHideSelectCurrentDepartment()){
                injectTarget.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment(injectTarget.mHideSelectCurrentDepartment);
            }
            if(hasMShowAllGroupDepartment()){
                injectTarget.mShowAllGroupDepartment = mShowAllGroupDepartment(injectTarget.mShowAllGroupDepartment);
            }
        }
    }

    /**
     * Key names shared by Builder and Parser; renaming one makes bundles written under the old
     * name read as absent.
     */
    public interface Keys {
        String M_PROJECT_ID="m_project_id";
        String M_CLASS="m_class";
        String M_ROW_ID="m_row_id";
        String IS_MULITIPLE_SELECT="is_mulitiple_select";
        String M_SELECTED_DEPART_MENTS="m_selected_depart_ments";
        String M_CAN_CANCEL_SELECTED="m_can_cancel_selected";
        String M_HIDE_SELECT_CURRENT_DEPARTMENT="m_hide_select_current_department";
        String M_SHOW_ALL_GROUP_DEPARTMENT="m_show_all_group_department";
    }
}
