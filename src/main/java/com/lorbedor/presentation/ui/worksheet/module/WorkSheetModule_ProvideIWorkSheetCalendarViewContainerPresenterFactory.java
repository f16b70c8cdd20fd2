/*
 * Builds the calendar view container presenter on request: get() hands the module the current view
 * data, and the module's provider method does the building, with a null result turned into an
 * exception.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IWorkSheetCalendarViewContainerPresenter from the module. It calls dataProvider.get() on every
 * get().
 */
public final class WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory implements Factory<IWorkSheetCalendarViewContainerPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    // Java assertions run only when enabled, so a null module or provider usually gets through
    // here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCalendarViewContainerPresenter get() {  
    IWorkSheetCalendarViewContainerPresenter provided = module.provideIWorkSheetCalendarViewContainerPresenter(dataProvider.get());
    // The provider method is not @Nullable, so a null fails here rather than reaching the
    // presenter's users.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Works like the constructor, but returns the Factory interface, so callers need not name this
   * class.
   */
  public static Factory<IWorkSheetCalendarViewContainerPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    return new WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory(module, dataProvider);
  }
}
