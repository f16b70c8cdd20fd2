/*
 * Dagger factory for ICamera2PicListPreviewPresenter: each get() asks its provider for
 * WorksheetViewData and hands it to WorkSheetModule.provideICamera2PicListPreviewPresenter. A null
 * result is rejected with a NullPointerException because the provider method is not marked
 * nullable, and create() is the static way to wire module and provider together.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory implements Factory<ICamera2PicListPreviewPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    // These checks run only when assertions are enabled; otherwise a null argument shows up later
    // inside get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public ICamera2PicListPreviewPresenter get() {  
    ICamera2PicListPreviewPresenter provided = module.provideICamera2PicListPreviewPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICamera2PicListPreviewPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {  
    return new WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory(module, dataProvider);
  }
}
