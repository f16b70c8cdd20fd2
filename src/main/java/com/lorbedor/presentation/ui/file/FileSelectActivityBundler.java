/*
 * Packs the launch arguments of FileSelectActivity into a Bundle and reads them back. Builder
 * collects the four arguments plus intent flags, transition animations and start options. It
 * writes the non-null arguments under the names in Keys and starts the activity. Parser reads the
 * same keys from a Bundle or Intent, and into() copies onto the activity only the values whose
 * keys are present. The saved instance state carries nothing, so the arguments come only from the
 * launch intent.
 */
package com.lorbedor.presentation.ui.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class FileSelectActivityBundler {
  public static final String TAG = "FileSelectActivityBundler";

  /**
   * No fields are saved: this returns the given bundle unchanged, or a new empty one if it was
   * null.
   */
  public static Bundle saveState(FileSelectActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Nothing is restored, matching saveState.
   */
  public static void restoreState(FileSelectActivity target, Bundle state) { }

  public static FileSelectActivityBundler.Builder build() {
    return new FileSelectActivityBundler.Builder();
  }

  public static FileSelectActivityBundler.Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * A null intent gives a Parser over a null bundle; isNull() is then true, every has* check is
   * false, and every getter returns null.
   */
  public static FileSelectActivityBundler.Parser parse(Intent intent) {
    Bundle arguments = null;
    if(intent != null) {
      arguments = intent.getExtras();
    }
    return parse(arguments);
  }

  public static class Builder {
    private ArrayList<String> mExtensionList;
    private Class mClass;
    private String mId;
    private WorksheetTemplateControl mOcrControl;

    private int enterAnimRes;
    private int exitAnimRes;

    private int flags;
    private Bundle options;

    private Builder() { }

    public FileSelectActivityBundler.Builder mExtensionList(ArrayList<String> mExtensionList) {
      this.mExtensionList = mExtensionList;
      return this;
    }

    public FileSelectActivityBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public FileSelectActivityBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public FileSelectActivityBundler.Builder mOcrControl(WorksheetTemplateControl mOcrControl) {
      this.mOcrControl = mOcrControl;
      return this;
    }

    /**
     * Flags add up by bitwise OR, so calling this twice with two different flags keeps both.
     * Nothing ever clears them.
     */
    public FileSelectActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public FileSelectActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public FileSelectActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public FileSelectActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null arguments are left out entirely, so the Parser's has* check for them is false and
     * into() leaves those activity fields as they were.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();

      if (this.mExtensionList != null) bundler.putStringArrayList(Keys.M_EXTENSION_LIST, this.mExtensionList);
      if (this.mClass != null) bundler.putSerializable(Keys.M_CLASS, this.mClass);
      if (this.mId != null) bundler.putString(Keys.M_ID, this.mId);
      if (this.mOcrControl != null) bundler.putParcelable(Keys.M_OCR_CONTROL, this.mOcrControl);

      return bundler;
    }

    public Intent intent(Context context) {
      Class<FileSelectActivity> clazz = FileSelectActivity.class;
      Intent intent = new Intent(context, clazz);
      intent.putExtras(this.bundle());
      // Replaces any flags on the intent with the collected value, which is 0 if addFlag was never
      // called.
      intent.setFlags(this.flags);

      return intent;
    }

    /**
     * The options bundle is passed only when one was set. The transition is applied only when the
     * context is an Activity, using the two animation values, which default to 0 when unset.
     */
    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), this.options);
      }
      if(context instanceof Activity) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
          return this.bundle == null;
        }

    public boolean hasMExtensionList() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_EXTENSION_LIST);
    }

    public ArrayList<String> mExtensionList() {
      return this.isNull()?null: this.bundle.getStringArrayList(Keys.M_EXTENSION_LIST);
    }

    public boolean hasMClass() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Guarded by hasMClass, so a missing key yields null without reading the bundle.
      return this.hasMClass()?Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG):null;
    }

    public boolean hasMId() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return this.isNull()?null: this.bundle.getString(Keys.M_ID);
    }

    public boolean hasMOcrControl() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_OCR_CONTROL);
    }

    public WorksheetTemplateControl mOcrControl() {
      return this.isNull()?null: (WorksheetTemplateControl)this.bundle.getParcelable(Keys.M_OCR_CONTROL);
    }

    /**
     * Copies only the keys present in the bundle, so a field whose key is absent keeps its current
     * value.
     */
    public void into(FileSelectActivity target) {
      if (this.hasMExtensionList()) target.mExtensionList = mExtensionList();
      if (this.hasMClass()) target.mClass = mClass();
      if (this.hasMId()) target.mId = mId();
      if (this.hasMOcrControl()) target.mOcrControl = mOcrControl();
    }
  }

  /**
   * Builder and Parser both use these names. Renaming one means intents built with the old name
   * are no longer read back.
   */
  public interface Keys {
    String M_EXTENSION_LIST = "m_extension_list";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_OCR_CONTROL = "m_ocr_control";
  }
}
