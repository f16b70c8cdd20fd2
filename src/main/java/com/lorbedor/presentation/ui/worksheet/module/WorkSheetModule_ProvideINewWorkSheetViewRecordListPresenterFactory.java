/*
 * Dagger factory for the record list presenter: each get() asks dataProvider for
 * WorksheetViewData, hands it to the module's provide method, and rejects a null result with a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory implements Factory<INewWorkSheetViewRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    // Checked only with assertions enabled; otherwise a null module or provider fails later inside
    // get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public INewWorkSheetViewRecordListPresenter get() {  
    INewWorkSheetViewRecordListPresenter provided = module.provideINewWorkSheetViewRecordListPresenter(dataProvider.get());
    // Stops a null from the module here, so callers never receive one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewWorkSheetViewRecordListPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    return new WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory(module, dataProvider);
  }
}
