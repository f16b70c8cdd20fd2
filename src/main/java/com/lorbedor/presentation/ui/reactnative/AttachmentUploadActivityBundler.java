/*
 * Carries the launch arguments of AttachmentUploadActivity through an Intent's extras. A Builder
 * collects the caller's screen class and id, the attachment list and the two selection events,
 * writes each non-null one under its Keys entry, and then starts the activity with optional flags,
 * options and transition animations. On the receiving side, parse wraps the extras in a Parser
 * whose into copies every present value onto the activity's fields. Keys is the only contract
 * shared by both sides, so a key renamed on one side means the Parser no longer finds that
 * argument.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class AttachmentUploadActivityBundler {
  public static final String TAG = "AttachmentUploadActivityBundler";

  /**
   * Writes nothing into the state. It only makes sure a non-null Bundle comes back, creating one
   * when state is null, so callers can use the result directly.
   */
  public static Bundle saveState(AttachmentUploadActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Does nothing: no field of the activity is restored from saved state here, so the arguments
   * come only from the launch extras.
   */
  public static void restoreState(AttachmentUploadActivity target, Bundle state) { }

  public static AttachmentUploadActivityBundler.Builder build() {
    return new AttachmentUploadActivityBundler.Builder();
  }

  public static AttachmentUploadActivityBundler.Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * A null intent, or one without extras (getExtras then returns null), yields a Parser over a
   * null bundle. That Parser's has methods all return false and its getters return null.
   */
  public static AttachmentUploadActivityBundler.Parser parse(Intent intent) {
    Bundle arguments = null;
    if(intent != null) {
      arguments = intent.getExtras();
    }
    return parse(arguments);
  }

  public static class Builder {
    private Class mClass;
    private String mId;
    private ArrayList<AttachmentUploadInfo> mUploadInfos;
    private FileSelectResultEvent mFileSelectResultEvent;
    private NodeSelectResultEvent mNodeSelectResultEvent;

    /**
     * Transition resources that start passes to overridePendingTransition. Left at 0, they request
     * no animation.
     */
    private int enterAnimRes;
    private int exitAnimRes;

    /**
     * Intent flags gathered by addFlag. intent applies them with setFlags, so they replace
     * whatever flags the intent already had.
     */
    private int flags;
    private Bundle options;

    private Builder() { }

    public AttachmentUploadActivityBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public AttachmentUploadActivityBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public AttachmentUploadActivityBundler.Builder mUploadInfos(ArrayList<AttachmentUploadInfo> mUploadInfos) {
      this.mUploadInfos = mUploadInfos;
      return this;
    }

    public AttachmentUploadActivityBundler.Builder mFileSelectResultEvent(FileSelectResultEvent mFileSelectResultEvent) {
      this.mFileSelectResultEvent = mFileSelectResultEvent;
      return this;
    }

    public AttachmentUploadActivityBundler.Builder mNodeSelectResultEvent(NodeSelectResultEvent mNodeSelectResultEvent) {
      this.mNodeSelectResultEvent = mNodeSelectResultEvent;
      return this;
    }

    /**
     * ORs the flag in, so calls accumulate: addFlag(0x1) then addFlag(0x4) gives 0x5, and adding
     * the same flag twice changes nothing.
     */
    public AttachmentUploadActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public AttachmentUploadActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public AttachmentUploadActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public AttachmentUploadActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Puts only the non-null fields, so an unset argument is absent from the bundle rather than
     * stored as null, and the Parser's has checks report it missing. An empty list or an empty id
     * is still stored.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();

      if (this.mClass != null) bundler.putSerializable(Keys.M_CLASS, this.mClass);
      if (this.mId != null) bundler.putString(Keys.M_ID, this.mId);
      if (this.mUploadInfos != null) bundler.putSerializable(Keys.M_UPLOAD_INFOS, this.mUploadInfos);
      if (this.mFileSelectResultEvent != null) bundler.putParcelable(Keys.M_FILE_SELECT_RESULT_EVENT, this.mFileSelectResultEvent);
      if (this.mNodeSelectResultEvent != null) bundler.putParcelable(Keys.M_NODE_SELECT_RESULT_EVENT, this.mNodeSelectResultEvent);

      return bundler;
    }

    /**
     * Always targets AttachmentUploadActivity, whatever mClass holds; mClass travels only as an
     * extra.
     */
    public Intent intent(Context context) {
      Class<AttachmentUploadActivity> clazz = AttachmentUploadActivity.class;
      Intent intent = new Intent(context, clazz);
      intent.putExtras(this.bundle());
      intent.setFlags(this.flags);

      return intent;
    }

    /**
     * options reaches startActivity only when it was set. The transition override runs after the
     * start call and only for an Activity context; with any other Context, enterAnimRes and
     * exitAnimRes are ignored.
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

  /**
   * Reads the arguments back by the same Keys. Each has method tells a missing key apart from a
   * stored value, which matters because the getters return null in both cases.
   */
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

    /**
     * Returns null when the key is absent. Otherwise it hands the stored Serializable to
     * Utils.silentCast with the expected type name and null as the fallback argument.
     */
    public Class mClass() {
      return this.hasMClass()?Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG):null;
    }

    public boolean hasMId() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_ID);
    }

    /**
     * Unlike mClass, this skips the has check and relies on Bundle.getString returning null for a
     * missing key.
     */
    public String mId() {
      return this.isNull()?null: this.bundle.getString(Keys.M_ID);
    }

    public boolean hasMUploadInfos() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_UPLOAD_INFOS);
    }

    public ArrayList<AttachmentUploadInfo> mUploadInfos() {
      return this.hasMUploadInfos()?Utils.silentCast("mUploadInfos", bundle.getSerializable(Keys.M_UPLOAD_INFOS), "java.util.ArrayList", null, TAG):null;
    }

    public boolean hasMFileSelectResultEvent() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_FILE_SELECT_RESULT_EVENT);
    }

    public FileSelectResultEvent mFileSelectResultEvent() {
      // The cast needs the stored value to be a FileSelectResultEvent; a Parcelable of another
      // type under this key throws ClassCastException here.
      return this.isNull()?null: (FileSelectResultEvent)this.bundle.getParcelable(Keys.M_FILE_SELECT_RESULT_EVENT);
    }

    public boolean hasMNodeSelectResultEvent() {
      return !this.isNull() && this.bundle.containsKey(Keys.M_NODE_SELECT_RESULT_EVENT);
    }

    public NodeSelectResultEvent mNodeSelectResultEvent() {
      return this.isNull()?null: (NodeSelectResultEvent)this.bundle.getParcelable(Keys.M_NODE_SELECT_RESULT_EVENT);
    }

    /**
     * Copies only the keys that are present, so an argument missing from the extras leaves the
     * target field at its current value instead of clearing it. Fields are assigned directly, so
     * they must be visible from this package.
     */
    public void into(AttachmentUploadActivity target) {
      if (this.hasMClass()) target.mClass = mClass();
      if (this.hasMId()) target.mId = mId();
      if (this.hasMUploadInfos()) target.mUploadInfos = mUploadInfos();
      if (this.hasMFileSelectResultEvent()) target.mFileSelectResultEvent = mFileSelectResultEvent();
      if (this.hasMNodeSelectResultEvent()) target.mNodeSelectResultEvent = mNodeSelectResultEvent();
    }
  }

  /**
   * Extra names shared by Builder.bundle and Parser; both sides must use the same constants.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_UPLOAD_INFOS = "m_upload_infos";
    String M_FILE_SELECT_RESULT_EVENT = "m_file_select_result_event";
    String M_NODE_SELECT_RESULT_EVENT = "m_node_select_result_event";
  }
}
