/*
 * Carries the fragment's two string arguments in a Bundle. Builder collects them and returns
 * either the Bundle or a new fragment with it set as arguments. Parser reads a Bundle back and
 * copies only the keys it contains into the fragment's fields. saveState keeps no fragment state:
 * it returns the given Bundle or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetRecordFileFragmentBundler {
  public static final String TAG = "WorkSheetRecordFileFragmentBundler";

  public static Bundle saveState(WorkSheetRecordFileFragment fragment, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetRecordFileFragment fragment, Bundle state) {
  }

  /**
   * Builder.bundle writes under these names and Parser reads under them, so renaming one key stops
   * existing argument bundles from being read.
   */
  public interface Keys {
    String M_SOURCE_ID = "m_source_id";

    String M_ROW_NAME = "m_row_name";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mSourceId;

    private String mRowName;

    private Builder() {
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mRowName(String mRowName) {
      this.mRowName = mRowName;
      return this;
    }

    public Bundle bundle() {
      Bundle arguments = new Bundle();
      // A null value is left out rather than stored, so hasMSourceId is false later and the
      // fragment field keeps its default.
      if(mSourceId != null) {
        arguments.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if(mRowName != null) {
        arguments.putString(Keys.M_ROW_NAME, mRowName);
      }
      return arguments;
    }

    public WorkSheetRecordFileFragment create() {
      WorkSheetRecordFileFragment fragment = new WorkSheetRecordFileFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null bundle, every has method returns false and every getter returns null, so into
     * changes nothing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSourceId() {
      // containsKey checks only for the key, so a key stored with a null value would still pass
      // and into would write null.
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    public String mRowName() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_NAME);
    }

    public void into(WorkSheetRecordFileFragment fragment) {
      // Absent keys leave the field untouched, so into never clears a value already set.
      if(hasMSourceId()) {
        fragment.mSourceId = mSourceId();
      }
      if(hasMRowName()) {
        fragment.mRowName = mRowName();
      }
    }
  }
}
