/*
 * Moves SelectFileFragment's arguments into and out of Bundles under fixed keys. Builder collects
 * the optional company, node and OCR control, and create() returns a fragment with them set as
 * arguments. Parser reads a Bundle back, and into() copies only the keys that are present onto the
 * fragment's fields. saveState and restoreState handle node alone, the one field marked @State.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectFileFragmentBundler {
  public static final String TAG = "SelectFileFragmentBundler";

  /**
   * Bundles are written and read under these strings, so a rename stops earlier saved state from
   * being found.
   */
  public interface Keys {
    String COMPANY = "company";

    String NODE = "node";

    String M_OCR_CONTROL = "m_ocr_control";
  }

  public static Bundle saveState(SelectFileFragment target, Bundle state) {
    // A null state gets a new Bundle; a null node writes nothing, so a later restore leaves the
    // field as it was.
    if(state == null) {
      state = new Bundle();
    }
    if(target.node != null) {
      state.putParcelable(Keys.NODE, target.node);
    }
    return state;
  }

  public static void restoreState(SelectFileFragment target, Bundle state) {
    if(state == null) return;
    // A missing key keeps the current value, for example the node already set from the arguments.
    if(state.containsKey(Keys.NODE)) {
      target.node = (Node) state.getParcelable(Keys.NODE);
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private Company company;

    private Node node;

    private WorksheetTemplateControl mOcrControl;

    private Builder() {
    }

    public Builder company(Company company) {
      this.company = company;
      return this;
    }

    public Builder node(Node node) {
      this.node = node;
      return this;
    }

    public Builder mOcrControl(WorksheetTemplateControl mOcrControl) {
      this.mOcrControl = mOcrControl;
      return this;
    }

    /**
     * Null fields are skipped, so the matching has* check returns false and into() leaves that
     * fragment field untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(company != null) {
        bundle.putParcelable(Keys.COMPANY, company);
      }
      if(node != null) {
        bundle.putParcelable(Keys.NODE, node);
      }
      if(mOcrControl != null) {
        bundle.putParcelable(Keys.M_OCR_CONTROL, mOcrControl);
      }
      return bundle;
    }

    public SelectFileFragment create() {
      SelectFileFragment fragment = new SelectFileFragment();
      fragment.setArguments(bundle());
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

    public boolean hasCompany() {
      return !isNull() && bundle.containsKey(Keys.COMPANY);
    }

    public Company company() {
      // Returns null both for a null bundle and for an absent key; hasCompany tells the two apart.
      return isNull() ? null : (Company) bundle.getParcelable(Keys.COMPANY);
    }

    public boolean hasNode() {
      return !isNull() && bundle.containsKey(Keys.NODE);
    }

    public Node node() {
      return isNull() ? null : (Node) bundle.getParcelable(Keys.NODE);
    }

    public boolean hasMOcrControl() {
      return !isNull() && bundle.containsKey(Keys.M_OCR_CONTROL);
    }

    public WorksheetTemplateControl mOcrControl() {
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_OCR_CONTROL);
    }

    public void into(SelectFileFragment target) {
      if (hasCompany()) {
        target.company = company();
      }
      if (hasNode()) {
        target.node = node();
      }
      if (hasMOcrControl()) {
        target.mOcrControl = mOcrControl();
      }
    }
  }
}
