/*
 * Wires the worksheet screens to their presenters and data sources. Builder gathers a
 * WorkSheetModule, a ViewDataModule and the required ApplicationComponent. The constructor then
 * runs initialize, initialize2 and initialize3: these turn the application's ApiClient into eight
 * ViewData providers, build presenter providers from them through WorkSheetModule's factories, and
 * wrap those in MembersInjectors. Each inject method hands a screen to its injector, or does
 * nothing for screens without injected members. A provider wrapped in DoubleCheck creates its
 * object on first request and returns that same object after, so screens injected through one
 * component share it.
 */
package com.lorbedor.presentation.ui.worksheet.component;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideAPKViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideContactViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideICustomPagePresenterFactory;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetLogPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetRecordDetailFragmentPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every field is set once while the constructor runs and only read after that.
 */
public final class DaggerWorkSheetComponent implements WorkSheetComponent {
  /**
   * Not cached: each get asks the application component again. Each ViewData provider built on it
   * asks only once, since each is wrapped in DoubleCheck.
   */
  private Provider<ApiClient> apiClientProvider;
  private Provider<WorksheetViewData> provideWorksheetViewDataProvider;
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
  private Provider<DiscussionViewData> provideDiscussionViewDataProvider;
  private Provider<APKViewData> provideAPKViewDataProvider;
  private Provider<CompanyViewData> provideCompanyViewDataProvider;
  private Provider<WorkflowViewData> provideWorkflowViewDataProvider;
  private Provider<PassportViewData> providePassportViewDataProvider;
  private Provider<ContactViewData> provideContactViewDataProvider;
  /**
   * The single presenter object handed to every WorkSheetRecordDetailFragmentActivity injected
   * here.
   */
  private Provider<IWorkSheetDetailActivityPresenter> provideIWorkSheetDetailActivityPresenterProvider;
  private MembersInjector<WorkSheetRecordDetailFragmentActivity> workSheetRecordDetailFragmentActivityMembersInjector;
  private Provider<IWorkSheetRecordDetailFragmentPresenter> provideIWorkSheetRecordDetailFragmentPresenterProvider;
  private MembersInjector<WorkSheetRecordDetailFragment> workSheetRecordDetailFragmentMembersInjector;
  private MembersInjector<NewSelectDepartmentFragment> newSelectDepartmentFragmentMembersInjector;
  private Provider<INewWorkSheetViewRecordListPresenter> provideINewWorkSheetViewRecordListPresenterProvider;
  private MembersInjector<NewWorkSheetViewRecordListFragment> newWorkSheetViewRecordListFragmentMembersInjector;
  /**
   * Feeds two injectors, so QucikSearchFiledFragment and QuickSelectOptionRelevanceListFragment
   * injected from one component receive the same presenter object.
   */
  private Provider<IQucikSearchFiledPresenter> provideIQucikSearchFiledPresenterProvider;
  private MembersInjector<QucikSearchFiledFragment> qucikSearchFiledFragmentMembersInjector;
  private MembersInjector<QuickSelectOptionRelevanceListFragment> quickSelectOptionRelevanceListFragmentMembersInjector;
  // the custom page
  private Provider<ICustomPagePresenter> provideICustomPagePresenterProvider;
  private MembersInjector<CustomPageFragment> customPageFragmentMembersInjector;

  /**
   * The setup steps must run in this order. initialize2 reads the worksheet and discussion data
   * providers, and initialize3 reads the worksheet one. Run before initialize sets them, both
   * would pass null into their factories.
   */
  private DaggerWorkSheetComponent(Builder builder) {  
    // This check runs only when Java assertions are enabled. The private constructor is reached
    // only from build, which passes its own builder.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The field initializer copies builder.applicationComponent when initialize runs, so later
    // changes to the builder do not reach this factory.
    this.apiClientProvider = new Factory<ApiClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public ApiClient get() {
        ApiClient provided = applicationComponent.apiClient();
        // A null ApiClient fails here with NullPointerException on first use, not when the
        // component is built.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Each ViewData provider gets the same ApiClient provider and is wrapped in DoubleCheck. Each
    // ViewData is therefore built once per component, on first request, and reused by every
    // presenter and screen after that.
    this.provideWorksheetViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorksheetViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideDiscussionViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideDiscussionViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideAPKViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideCompanyViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideWorkflowViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorkflowViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.providePassportViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvidePassportViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideContactViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideContactViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideIWorkSheetDetailActivityPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.workSheetRecordDetailFragmentActivityMembersInjector = WorkSheetRecordDetailFragmentActivity_MembersInjector.create(provideIWorkSheetDetailActivityPresenterProvider);
    // This presenter draws on all eight ViewData providers, in the order the factory's create
    // takes them.
    this.provideIWorkSheetRecordDetailFragmentPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideIWorkSheetRecordDetailFragmentPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider, provideKnowledgeViewDataProvider, provideDiscussionViewDataProvider, provideAPKViewDataProvider, provideCompanyViewDataProvider, provideWorkflowViewDataProvider, providePassportViewDataProvider, provideContactViewDataProvider));
    this.workSheetRecordDetailFragmentMembersInjector = WorkSheetRecordDetailFragment_MembersInjector.create(provideIWorkSheetRecordDetailFragmentPresenterProvider);
    // the custom page
    this.provideICustomPagePresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideICustomPagePresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider, provideWorkflowViewDataProvider, provideKnowledgeViewDataProvider, provideAPKViewDataProvider));
    // The custom page fragment gets the presenter built from the worksheet, workflow, knowledge
    // and APK data providers.
    this.customPageFragmentMembersInjector = CustomPageFragment_MembersInjector.create(provideICustomPagePresenterProvider);
    // This fragment gets no presenter. The CompanyViewData provider goes straight into its
    // injector, so it shares the component's single CompanyViewData.
    this.newSelectDepartmentFragmentMembersInjector = NewSelectDepartmentFragment_MembersInjector.create(provideCompanyViewDataProvider);
    this.provideINewWorkSheetViewRecordListPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.newWorkSheetViewRecordListFragmentMembersInjector = NewWorkSheetViewRecordListFragment_MembersInjector.create(provideINewWorkSheetViewRecordListPresenterProvider);
    // One DoubleCheck provider serves the next two injectors, so both fragments end up holding one
    // presenter.
    this.provideIQucikSearchFiledPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.qucikSearchFiledFragmentMembersInjector = QucikSearchFiledFragment_MembersInjector.create(provideIQucikSearchFiledPresenterProvider);
    this.quickSelectOptionRelevanceListFragmentMembersInjector = QuickSelectOptionRelevanceListFragment_MembersInjector.create(provideIQucikSearchFiledPresenterProvider);
    // Called last because initializeViewTypes reads provideWorksheetViewDataProvider, which this
    // method sets near its top.
    initializeViewTypes(builder);
  }

  @Override
  public void inject(NewSelectDepartmentFragment target) {  
    // With a DoubleCheck provider behind the injector, repeated injections from this component
    // hand over the same CompanyViewData.
    newSelectDepartmentFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkSheetRecordDetailFragmentActivity target) {  
    // Sets the activity's presenter from the cached provider assigned in initialize.
    workSheetRecordDetailFragmentActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkSheetRecordDetailFragment target) {  
    // The fragment's presenter comes from the provider that draws on all eight data sources.
    workSheetRecordDetailFragmentMembersInjector.injectMembers(target);
  }

  // These have no @Inject members.
  @Override
  public void inject(WorkSheetRecordDetailTabFragment target) {  
  }

  /**
   * Does nothing, so the activity's fields stay as they were.
   */
  @Override
  public void inject(WorkSheetRowOwnerActivity target) {  
  }

  @Override
  public void inject(WorkSheetRowErrorActivity target) {  
  }

  // The view screen's targets.
  @Override
  public void inject(NewWorkSheetViewRecordListFragment target) {  
    // Hands over the record list presenter, which is built only from the worksheet data provider.
    newWorkSheetViewRecordListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(QucikSearchFiledFragment target) {  
    // Receives the same cached presenter object as QuickSelectOptionRelevanceListFragment.
    qucikSearchFiledFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(QuickSelectOptionRelevanceListFragment target) {  
    // Receives the same cached presenter object as QucikSearchFiledFragment.
    quickSelectOptionRelevanceListFragmentMembersInjector.injectMembers(target);
  }

  // These have no @Inject members.
  @Override
  public void inject(NewWorkSheetViewTabActivity target) {  
  }

  @Override
  public void inject(NewWorkSheetViewTabFragment target) {  
  }

  @Override
  public void inject(WorkSheetRecordHistoryListActivity target) {  
  }

  @Override
  public void inject(WorkSheetRowBatchOperationValueActivity target) {  
  }

  @Override
  public void inject(WorkSheetTableViewFullActivity target) {  
  }

  @Override
  public void inject(WorkSheetBtnListActivity target) {  
  }

  @Override
  public void inject(WorkSheetCustomFilterActivity target) {  
  }

  /**
   * Assigned in initialize2, which the constructor calls right after initialize.
   */
  private Provider<IWorkSheetLogPresenter> provideIWorkSheetLogPresenterProvider;
  private MembersInjector<WorkSheetRowLogFragment> workSheetRowLogFragmentMembersInjector;
  private MembersInjector<WorkSheetRowCommentFragment> workSheetRowCommentFragmentMembersInjector;
  private MembersInjector<WorkSheetRecordFileFragment> workSheetRecordFileFragmentMembersInjector;
  private Provider<IWorkSheetSunRowFullPresenter> provideIWorkSheetSunRowFullPresenterProvider;
  private MembersInjector<WorkSheetSunRowFullActivity> workSheetSunRowFullActivityMembersInjector;

  private void initialize2(final Builder builder) {  
    // Reads provideWorksheetViewDataProvider, which initialize has set by this point.
    this.provideIWorkSheetLogPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideIWorkSheetLogPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.workSheetRowLogFragmentMembersInjector = WorkSheetRowLogFragment_MembersInjector.create(provideIWorkSheetLogPresenterProvider);
    // The comment and file fragments take the DiscussionViewData provider directly. Both receive
    // the same DiscussionViewData the record detail fragment's presenter is built with.
    this.workSheetRowCommentFragmentMembersInjector = WorkSheetRowCommentFragment_MembersInjector.create(provideDiscussionViewDataProvider);
    this.workSheetRecordFileFragmentMembersInjector = WorkSheetRecordFileFragment_MembersInjector.create(provideDiscussionViewDataProvider);
    // The full sub-row screen's presenter draws only on the worksheet data provider.
    this.provideIWorkSheetSunRowFullPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.workSheetSunRowFullActivityMembersInjector = WorkSheetSunRowFullActivity_MembersInjector.create(provideIWorkSheetSunRowFullPresenterProvider);
  }

  @Override
  public void inject(WorkSheetRowLogFragment target) {  
    // Hands over the cached log presenter built in initialize2.
    workSheetRowLogFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkSheetRowCommentFragment target) {  
    // Injects the shared DiscussionViewData rather than a presenter.
    workSheetRowCommentFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkSheetRecordFileFragment target) {  
    // Injects the same shared DiscussionViewData as the comment fragment.
    workSheetRecordFileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkSheetSunRowFullActivity target) {  
    // Hands over the cached presenter built in initialize2.
    workSheetSunRowFullActivityMembersInjector.injectMembers(target);
  }

  // the custom page
  @Override
  public void inject(CustomPageFragment target) {  
    // Hands over the custom page presenter cached since initialize.
    customPageFragmentMembersInjector.injectMembers(target);
  }

  // It has no @Inject members.
  @Override
  public void inject(CustomPageReportListViewPagerActivity target) {  
  }

  // The view types' screens: the multi-level record picker and the view editor.
  private Provider<IMultipleLevelSelectDatasPresenter> provideIMultipleLevelSelectDatasPresenterProvider;
  /**
   * Assigned in initializeViewTypes, which runs at the end of initialize.
   */
  private MembersInjector<MultipleLevelSelectDatasFragment> multipleLevelSelectDatasFragmentMembersInjector;
  private Provider<IAddWorkSheetViewPresenter> provideIAddWorkSheetViewPresenterProvider;
  private MembersInjector<AddWorkSheetViewActivity> addWorkSheetViewActivityMembersInjector;
  private Provider<IWorkSheetCalendarViewContainerPresenter> provideIWorkSheetCalendarViewContainerPresenterProvider;
  private MembersInjector<WorkSheetCalendarViewContainerFragment> workSheetCalendarViewContainerFragmentMembersInjector;

  /**
   * Reached only from the end of initialize, not from the constructor. It needs
   * provideWorksheetViewDataProvider set first.
   */
  private void initializeViewTypes(final Builder builder) {  
    // All three presenters here draw only on the worksheet data provider, each cached by its own
    // DoubleCheck.
    this.provideIMultipleLevelSelectDatasPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.multipleLevelSelectDatasFragmentMembersInjector = MultipleLevelSelectDatasFragment_MembersInjector.create(provideIMultipleLevelSelectDatasPresenterProvider);
    this.provideIAddWorkSheetViewPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.addWorkSheetViewActivityMembersInjector = AddWorkSheetViewActivity_MembersInjector.create(provideIAddWorkSheetViewPresenterProvider);
    this.provideIWorkSheetCalendarViewContainerPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.workSheetCalendarViewContainerFragmentMembersInjector = WorkSheetCalendarViewContainerFragment_MembersInjector.create(provideIWorkSheetCalendarViewContainerPresenterProvider);
  }

  @Override
  public void inject(MultipleLevelSelectDatasFragment target) {  
    // Hands over the multi-level picker's cached presenter.
    multipleLevelSelectDatasFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AddWorkSheetViewActivity target) {  
    // Hands over the view editor's cached presenter.
    addWorkSheetViewActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkSheetCalendarViewContainerFragment target) {  
    // Hands over the calendar container's cached presenter.
    workSheetCalendarViewContainerFragmentMembersInjector.injectMembers(target);
  }

  // These have no @Inject members.
  @Override
  public void inject(WorkSheetCalendarMonthViewFragment target) {  
  }

  @Override
  public void inject(WorkSheetCalendarDayViewFragment target) {  
  }

  @Override
  public void inject(WorkSheetStageViewRecordListFragment target) {  
  }

  @Override
  public void inject(WorkSheetGradeViewRecordListFragment target) {  
  }

  /**
   * Assigned in initialize3, the last step the constructor runs.
   */
  private Provider<ICamera2PicListPreviewPresenter> provideICamera2PicListPreviewPresenterProvider;
  private MembersInjector<Camera2PicListPreviewActivity> camera2PicListPreviewActivityMembersInjector;

  private void initialize3(final Builder builder) {  
    // Reads provideWorksheetViewDataProvider, set earlier in initialize.
    this.provideICamera2PicListPreviewPresenterProvider = DoubleCheck.provider(WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory.create(builder.workSheetModule, provideWorksheetViewDataProvider));
    this.camera2PicListPreviewActivityMembersInjector = Camera2PicListPreviewActivity_MembersInjector.create(provideICamera2PicListPreviewPresenterProvider);
  }

  @Override
  public void inject(Camera2PicListPreviewActivity target) {  
    // Hands over the camera preview's cached presenter.
    camera2PicListPreviewActivityMembersInjector.injectMembers(target);
  }

  /**
   * Both modules are optional and applicationComponent is required, as build enforces.
   */
  public static final class Builder {
    private WorkSheetModule workSheetModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Missing modules are created with their no-argument constructors, while a missing
     * applicationComponent throws IllegalStateException. Each call makes a new component with its
     * own cached objects. Modules set on one builder are shared by every component it builds.
     */
    public WorkSheetComponent build() {  
      if (workSheetModule == null) {
        this.workSheetModule = new WorkSheetModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerWorkSheetComponent(this);
    }
  
    public Builder workSheetModule(WorkSheetModule workSheetModule) {  
      // Null is rejected with NullPointerException. Leaving the module unset instead lets build
      // supply a default.
      if (workSheetModule == null) {
        throw new NullPointerException("workSheetModule");
      }
      this.workSheetModule = workSheetModule;
      return this;
    }
  
    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      // Null is rejected here as well. An unset ViewDataModule is filled in by build.
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }
  
    /**
     * Must be called before build, which throws without it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
