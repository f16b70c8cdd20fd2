/*
 * Fills the ten view fields of a QuickSearchCheckboxViewHolder from a layout source through a
 * ButterKnife Finder and returns an unbinder that later clears them. bind creates the unbinder
 * first. It then looks up each id with findRequiredView and casts the result to the field's
 * declared type. The unbinder keeps the target until unbind runs. It can be used once: a second
 * call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchCheckboxViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCheckboxViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, but it is only returned if every required view is
    // found. A missing id makes the method throw, so the caller never receives it.
    InnerUnbinder unbinder = createUnbinder(target);
    // One temporary reused for every lookup. Each found view is stored in it and then cast into
    // the matching field.
    View view;
    // Each field is a find-then-cast pair. The quoted field name is the description the Finder
    // uses when it reports a missing view or a wrong type for that id.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvSelectedContent = finder.castView(view, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.iv_checkbox_unchecked, "field 'mIvCheckboxUnchecked'");
    target.mIvCheckboxUnchecked = finder.castView(view, R.id.iv_checkbox_unchecked, "field 'mIvCheckboxUnchecked'");
    view = finder.findRequiredView(source, R.id.tv_unchecked, "field 'mTvUnchecked'");
    target.mTvUnchecked = finder.castView(view, R.id.tv_unchecked, "field 'mTvUnchecked'");
    view = finder.findRequiredView(source, R.id.ll_checkbox_unchecked, "field 'mLlCheckboxUnchecked'");
    target.mLlCheckboxUnchecked = finder.castView(view, R.id.ll_checkbox_unchecked, "field 'mLlCheckboxUnchecked'");
    view = finder.findRequiredView(source, R.id.iv_checkbox_checked, "field 'mIvCheckboxChecked'");
    target.mIvCheckboxChecked = finder.castView(view, R.id.iv_checkbox_checked, "field 'mIvCheckboxChecked'");
    view = finder.findRequiredView(source, R.id.tv_checked, "field 'mTvChecked'");
    target.mTvChecked = finder.castView(view, R.id.tv_checked, "field 'mTvChecked'");
    view = finder.findRequiredView(source, R.id.ll_checkbox_checked, "field 'mLlCheckboxChecked'");
    target.mLlCheckboxChecked = finder.castView(view, R.id.ll_checkbox_checked, "field 'mLlCheckboxChecked'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can return its own InnerUnbinder, for example one that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder so its view fields can be set to null later and stop referencing the
   * inflated layout.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCheckboxViewHolder> implements Unbinder {
    /**
     * A null target means the bindings have already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise run on a holder that was already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so the next unbind call hits the guard above.
      target = null;
    }

    /**
     * Must name the same fields that bind assigns. A field added to bind but left out here keeps
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
      target.mIvCheckboxUnchecked = null;
      target.mTvUnchecked = null;
      target.mLlCheckboxUnchecked = null;
      target.mIvCheckboxChecked = null;
      target.mTvChecked = null;
      target.mLlCheckboxChecked = null;
    }
  }
}
