/*
 * Builds the object graph that gives the workflow detail activity its presenter. initialize chains
 * providers from the application component's ApiClient and PreferenceManager, through the workflow
 * and login view data, to the presenter. inject then hands the activity to a members injector that
 * sets the presenter field. The Builder must receive an application component; the two modules are
 * created with defaults when not supplied.
 */
package com.lorbedor.presentation.ui.workflow.component;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProvideIWorkflowDetailPresenterFactory;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerWorkflowModuleComponent implements WorkflowModuleComponent {
  private Provider<ApiClient> apiClientProvider;
  private Provider<PreferenceManager> preferenceManagerProvider;
  private Provider<WorkflowViewData> provideWorkflowViewDataProvider;
  private Provider<LoginViewData> provideLoginViewDataProvider;
  private Provider<IWorkflowDetailPresenter> provideIWorkflowDetailPresenterProvider;
  private MembersInjector<WorkflowDetailActivity> workflowDetailActivityMembersInjector;

  private DaggerWorkflowModuleComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from those assigned before it, so moving a line above
   * its inputs would pass null providers into a factory.
   */
  private void initialize(final Builder builder) {  
    // Not cached: each get asks the application component again, and a null answer fails here with
    // a NullPointerException instead of reaching the view data factories.
    this.apiClientProvider = new Factory<ApiClient>() {
      // Captured when the provider is built, so changing the builder's component afterwards does
      // not affect this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public ApiClient get() {
        ApiClient provided = applicationComponent.apiClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.preferenceManagerProvider = new Factory<PreferenceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public PreferenceManager get() {
        PreferenceManager provided = applicationComponent.preferenceManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // DoubleCheck memoizes the first result, so within one component the view data and the
    // presenter are each created once and shared by every later get and injection.
    this.provideWorkflowViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorkflowViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, apiClientProvider, preferenceManagerProvider));
    this.provideIWorkflowDetailPresenterProvider = DoubleCheck.provider(WorkflowModule_ProvideIWorkflowDetailPresenterFactory.create(builder.workflowModule, provideWorkflowViewDataProvider, provideLoginViewDataProvider));
    this.workflowDetailActivityMembersInjector = WorkflowDetailActivity_MembersInjector.create(provideIWorkflowDetailPresenterProvider);
  }

  /**
   * May be called for several activities; they all receive the presenter cached in this component.
   */
  @Override
  public void inject(WorkflowDetailActivity target) {  
    workflowDetailActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private WorkflowModule workflowModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Missing modules are default-constructed, but a missing application component is an error,
     * since the ApiClient and PreferenceManager come only from it.
     */
    public WorkflowModuleComponent build() {  
      if (workflowModule == null) {
        this.workflowModule = new WorkflowModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerWorkflowModuleComponent(this);
    }
  
    public Builder workflowModule(WorkflowModule workflowModule) {  
      // Setters reject null outright, so null reaches build only through an unset field, which
      // build then handles.
      if (workflowModule == null) {
        throw new NullPointerException("workflowModule");
      }
      this.workflowModule = workflowModule;
      return this;
    }
  
    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
