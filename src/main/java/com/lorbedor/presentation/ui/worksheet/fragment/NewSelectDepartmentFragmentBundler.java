/*
 * Carries the seven launch options of NewSelectDepartmentFragment into an Android Bundle and back
 * out. Builder collects values through chained setters. Its bundle() writes only the values that
 * were set, and create() makes a fresh fragment with that bundle as its arguments. Parser wraps a
 * bundle that may be null and offers a presence check and a getter for each key. Its into copies
 * only the keys that are present onto the fragment's fields, so absent options keep whatever the
 * fragment already holds. saveState and restoreState write and read no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class NewSelectDepartmentFragmentBundler {
  /**
   * Passed to Utils.silentCast as its tag argument in mCanCancelSelected().
   */
  public static final String TAG = "NewSelectDepartmentFragmentBundler";

  public static Bundle saveState(NewSelectDepartmentFragment target, Bundle state) {
    if (state == null) {state = new Bundle();}
    return state;
  }

  public static void restoreState(NewSelectDepartmentFragment target, Bundle state) {}

  /**
   * Builder.bundle writes and Parser reads under these same strings, so a key only arrives if both
   * sides use the identical text.
   */
  public interface Keys {
    String M_COMPANY_ID = "m_company_id";
    String IS_MULITIPLE_SELECT = "is_mulitiple_select";
    String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
    String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
    String M_PARENT_DEPART_ID = "m_parent_depart_id";
    String M_HIDE_SELECT_CURRENT_DEPARTMENT = "m_hide_select_current_department";
    String M_SHOW_ALL_GROUP_DEPARTMENT = "m_show_all_group_department";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mCompanyId;

    /**
     * The fields are boxed so that null means the setter was never called, and bundle() then
     * leaves that key out. The boolean setters box their argument, so once one is called its key
     * is always written, even for false.
     */
    private Boolean isMulitipleSelect;

    private ArrayList<SelectDepartment> mSelectedDepartMents;

    /**
     * This is the only flag whose setter takes a Boolean, so passing null explicitly also leaves
     * the key out.
     */
    private Boolean mCanCancelSelected;

    private String mParentDepartId;

    private Boolean mHideSelectCurrentDepartment;

    private Boolean mShowAllGroupDepartment;

    /**
     * Used internally for creating bundler object
     */
    private Builder() {
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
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

    public Builder mParentDepartId(String mParentDepartId) {
      this.mParentDepartId = mParentDepartId;
      return this;
    }

    public Builder mHideSelectCurrentDepartment(boolean mHideSelectCurrentDepartment) {
      this.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment;
      return this;
    }

    public Builder mShowAllGroupDepartment(boolean mShowAllGroupDepartment) {
      this.mShowAllGroupDepartment = mShowAllGroupDepartment;
      return this;
    }

    /**
     * Example: build().mCompanyId("c1").isMulitipleSelect(false).bundle() holds exactly two keys,
     * m_company_id and is_mulitiple_select=false. The five unset fields add nothing.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mCompanyId != null) {bundle.putString(Keys.M_COMPANY_ID, mCompanyId);}
      if (isMulitipleSelect != null) {bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);}
      // putParcelableArrayList requires SelectDepartment to be Parcelable for this call to
      // compile.
      if (mSelectedDepartMents != null) {bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);}
      // This value is written as a Serializable rather than with putBoolean, so it must be read
      // back with getSerializable, as Parser.mCanCancelSelected does.
      if (mCanCancelSelected != null) {bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);}
      if (mParentDepartId != null) {bundle.putString(Keys.M_PARENT_DEPART_ID, mParentDepartId);}
      if (mHideSelectCurrentDepartment != null) {bundle.putBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, mHideSelectCurrentDepartment);}
      if (mShowAllGroupDepartment != null) {bundle.putBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, mShowAllGroupDepartment);}
      return bundle;
    }

    public NewSelectDepartmentFragment create() {
      NewSelectDepartmentFragment fragment = new NewSelectDepartmentFragment();
      // The fragment receives its options only through setArguments. They reach its fields when a
      // Parser's into is applied to it.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {

    private Bundle bundle;

    /**
     * @param bundle bundle instance
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter and presence check tests this first. A Parser over a null bundle therefore
     * returns null, false or the passed fallback instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      if (isNull()) {return null;}
      return bundle.getString(Keys.M_COMPANY_ID);
    }


    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * The argument is the fallback. It is returned when the bundle is null, or when the key is
     * missing or holds something other than a boolean.
     */
    public boolean isMulitipleSelect(boolean isMulitipleSelect) {
      if (!isNull()) {return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);}
      return isMulitipleSelect;
    }


    public boolean hasMSelectedDepartMents() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
    }

    public ArrayList<SelectDepartment> mSelectedDepartMents() {
      if (isNull()) {return null;}
      return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
    }


    public boolean hasMCanCancelSelected() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
    }

    public Boolean mCanCancelSelected() {
      // Unlike the String getters, this one checks for the key itself, so an absent key gives null
      // before getSerializable is called.
      if (!hasMCanCancelSelected()) {return null;}
      Object object = bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED);
      // The raw Serializable goes through Utils.silentCast, with the expected type name and a null
      // fallback, rather than a direct cast.
      return Utils.silentCast("mCanCancelSelected", object, "java.lang.Boolean", null, TAG);
    }

    public boolean hasMParentDepartId() {
      return !isNull() && bundle.containsKey(Keys.M_PARENT_DEPART_ID);
    }

    public String mParentDepartId() {
      if (isNull()) {return null;}
      return bundle.getString(Keys.M_PARENT_DEPART_ID);
    }

    public boolean hasMHideSelectCurrentDepartment() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT);
    }

    public boolean mHideSelectCurrentDepartment(boolean mHideSelectCurrentDepartment) {
      if (!isNull()) {return bundle.getBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, mHideSelectCurrentDepartment);}
      return mHideSelectCurrentDepartment;
    }

    public boolean hasMShowAllGroupDepartment() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_ALL_GROUP_DEPARTMENT);
    }

    public boolean mShowAllGroupDepartment(boolean mShowAllGroupDepartment) {
      if (!isNull()) {return bundle.getBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, mShowAllGroupDepartment);}
      return mShowAllGroupDepartment;
    }

    /**
     * Each field is assigned only when its key is present, and the primitive reads pass the
     * fragment's current value as the fallback. Example: a bundle holding only m_parent_depart_id
     * sets mParentDepartId and leaves the other six fields as they were.
     */
    public void into(NewSelectDepartmentFragment target) {
      if (hasMCompanyId()) {target.mCompanyId = mCompanyId();}
      if (hasIsMulitipleSelect()) {target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);}
      if (hasMSelectedDepartMents()) {target.mSelectedDepartMents = mSelectedDepartMents();}
      if (hasMCanCancelSelected()) {target.mCanCancelSelected = mCanCancelSelected();}
      if (hasMParentDepartId()) {target.mParentDepartId = mParentDepartId();}
      if (hasMHideSelectCurrentDepartment()) {target.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment(target.mHideSelectCurrentDepartment);}
      if (hasMShowAllGroupDepartment()) {target.mShowAllGroupDepartment = mShowAllGroupDepartment(target.mShowAllGroupDepartment);}
    }

  }

}
