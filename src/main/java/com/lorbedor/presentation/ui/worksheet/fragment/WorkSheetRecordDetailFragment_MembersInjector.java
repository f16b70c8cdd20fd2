/*
 * Fills the presenter field of a record detail fragment from a provider. The constructor keeps the
 * provider and create wraps it. Each injectMembers call writes a fresh get() result into the
 * fragment's mPresenter and rejects a null fragment with a NullPointerException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordDetailFragment_MembersInjector implements MembersInjector<WorkSheetRecordDetailFragment> {
  private final Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider;

  public WorkSheetRecordDetailFragment_MembersInjector(Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider) {  
    // The assert only runs with assertions enabled; otherwise a null provider is kept and fails
    // later at its first get() call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRecordDetailFragment> create(Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider) {  
    return new WorkSheetRecordDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
