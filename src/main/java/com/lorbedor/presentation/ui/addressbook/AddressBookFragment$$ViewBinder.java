/*
 * Binds AddressBookFragment's three view fields to views looked up by id in the given source, and
 * returns an unbinder that clears them again. bind() must run once the fragment's layout exists,
 * because every lookup is required. unbind() may be called only once per bind.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the view to exist. The description string names the field in any
    // failure message, and castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
    target.mRflAddressBook = finder.castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
    view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
    target.mRvAddressBook = finder.castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass of the unbinder can override it to clear further fields.
     */
    protected void unbind(T target) {
      target.mRflAddressBook = null;
      target.mRvAddressBook = null;
      target.mLlRoot = null;
    }
  }
}
