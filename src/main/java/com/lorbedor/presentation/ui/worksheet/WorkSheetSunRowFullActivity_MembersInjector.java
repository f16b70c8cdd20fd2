/*
 * Dagger members injector that fills WorkSheetSunRowFullActivity's mPresenter from the presenter
 * provider it was built with.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetSunRowFullActivity_MembersInjector implements MembersInjector<WorkSheetSunRowFullActivity> {
  private final Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider;

  public WorkSheetSunRowFullActivity_MembersInjector(Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted here
    // and fails at the first injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetSunRowFullActivity> create(Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider) {  
    return new WorkSheetSunRowFullActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetSunRowFullActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each activity receives whatever instance the provider
    // returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
