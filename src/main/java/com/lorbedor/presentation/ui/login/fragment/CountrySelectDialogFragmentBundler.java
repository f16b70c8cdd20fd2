/*
 * Builds and reads the argument Bundle for CountrySelectDialogFragment. Its only argument is the
 * optional worksheet control stored under Keys.M_CONTROL. Builder writes it, Parser reads it back,
 * and into copies it onto a fragment; saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class CountrySelectDialogFragmentBundler {
  public static final String TAG = "CountrySelectDialogFragmentBundler";
  /**
   * Returns the given state, or a new empty Bundle when it is null, without adding anything to it.
   */
  public static Bundle saveState(CountrySelectDialogFragment target, Bundle state) {
    Bundle result = state;
    if(state == null) {
      result = new Bundle();
    }
    return result;
  }
  public static void restoreState(CountrySelectDialogFragment target, Bundle state) {
    if(target == null || state == null) {
      return;
    }
  }
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private WorksheetTemplateControl mControl;
    private Builder() {
    }
    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // A null control leaves the key out, so hasMControl reports false instead of finding a
      // stored null.
      if(this.mControl != null) {
        bundler.putParcelable(Keys.M_CONTROL, this.mControl);
      }
      return bundler;
    }
    /**
     * The bundle becomes the fragment's arguments, which Parser can read later.
     */
    public CountrySelectDialogFragment create() {
      CountrySelectDialogFragment fragment = new CountrySelectDialogFragment();
      Bundle bundle = this.bundle();
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  public static class Parser {

    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }
    /**
     * Gives null both for a null bundle and for a bundle without the key.
     */
    public WorksheetTemplateControl mControl() {
      if(isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CONTROL);
    }

    public void into(CountrySelectDialogFragment target) {

          // When the key is absent, the target's field is left unchanged.
          if (hasMControl()) {
        target.mControl = (mControl());
      }
      }
  }

  public interface Keys {
    String M_CONTROL = "m_control";
  }
}
