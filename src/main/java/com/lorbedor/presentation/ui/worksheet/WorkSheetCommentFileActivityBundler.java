/*
 * Turns this activity's launch arguments into a Bundle or Intent and reads them back out. Builder
 * collects values, writes only the ones that were set into a Bundle under the names in Keys, and
 * can start the activity. Parser reads the same keys from a Bundle or an Intent's extras and
 * copies the ones present into the activity's fields. Keys is the contract between the two sides,
 * and they stay in step only while both use the same names.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WorkSheetCommentFileActivityBundler {
  public static final String TAG = "WorkSheetCommentFileActivityBundler";

  // The parser reads the given bundle directly, so later changes to that bundle show through its
  // getters.
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or an intent with no extras, yields a parser whose bundle is null, so every
    // getter returns null or the supplied default.
    return (intent == null) ? new Parser(null) : parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(WorkSheetCommentFileActivity target, Bundle savedInstanceState) {
  }

  // Adds nothing of its own: it returns the given bundle as is, or a new empty one when none is
  // given.
  public static Bundle saveState(WorkSheetCommentFileActivity target, Bundle state) {
    Bundle bundle = state;
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  // Bundle keys shared by Builder.bundle and Parser; changing one means extras written under the
  // old name are no longer read.
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ROW_ID = "m_row_id";
    String M_TITLE = "m_title";
    String M_CLASS = "m_class";
    String M_COMMENT_SOURCE_NAME = "m_comment_source_name";
    String M_HIDE_COMMENT = "m_hide_comment";
    String M_ROW_NAME = "m_row_name";
    String M_EXTEND_ID = "m_extend_id";
    String M_MEMBER_JSON = "m_member_json";
    String M_PROJECT_ID = "m_project_id";
    String M_COMMENT_OPEN = "m_comment_open";
    String M_LOG_OPEN = "m_log_open";
    String M_IS_NEED_CHECK_EMPTY_SHPW = "m_is_need_check_empty_shpw";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Each getter checks this first, so a parser over a missing bundle never throws and simply
     * reports no values.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return (isNull()) ? null
        : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return (isNull()) ? null
        : bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      return (isNull()) ? null
        : bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the string getters, this one tests the key itself, so an absent class yields null
      // before any cast is tried.
      return (hasMClass()) ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMCommentSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_COMMENT_SOURCE_NAME);
    }

    public String mCommentSourceName() {
      return (isNull()) ? null
        : bundle.getString(Keys.M_COMMENT_SOURCE_NAME);
    }

    public boolean hasMHideComment() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_COMMENT);
    }

    @SuppressWarnings("SameParameterValue")
    public boolean mHideComment(boolean defaultValue) {
      // The default is returned both when the bundle is missing and when the key is absent. into
      // passes the field's current value as the default, so an absent flag leaves the field
      // unchanged.
      return (!isNull()) ? bundle.getBoolean(Keys.M_HIDE_COMMENT, defaultValue)
        : defaultValue;
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    public String mRowName() {
      return (isNull()) ? null
        : bundle.getString(Keys.M_ROW_NAME);
    }

    public boolean hasMExtendId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTEND_ID);
    }

    public String mExtendId() {
      return (isNull()) ? null
        : bundle.getString(Keys.M_EXTEND_ID);
    }

    public boolean hasMMemberJson() {
      return !isNull() && bundle.containsKey(Keys.M_MEMBER_JSON);
    }

    public ArrayList<WorkSheetMemberControl> mMemberJson() {
      return (isNull()) ? null
        : bundle.getParcelableArrayList(Keys.M_MEMBER_JSON);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return (isNull()) ? null
        : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMCommentOpen() {
      return !isNull() && bundle.containsKey(Keys.M_COMMENT_OPEN);
    }

    @SuppressWarnings("SameParameterValue")
    public boolean mCommentOpen(boolean defaultValue) {
      return (!isNull()) ? bundle.getBoolean(Keys.M_COMMENT_OPEN, defaultValue)
        : defaultValue;
    }

    public boolean hasMLogOpen() {
      return !isNull() && bundle.containsKey(Keys.M_LOG_OPEN);
    }

    @SuppressWarnings("SameParameterValue")
    public boolean mLogOpen(boolean defaultValue) {
      return (!isNull()) ? bundle.getBoolean(Keys.M_LOG_OPEN, defaultValue)
        : defaultValue;
    }

    public boolean hasMIsNeedCheckEmptyShpw() {
      return !isNull() && bundle.containsKey(Keys.M_IS_NEED_CHECK_EMPTY_SHPW);
    }

    @SuppressWarnings("SameParameterValue")
    public boolean mIsNeedCheckEmptyShpw(boolean defaultValue) {
      return (!isNull()) ? bundle.getBoolean(Keys.M_IS_NEED_CHECK_EMPTY_SHPW, defaultValue)
        : defaultValue;
    }

    /**
     * Copies every argument present in the bundle into the target's fields.
     */
    @SuppressWarnings("ResourceType")
    public void into(WorkSheetCommentFileActivity target) {
      // Each field is written only when its key is present, so values the activity already holds
      // survive for every key the bundle lacks.
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMTitle()) {
        target.mTitle = mTitle();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMCommentSourceName()) {
        target.mCommentSourceName = mCommentSourceName();
      }
      if (hasMHideComment()) {
        target.mHideComment = mHideComment(target.mHideComment);
      }
      if (hasMRowName()) {
        target.mRowName = mRowName();
      }
      if (hasMExtendId()) {
        target.mExtendId = mExtendId();
      }
      if (hasMMemberJson()) {
        target.mMemberJson = mMemberJson();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMCommentOpen()) {
        target.mCommentOpen = mCommentOpen(target.mCommentOpen);
      }
      if (hasMLogOpen()) {
        target.mLogOpen = mLogOpen(target.mLogOpen);
      }
      if (hasMIsNeedCheckEmptyShpw()) {
        target.mIsNeedCheckEmptyShpw = mIsNeedCheckEmptyShpw(target.mIsNeedCheckEmptyShpw);
      }
    }
  }

  public static class Builder {
    private Class mClass;

    /**
     * The boolean arguments are stored boxed, so an unset value stays null and is left out of the
     * bundle instead of being written as false.
     */
    private Boolean mHideComment;

    private String mRowName;

    private String mExtendId;

    private ArrayList<WorkSheetMemberControl> mMemberJson;

    private String mProjectId;

    private Boolean mCommentOpen;

    private Boolean mLogOpen;

    private Boolean mIsNeedCheckEmptyShpw;

    private String mWorkSheetId;

    private String mRowId;

    private String mTitle;

    private String mCommentSourceName;

    /**
     * Intent flags collected by addFlag; zero means no extra flags.
     */
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    /**
     * The private constructor means builders come only from build().
     */
    private Builder() {
    }

    public Builder mWorkSheetId(String key) {
      mWorkSheetId = key;
      return this;
    }

    public Builder mRowId(String key) {
      mRowId = key;
      return this;
    }

    public Builder mTitle(String key) {
      mTitle = key;
      return this;
    }

    public Builder mClass(Class key) {
      mClass = key;
      return this;
    }

    public Builder mCommentSourceName(String key) {
      mCommentSourceName = key;
      return this;
    }

    public Builder mHideComment(boolean key) {
      mHideComment = key;
      return this;
    }

    public Builder mRowName(String key) {
      mRowName = key;
      return this;
    }

    public Builder mExtendId(String key) {
      mExtendId = key;
      return this;
    }

    public Builder mMemberJson(ArrayList<WorkSheetMemberControl> key) {
      mMemberJson = key;
      return this;
    }

    public Builder mProjectId(String key) {
      mProjectId = key;
      return this;
    }

    public Builder mCommentOpen(boolean key) {
      mCommentOpen = key;
      return this;
    }

    public Builder mLogOpen(boolean key) {
      mLogOpen = key;
      return this;
    }

    public Builder mIsNeedCheckEmptyShpw(boolean key) {
      mIsNeedCheckEmptyShpw = key;
      return this;
    }
    /**
     * Add intent flags
     */
    public Builder addFlag(int flag) {
      // Flags combine by bitwise OR, so repeated calls add bits and never clear them.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle opts) {
      options = opts;
      return this;
    }

    /**
     * Only non-null values are written. For example, build().mRowId("r9").mLogOpen(true).bundle()
     * holds just m_row_id and m_log_open. After into, the activity keeps false for mCommentOpen
     * and null for mTitle.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();

      if(mWorkSheetId != null) {
        bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if(mRowId != null) {
        bundler.putString(Keys.M_ROW_ID, mRowId);
      }
      if(mTitle != null) {
        bundler.putString(Keys.M_TITLE, mTitle);
      }
      if(mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mCommentSourceName != null) {
        bundler.putString(Keys.M_COMMENT_SOURCE_NAME, mCommentSourceName);
      }
      if(mHideComment != null) {
        bundler.putBoolean(Keys.M_HIDE_COMMENT, mHideComment);
      }
      if(mRowName != null) {
        bundler.putString(Keys.M_ROW_NAME, mRowName);
      }
      if(mExtendId != null) {
        bundler.putString(Keys.M_EXTEND_ID, mExtendId);
      }
      if(mMemberJson != null) {
        bundler.putParcelableArrayList(Keys.M_MEMBER_JSON, mMemberJson);
      }
      if(mProjectId != null) {
        bundler.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if(mCommentOpen != null) {
        bundler.putBoolean(Keys.M_COMMENT_OPEN, mCommentOpen);
      }
      if(mLogOpen != null) {
        bundler.putBoolean(Keys.M_LOG_OPEN, mLogOpen);
      }
      if(mIsNeedCheckEmptyShpw != null) {
        bundler.putBoolean(Keys.M_IS_NEED_CHECK_EMPTY_SHPW, mIsNeedCheckEmptyShpw);
      }

      return bundler;
    }

    public Intent intent(Context context) {
      // The intent always targets this activity class, whatever context starts it.
      Intent intent = new Intent(context, WorkSheetCommentFileActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the new intent with the collected set, which is zero unless
      // addFlag was called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options, when given, are passed along with the start request.
      if (options == null) context.startActivity(intent(context));
      else context.startActivity(intent(context), options);

      // The transition override applies only when starting from an Activity. Unset animation ids
      // are 0, and 0 means no animation for that direction.
      if (context instanceof Activity)
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
    }
  }
}
