/*
 * Wires the nine views of QuickSearchNumberViewHolder into its fields and clears them again. For
 * each id, the Finder looks the view up in the source, failing if it is missing, and casts it to
 * the field's declared type. The returned unbinder keeps the target and, on unbind, nulls the same
 * nine fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchNumberViewHolder$$ViewBinder<T extends QuickSearchNumberViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and shares the target that the lookups below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvSelectedContent = finder.castView(view, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_numer_min, "field 'mTvNumerMin'");
    target.mTvNumerMin = finder.castView(view, R.id.tv_numer_min, "field 'mTvNumerMin'");
    view = finder.findRequiredView(source, R.id.tv_numer_max, "field 'mTvNumerMax'");
    target.mTvNumerMax = finder.castView(view, R.id.tv_numer_max, "field 'mTvNumerMax'");
    // The two container rows are bound as well as the inputs, so the holder can show or hide the
    // range and single-value blocks.
    view = finder.findRequiredView(source, R.id.ll_numer_in_range, "field 'mLlNumerInRange'");
    target.mLlNumerInRange = finder.castView(view, R.id.ll_numer_in_range, "field 'mLlNumerInRange'");
    view = finder.findRequiredView(source, R.id.tv_numer_value, "field 'mTvNumerValue'");
    target.mTvNumerValue = finder.castView(view, R.id.tv_numer_value, "field 'mTvNumerValue'");
    view = finder.findRequiredView(source, R.id.ll_numer_value, "field 'mLlNumerValue'");
    target.mLlNumerValue = finder.castView(view, R.id.ll_numer_value, "field 'mLlNumerValue'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchNumberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigned; a field left set would still reference its view
     * after unbind.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
      target.mTvNumerMin = null;
      target.mTvNumerMax = null;
      target.mLlNumerInRange = null;
      target.mTvNumerValue = null;
      target.mLlNumerValue = null;
    }
  }
}
