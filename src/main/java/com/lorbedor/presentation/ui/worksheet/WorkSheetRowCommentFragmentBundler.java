/*
 * Carries five optional launch values for WorkSheetRowCommentFragment in its arguments Bundle and
 * reads them back. Builder collects values through chained setters, bundle() writes each non-null
 * one under a Keys string, and create() puts that Bundle on a new fragment as its arguments.
 * Parser wraps a Bundle, which may be null, and into() copies each value whose key is present onto
 * the fragment's fields. saveState and restoreState write and restore no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRowCommentFragmentBundler {
  public static final String TAG = "WorkSheetRowCommentFragmentBundler";

  /**
   * Returns the given state, or a new empty Bundle when it is null; no fragment field is written.
   */
  public static Bundle saveState(WorkSheetRowCommentFragment fragment, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Does nothing, so fragment fields are set only from the arguments through Parser.into.
   */
  public static void restoreState(WorkSheetRowCommentFragment fragment, Bundle state) {
  }

  /**
   * Key strings shared by Builder.bundle and Parser. Renaming one means arguments written under
   * the old key are no longer found.
   */
  public interface Keys {
    String M_SOURCE_ID = "m_source_id";

    String M_ROW_ID = "m_row_id";

    String M_CLASS = "m_class";

    String M_EXTEND_ID = "m_extend_id";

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

    private String mRowId;

    private Class mClass;

    private String mExtendId;

    private String mRowName;

    private Builder() {
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mExtendId(String mExtendId) {
      this.mExtendId = mExtendId;
      return this;
    }

    public Builder mRowName(String mRowName) {
      this.mRowName = mRowName;
      return this;
    }

    /**
     * A new Bundle is built on each call from the current fields. Null values are skipped, not
     * stored, so the matching Parser has...() returns false and into() leaves that field as it
     * was.
     */
    public Bundle bundle() {
      Bundle arguments = new Bundle();
      if(mSourceId != null) {
        arguments.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if(mRowId != null) {
        arguments.putString(Keys.M_ROW_ID, mRowId);
      }
      if(mClass != null) {
        // A Class is Serializable, so it goes in with putSerializable and has to be cast back to
        // Class in Parser.mClass.
        arguments.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mExtendId != null) {
        arguments.putString(Keys.M_EXTEND_ID, mExtendId);
      }
      if(mRowName != null) {
        arguments.putString(Keys.M_ROW_NAME, mRowName);
      }
      return arguments;
    }

    /**
     * The fragment gets the arguments through setArguments; its fields stay unset until
     * Parser.into is run on them.
     */
    public WorkSheetRowCommentFragment create() {
      WorkSheetRowCommentFragment fragment = new WorkSheetRowCommentFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Every accessor accepts a null bundle: the has... checks return false and the value getters
   * return null.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the String getters, this one checks hasMClass first. It passes the raw Serializable
     * to Utils.silentCast together with the field name, the expected type name and TAG.
     */
    public Class mClass() {
      return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMExtendId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTEND_ID);
    }

    public String mExtendId() {
      return isNull() ? null : bundle.getString(Keys.M_EXTEND_ID);
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    public String mRowName() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_NAME);
    }

    /**
     * Only keys present in the bundle are copied. For example, a bundle that holds only m_row_id
     * sets mRowId and leaves the other four fields untouched.
     */
    public void into(WorkSheetRowCommentFragment fragment) {
      if(hasMSourceId()) {
        fragment.mSourceId = mSourceId();
      }
      if(hasMRowId()) {
        fragment.mRowId = mRowId();
      }
      if(hasMClass()) {
        fragment.mClass = mClass();
      }
      if(hasMExtendId()) {
        fragment.mExtendId = mExtendId();
      }
      if(hasMRowName()) {
        fragment.mRowName = mRowName();
      }
    }
  }
}
