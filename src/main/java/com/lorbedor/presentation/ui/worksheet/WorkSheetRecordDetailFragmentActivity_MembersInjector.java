/*
 * Sets the presenter field of a WorkSheetRecordDetailFragmentActivity from a Dagger provider:
 * create wraps the provider, and each injectMembers call asks it for a value and assigns that
 * value to the activity's mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordDetailFragmentActivity_MembersInjector implements MembersInjector<WorkSheetRecordDetailFragmentActivity> {
  private final Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider;

  public WorkSheetRecordDetailFragmentActivity_MembersInjector(Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRecordDetailFragmentActivity> create(Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider) {  
    return new WorkSheetRecordDetailFragmentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailFragmentActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
