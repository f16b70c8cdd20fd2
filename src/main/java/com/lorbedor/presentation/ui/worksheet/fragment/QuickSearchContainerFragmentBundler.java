/*
 * Packs the five launch arguments of QuickSearchContainerFragment into an Android Bundle and
 * unpacks them again. Builder gathers values through chained setters. Its bundle() writes only
 * those that were set, and create() returns a new fragment with that bundle as its arguments.
 * Parser reads a bundle that may be null, with a presence check and a getter for each key. Its
 * into assigns the present values to the fragment's @Arg fields. saveState and restoreState keep
 * no extra state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class QuickSearchContainerFragmentBundler {
  public static final String TAG = "QuickSearchContainerFragmentBundler";

  public static Bundle saveState(QuickSearchContainerFragment target, Bundle state) {
    if (state == null) {state = new Bundle();}
    return state;
  }

  public static void restoreState(QuickSearchContainerFragment target, Bundle state) {}

  /**
   * Builder.bundle and Parser share these keys, and the strings must match on both sides for an
   * argument to arrive.
   */
  public interface Keys {
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_APP_ID = "m_app_id";
    String M_PROJECT_ID = "m_project_id";
    String M_PERMISSION_TYPE = "m_permission_type";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private WorkSheetView mWorkSheetView;

    private String mWorkSheetId;

    private String mAppId;

    private String mProjectId;

    /**
     * The value is boxed so that null marks it as unset. The int setter boxes its argument, so
     * calling it with 0 still writes the key.
     */
    private Integer mPermissionType;

    /**
     * Used internally for creating bundler object
     */
    private Builder() {
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mPermissionType(int mPermissionType) {
      this.mPermissionType = mPermissionType;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // WorkSheetView is stored with putParcelable, so it must implement Parcelable for this to
      // compile.
      if (mWorkSheetView != null) {bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);}
      if (mWorkSheetId != null) {bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);}
      if (mAppId != null) {bundle.putString(Keys.M_APP_ID, mAppId);}
      if (mProjectId != null) {bundle.putString(Keys.M_PROJECT_ID, mProjectId);}
      // The value is unboxed only after the null check, so an unset permission type never reaches
      // putInt.
      if (mPermissionType != null) {bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);}
      return bundle;
    }

    public QuickSearchContainerFragment create() {
      QuickSearchContainerFragment fragment = new QuickSearchContainerFragment();
      // Arguments travel only through setArguments and reach the fields when into is applied.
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
     * Every getter and presence check tests this first, so a null bundle yields null, false or the
     * passed fallback.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) {return null;}
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {return null;}
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {return null;}
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {return null;}
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMPermissionType() {
      return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
    }

    /**
     * The argument is the fallback for a null bundle, or for a key that is missing or holds
     * something other than an int.
     */
    public int mPermissionType(int mPermissionType) {
      if (!isNull()) {return bundle.getInt(Keys.M_PERMISSION_TYPE, mPermissionType);}
      return mPermissionType;
    }

    /**
     * Only present keys overwrite fields. Example: a bundle built with mWorkSheetId("w1") alone
     * sets mWorkSheetId to "w1" and leaves mPermissionType at its prior value, 0 on a new
     * fragment. The other fields stay untouched.
     */
    public void into(QuickSearchContainerFragment target) {
      if (hasMWorkSheetView()) {target.mWorkSheetView = mWorkSheetView();}
      if (hasMWorkSheetId()) {target.mWorkSheetId = mWorkSheetId();}
      if (hasMAppId()) {target.mAppId = mAppId();}
      if (hasMProjectId()) {target.mProjectId = mProjectId();}
      if (hasMPermissionType()) {target.mPermissionType = mPermissionType(target.mPermissionType);}
    }

  }

}
