/*
 * Dagger factory that makes the custom page presenter by calling the module's provide method with
 * one value from each of its four providers. On every get() it asks the worksheet, workflow,
 * knowledge and APK providers in that order, passes the results on, and turns a null result into a
 * NullPointerException at once. create() is a static shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICustomPagePresenterFactory implements Factory<ICustomPagePresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  /**
   * These asserts run only with assertions enabled; without them a null provider is stored and
   * fails on the first get().
   */
  public WorkSheetModule_ProvideICustomPagePresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<APKViewData> apkViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    assert workflowViewDataProvider != null;
    this.workflowViewDataProvider = workflowViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public ICustomPagePresenter get() {  
    // All four providers are asked on each call, so an unscoped provider yields new objects every
    // time.
    ICustomPagePresenter provided = module.provideICustomPagePresenter(worksheetViewDataProvider.get(), workflowViewDataProvider.get(), knowledgeViewDataProvider.get(), apkViewDataProvider.get());
    // A null from the module fails here, where it was produced, not later where the presenter is
    // used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICustomPagePresenter> create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<APKViewData> apkViewDataProvider) {  
    return new WorkSheetModule_ProvideICustomPagePresenterFactory(module, worksheetViewDataProvider, workflowViewDataProvider, knowledgeViewDataProvider, apkViewDataProvider);
  }
}
