/*
 * Fills the single mIvSelected image of a QuickSearchCustomFilterViewHolder and returns an
 * unbinder that clears it. The steps are the same as for the other holders: the unbinder is
 * created first, the view is found and cast, and unbind can run only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchCustomFilterViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCustomFilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // If the required iv_selected view is missing, the method throws before this unbinder is
    // returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCustomFilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder fails here instead of touching a holder that was
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns; here there is only mIvSelected.
     */
    protected void unbind(T target) {
      target.mIvSelected = null;
    }
  }
}
