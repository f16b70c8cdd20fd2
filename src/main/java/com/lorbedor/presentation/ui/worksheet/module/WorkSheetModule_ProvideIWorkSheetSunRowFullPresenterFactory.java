/*
 * Hands Dagger the full-screen sub-row presenter. get() draws a WorksheetViewData from its
 * provider, passes it to the module's provide method and returns the result, throwing
 * NullPointerException if the module gives null. The factory holds no presenter, so every get()
 * calls the module again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory implements Factory<IWorkSheetSunRowFullPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    // These null checks act only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetSunRowFullPresenter get() {  
    IWorkSheetSunRowFullPresenter provided = module.provideIWorkSheetSunRowFullPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorkSheetSunRowFullPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    return new WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory(module, dataProvider);
  }
}
