/*
 * Hands Dagger the change-log presenter. Each get() draws a WorksheetViewData from its provider,
 * passes it to the module's provide method and returns the result. The static create() builds the
 * factory from the module and that provider.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetLogPresenterFactory implements Factory<IWorkSheetLogPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetLogPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetLogPresenter get() {  
    IWorkSheetLogPresenter provided = module.provideIWorkSheetLogPresenter(dataProvider.get());
    // A null from the module breaks the binding's non-null contract, so it fails here and not at
    // the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorkSheetLogPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    return new WorkSheetModule_ProvideIWorkSheetLogPresenterFactory(module, dataProvider);
  }
}
