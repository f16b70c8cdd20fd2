/*
 * Packs SelectFileActivity's launch arguments into an Intent and reads them back. The Builder
 * collects values and writes each non-null one under its Keys entry, then intent() or start()
 * launches the activity. Parser wraps a possibly null Bundle, and into() copies back only the keys
 * that are present, leaving the target's other fields as they were. saveState and restoreState
 * copy nothing, so no field is kept across recreation through this class.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFileActivityBundler {
  public static final String TAG = "SelectFileActivityBundler";

  /**
   * Returns the given Bundle unchanged, or a new one when it is null; no field is written.
   */
  public static Bundle saveState(SelectFileActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectFileActivity target, Bundle state) { }

  public static SelectFileActivityBundler.Builder build() {
    return new SelectFileActivityBundler.Builder();
  }

  public static SelectFileActivityBundler.Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * A null intent, or one without extras, gives a Parser whose isNull() is true, and then every
   * getter returns null or its default.
   */
  public static SelectFileActivityBundler.Parser parse(Intent intent) {
    Bundle arguments = null;
    if(intent != null) {
      arguments = intent.getExtras();
    }
    return parse(arguments);
  }

  public static class Builder {
    private Class mClass;
    private String mId;
    /**
     * Boxed so an unset limit is told apart from 0: bundle() writes the key only when mLimit() was
     * called.
     */
    private Integer mLimit;
    private Company mCompany;
    private ArrayList<String> mExtensionList;
    private WorksheetTemplateControl mOcrControl;

    /**
     * Both stay 0 unless set; start() passes them to overridePendingTransition, where 0 means no
     * animation.
     */
    private int enterAnimRes;
    private int exitAnimRes;

    private int flags;
    private Bundle options;

    private Builder() { }

    public SelectFileActivityBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public SelectFileActivityBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public SelectFileActivityBundler.Builder mLimit(int mLimit) {
      this.mLimit = mLimit;
      return this;
    }

    public SelectFileActivityBundler.Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }

    public SelectFileActivityBundler.Builder mExtensionList(ArrayList<String> mExtensionList) {
      this.mExtensionList = mExtensionList;
      return this;
    }

    public SelectFileActivityBundler.Builder mOcrControl(WorksheetTemplateControl mOcrControl) {
      this.mOcrControl = mOcrControl;
      return this;
    }

    /**
     * Flags accumulate by bitwise OR; for example addFlag(4) then addFlag(16) leaves 20.
     */
    public SelectFileActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public SelectFileActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public SelectFileActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public SelectFileActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Each field goes in only when non-null: for example build().mId("x").mLimit(5).bundle() holds
     * just m_id and m_limit, and a later into() leaves the other target fields alone.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();

      if (this.mClass != null) bundler.putSerializable(Keys.M_CLASS, this.mClass);
      if (this.mId != null) bundler.putString(Keys.M_ID, this.mId);
      if (this.mLimit != null) bundler.putInt(Keys.M_LIMIT, this.mLimit);
      if (this.mCompany != null) bundler.putParcelable(Keys.M_COMPANY, this.mCompany);
      if (this.mExtensionList != null) bundler.putStringArrayList(Keys.M_EXTENSION_LIST, this.mExtensionList);
      if (this.mOcrControl != null) bundler.putParcelable(Keys.M_OCR_CONTROL, this.mOcrControl);

      return bundler;
    }

    public Intent intent(Context context) {
      Class<SelectFileActivity> clazz = SelectFileActivity.class;
      Intent intent = new Intent(context, clazz);
      intent.putExtras(this.bundle());
      // setFlags sets the intent's flags to the accumulated value, which is 0 when addFlag was
      // never called.
      intent.setFlags(this.flags);

      return intent;
    }

    /**
     * When options were given they are passed to startActivity as start options; otherwise the
     * plain call is used.
     */
    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), this.options);
      }
      // Only an Activity can override its transition, so other contexts start without this step.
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

    public boolean hasMClass() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // The Serializable is passed through Utils.silentCast with null as the fallback; a missing
      // key gives null without calling it.
      return this.hasMClass()?Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG):null;
    }

    public boolean hasMId() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return this.isNull()?null: this.bundle.getString(Keys.M_ID);
    }

    public boolean hasMLimit() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_LIMIT);
    }

    /**
     * Returns defaultValue both when the bundle is null and when the key is absent.
     */
    public int mLimit(int defaultValue) {
      return this.isNull()?defaultValue: this.bundle.getInt(Keys.M_LIMIT, defaultValue);
    }

    public boolean hasMCompany() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_COMPANY);
    }

    public Company mCompany() {
      return this.isNull()?null: (Company)this.bundle.getParcelable(Keys.M_COMPANY);
    }

    public boolean hasMExtensionList() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_EXTENSION_LIST);
    }

    public ArrayList<String> mExtensionList() {
      return this.isNull()?null: this.bundle.getStringArrayList(Keys.M_EXTENSION_LIST);
    }

    public boolean hasMOcrControl() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_OCR_CONTROL);
    }

    public WorksheetTemplateControl mOcrControl() {
      return this.isNull()?null: (WorksheetTemplateControl)this.bundle.getParcelable(Keys.M_OCR_CONTROL);
    }

    /**
     * Each field is assigned only when its key exists, so absent keys leave the target's current
     * values; for mLimit the current value is also the default passed to mLimit().
     */
    public void into(SelectFileActivity target) {
      if (this.hasMClass()) target.mClass = mClass();
      if (this.hasMId()) target.mId = mId();
      if (this.hasMLimit()) target.mLimit = mLimit(target.mLimit);
      if (this.hasMCompany()) target.mCompany = mCompany();
      if (this.hasMExtensionList()) target.mExtensionList = mExtensionList();
      if (this.hasMOcrControl()) target.mOcrControl = mOcrControl();
    }
  }

  /**
   * bundle() and Parser both read these names, so writing and reading within this class always use
   * the same extras.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_LIMIT = "m_limit";
    String M_COMPANY = "m_company";
    String M_EXTENSION_LIST = "m_extension_list";
    String M_OCR_CONTROL = "m_ocr_control";
  }
}
