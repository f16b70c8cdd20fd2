/*
 * Builds the presenter for adding a worksheet view: each get() hands the module's provide method a
 * WorksheetViewData and returns the module's answer, failing fast on null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IAddWorkSheetViewPresenter from the module. It calls dataProvider.get() on every
 * get().
 */
public final class WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory implements Factory<IAddWorkSheetViewPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * The asserts only run when the JVM enables assertions; otherwise a null module or provider is
   * kept and fails at the first get().
   */
  public WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAddWorkSheetViewPresenter get() {  
    IAddWorkSheetViewPresenter provided = module.provideIAddWorkSheetViewPresenter(dataProvider.get());
    // A null from the module stops here with a NullPointerException, so no injection point
    // receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAddWorkSheetViewPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    return new WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory(module, dataProvider);
  }
}
