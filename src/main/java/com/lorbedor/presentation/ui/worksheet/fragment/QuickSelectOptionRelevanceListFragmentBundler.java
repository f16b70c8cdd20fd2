/*
 * Carries the fragment's four arguments in an Android Bundle. Builder collects them and either
 * returns the bundle or creates the fragment with it as arguments, and Parser reads a bundle back
 * and copies the values into a fragment's fields. Keys holds the names shared by both sides.
 * saveState and restoreState keep no fragment state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class QuickSelectOptionRelevanceListFragmentBundler {
  public static final String TAG = QuickSelectOptionRelevanceListFragmentBundler.class.getSimpleName();

  public static Bundle saveState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
    // Returns the given state, or a new empty Bundle when it is null. Nothing from target is
    // written.
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
   * Builder.bundle writes and Parser reads these same key strings, so changing one stops bundles
   * written under the old name from being read.
   */
  public interface Keys {
    String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_CURRENT_CONTROL = "m_current_control";
    String M_APP_ID = "m_app_id";
  }

  public static class Builder {
    private WorkSheetFilterItem mWorkSheetFilterItem;
    private String mWorkSheetId;
    private WorksheetTemplateControl mCurrentControl;
    private String mAppId;

    private Builder() {
    }

    public Builder mWorkSheetFilterItem(WorkSheetFilterItem data) {
      this.mWorkSheetFilterItem = data;
      return this;
    }

    public Builder mWorkSheetId(String data) {
      this.mWorkSheetId = data;
      return this;
    }

    public Builder mCurrentControl(WorksheetTemplateControl data) {
      this.mCurrentControl = data;
      return this;
    }

    public Builder mAppId(String data) {
      this.mAppId = data;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler_extras = new Bundle();
      // Null values are left out, so the matching has-check in Parser reports them as absent.
      if (this.mWorkSheetFilterItem != null)
        bundler_extras.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
      if (this.mWorkSheetId != null)
        bundler_extras.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      if (this.mCurrentControl != null)
        bundler_extras.putParcelable(Keys.M_CURRENT_CONTROL, mCurrentControl);
      if (this.mAppId != null)
        bundler_extras.putString(Keys.M_APP_ID, mAppId);
      return bundler_extras;
    }

    /**
     * Each call makes a new fragment with a new arguments bundle.
     */
    public QuickSelectOptionRelevanceListFragment create() {
      QuickSelectOptionRelevanceListFragment fragment = new QuickSelectOptionRelevanceListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    /**
     * When the bundle is null, every has-check returns false and every getter returns null, with
     * nothing thrown.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheetFilterItem() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
    }

    public WorkSheetFilterItem mWorkSheetFilterItem() {
      return isNull() ? null : ((WorkSheetFilterItem)bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM));
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMCurrentControl() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_CONTROL);
    }

    public WorksheetTemplateControl mCurrentControl() {
      return isNull() ? null : ((WorksheetTemplateControl)bundle.getParcelable(Keys.M_CURRENT_CONTROL));
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    /**
     * Only keys that are present are copied, so missing arguments leave the target's fields
     * untouched. For example, a bundle holding only a worksheet id sets mWorkSheetId and leaves
     * the other three fields as they were.
     */
    public void into(QuickSelectOptionRelevanceListFragment target) {
      if (hasMWorkSheetFilterItem()) {
        target.mWorkSheetFilterItem = mWorkSheetFilterItem();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMCurrentControl()) {
        target.mCurrentControl = mCurrentControl();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }
}
