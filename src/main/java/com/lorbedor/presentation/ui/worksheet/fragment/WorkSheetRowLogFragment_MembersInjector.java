/*
 * Sets a WorkSheetRowLogFragment's mPresenter from a Provider of IWorkSheetLogPresenter given at
 * construction. Each injectMembers call asks the provider again, so whether two fragments share
 * one presenter depends on that provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowLogFragment_MembersInjector implements MembersInjector<WorkSheetRowLogFragment> {
  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetRowLogFragment_MembersInjector(Provider<IWorkSheetLogPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRowLogFragment> create(Provider<IWorkSheetLogPresenter> mPresenterProvider) {  
    return new WorkSheetRowLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRowLogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, which is why it cannot be private in the fragment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
