/*
 * Binds AddressBookSearchFragment's result list and its empty-result view by id in the given
 * source, and returns an unbinder that nulls both fields. Both views are required, so the layout
 * must contain each id before bind() runs.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookSearchFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description strings name the target field, so a failed lookup or cast can say which
    // field it was.
    view = finder.findRequiredView(source, R.id.rv_searched_contact, "field 'mRvSearchedResult'");
    target.mRvSearchedResult = finder.castView(view, R.id.rv_searched_contact, "field 'mRvSearchedResult'");
    view = finder.findRequiredView(source, R.id.tv_empty_search_result, "field 'mEmptySearchResultView'");
    target.mEmptySearchResultView = finder.castView(view, R.id.tv_empty_search_result, "field 'mEmptySearchResultView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind clears anything; target is then set to null, so a further call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass of the unbinder can override it to clear further fields.
     */
    protected void unbind(T target) {
      target.mRvSearchedResult = null;
      target.mEmptySearchResultView = null;
    }
  }
}
