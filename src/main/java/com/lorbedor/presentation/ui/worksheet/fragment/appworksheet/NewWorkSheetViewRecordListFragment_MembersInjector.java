/*
 * Gives a record-list fragment its presenter. The constructor, or create(), stores a provider, and
 * each injectMembers() call asks that provider for a presenter and assigns it to the fragment's
 * mPresenter field, rejecting a null fragment with a NullPointerException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkSheetViewRecordListFragment_MembersInjector implements MembersInjector<NewWorkSheetViewRecordListFragment> {
  private final Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider;

  public NewWorkSheetViewRecordListFragment_MembersInjector(Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewWorkSheetViewRecordListFragment> create(Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider) {  
    return new NewWorkSheetViewRecordListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewWorkSheetViewRecordListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share a presenter depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
