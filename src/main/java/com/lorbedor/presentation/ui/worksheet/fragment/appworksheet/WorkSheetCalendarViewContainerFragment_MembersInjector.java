/*
 * Puts a presenter from a Dagger provider into the calendar container fragment's mPresenter. Each
 * injectMembers call asks the provider anew, so whether fragments share one presenter depends on
 * the provider's scope.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetCalendarViewContainerFragment_MembersInjector implements MembersInjector<WorkSheetCalendarViewContainerFragment> {
  private final Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider;

  public WorkSheetCalendarViewContainerFragment_MembersInjector(Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider) {  
    // The assert runs only with assertions enabled; otherwise a null provider is stored and fails
    // on the first injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetCalendarViewContainerFragment> create(Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider) {  
    return new WorkSheetCalendarViewContainerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetCalendarViewContainerFragment instance) {  
    // Rejects a null fragment before the provider is asked, so no presenter is made for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
