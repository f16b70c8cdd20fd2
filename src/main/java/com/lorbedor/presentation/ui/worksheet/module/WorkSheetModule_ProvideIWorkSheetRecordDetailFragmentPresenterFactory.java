/*
 * Hands Dagger the record-detail presenter by passing eight view-data dependencies to the module's
 * provide method, in a fixed order. Each dependency comes from its own provider. The providers are
 * read again on every get(), so whether the presenter shares data objects with other screens
 * depends on how each provider is scoped, not on this factory. A null presenter from the module
 * becomes a NullPointerException.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRecordDetailFragmentPresenterFactory implements Factory<IWorkSheetRecordDetailFragmentPresenter> {
  private final WorkSheetModule module;

  /**
   * There is one provider per view-data type. Keeping providers rather than values lets each get()
   * draw a current instance.
   */
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  private final Provider<APKViewData> aPKViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * The argument order must match the parameter order of the provide method used in get(). Each
   * assert checks one provider, and only when Java assertions are enabled.
   */
  public WorkSheetModule_ProvideIWorkSheetRecordDetailFragmentPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider, Provider<APKViewData> aPKViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert discussionViewDataProvider != null;
    this.discussionViewDataProvider = discussionViewDataProvider;
    assert aPKViewDataProvider != null;
    this.aPKViewDataProvider = aPKViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert workflowViewDataProvider != null;
    this.workflowViewDataProvider = workflowViewDataProvider;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IWorkSheetRecordDetailFragmentPresenter get() {  
    // Every call asks all eight providers in turn, worksheet first and contact last, and then asks
    // the module for a presenter. This factory keeps no instance of its own, so each call returns
    // whatever the module returns that time.
    IWorkSheetRecordDetailFragmentPresenter provided = module.provideIWorkSheetRecordDetailFragmentPresenter(worksheetViewDataProvider.get(), knowledgeViewDataProvider.get(), discussionViewDataProvider.get(), aPKViewDataProvider.get(), companyViewDataProvider.get(), workflowViewDataProvider.get(), passportViewDataProvider.get(), contactViewDataProvider.get());
    // Rejecting null here means a caller never receives an empty binding. The message names the
    // @Provides contract the module broke.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static shortcut over the constructor. It passes the providers through unchanged, so the same
   * ordering rule applies.
   */
  public static Factory<IWorkSheetRecordDetailFragmentPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider, Provider<APKViewData> aPKViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {  
    return new WorkSheetModule_ProvideIWorkSheetRecordDetailFragmentPresenterFactory(module, worksheetViewDataProvider, knowledgeViewDataProvider, discussionViewDataProvider, aPKViewDataProvider, companyViewDataProvider, workflowViewDataProvider, passportViewDataProvider, contactViewDataProvider);
  }
}
