/*
 * Builds the argument bundle for WorkSheetRowLogFragment and reads it back into the fragment's
 * fields. Builder collects the worksheet id and row id, bundle() writes each non-null one under
 * its key, and create() attaches that bundle to a new fragment. Parser wraps a bundle that may be
 * null and copies into a fragment only the keys it finds. saveState and restoreState store and
 * restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetRowLogFragmentBundler {
  public static final String TAG = "WorkSheetRowLogFragmentBundler";

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null, so callers always get
   * a non-null result.
   */
  public static Bundle saveState(WorkSheetRowLogFragment fragment, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Does nothing, because no state is saved.
   */
  public static void restoreState(WorkSheetRowLogFragment fragment, Bundle state) {
  }

  /**
   * The key names that Builder and Parser share, so both sides read and write the same entries.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ROW_ID = "m_row_id";

  }

  public static Builder build() {
    return new Builder();
  }

  public static com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Parser parse(Bundle bundle) {
    return new com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Parser(bundle);
  }

  public static class Builder {
    private String mWorkSheetId;

    private String mRowId;

    private Builder() {
    }

    public com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    /**
     * Each call builds a new bundle from the current builder values.
     */
    public Bundle bundle() {
      Bundle arguments = new Bundle();
      // A null id is left out rather than stored, so Parser's has-check for it later returns
      // false.
      if(mWorkSheetId != null) {
        arguments.putString(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if(mRowId != null) {
        arguments.putString(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Keys.M_ROW_ID, mRowId);
      }
      return arguments;
    }

    /**
     * Each call creates a new fragment with its own arguments, so one builder can create several
     * fragments.
     */
    public WorkSheetRowLogFragment create() {
      WorkSheetRowLogFragment fragment = new WorkSheetRowLogFragment();
      Bundle arguments = bundle();
      fragment.setArguments(arguments);
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    /**
     * A null bundle is accepted, and each accessor checks isNull before reading.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheetId() {
      // Checks that the key is present, not that its value is non-null.
      return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if(isNull()) {
        return null;
      }
      // Returns null when the key is absent, the same as when the bundle itself is null.
      return bundle.getString(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Keys.M_ROW_ID);
    }

    public String mRowId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler.Keys.M_ROW_ID);
    }

    /**
     * Only fields whose keys are present are overwritten, so a missing id keeps whatever the
     * fragment field already held.
     */
    public void into(WorkSheetRowLogFragment fragment) {
      if(hasMWorkSheetId()) {
        fragment.mWorkSheetId = mWorkSheetId();
      }
      if(hasMRowId()) {
        fragment.mRowId = mRowId();
      }
    }
  }
}
