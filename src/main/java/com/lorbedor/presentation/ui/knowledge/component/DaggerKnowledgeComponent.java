/*
 * Builds the knowledge-area objects for SelectFileFragment and AttachmentUploadActivity from an
 * ApplicationComponent. The Builder supplies KnowledgeModule, ViewDataModule and the required
 * ApplicationComponent, and initialize() chains the providers. ApiClient is fetched from the
 * ApplicationComponent on each request, while KnowledgeViewData is cached, and the fragment
 * presenter is built from that cached KnowledgeViewData and cached too. The activity is injected
 * with the same KnowledgeViewData the presenter uses, so one component gives both targets one
 * shared instance.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFileFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerKnowledgeComponent implements KnowledgeComponent {
  private Provider<ApiClient> apiClientProvider;
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
  private Provider<ISelectFileFragmentPresenter> provideISelectFileFragmentPresenterProvider;
  private MembersInjector<SelectFileFragment> selectFileFragmentMembersInjector;
  private MembersInjector<AttachmentUploadActivity> attachmentUploadActivityMembersInjector;

  /**
   * Reached only through Builder.build(), after the ApplicationComponent has been checked.
   */
  private DaggerKnowledgeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from those assigned above it, so reordering would hand a
   * still-null field to a factory.
   */
  private void initialize(final Builder builder) {  
    // Asks the ApplicationComponent on every get() and turns a null result into a
    // NullPointerException.
    this.apiClientProvider = new Factory<ApiClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public ApiClient get() {
        ApiClient provided = applicationComponent.apiClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // DoubleCheck keeps the first KnowledgeViewData; both the presenter provider and the activity
    // injector below read this same provider.
    this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    // Cached as well, so every SelectFileFragment injected by this component gets one presenter.
    this.provideISelectFileFragmentPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideISelectFileFragmentPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
    this.selectFileFragmentMembersInjector = SelectFileFragment_MembersInjector.create(provideISelectFileFragmentPresenterProvider);
    // The activity receives KnowledgeViewData directly, not a presenter.
    this.attachmentUploadActivityMembersInjector = AttachmentUploadActivity_MembersInjector.create(provideKnowledgeViewDataProvider);
  }

  @Override
  public void inject(SelectFileFragment target) {  
    selectFileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AttachmentUploadActivity target) {  
    attachmentUploadActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private KnowledgeModule knowledgeModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Unset modules default to new instances; only the ApplicationComponent is mandatory, and its
     * absence throws IllegalStateException.
     */
    public KnowledgeComponent build() {  
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerKnowledgeComponent(this);
    }
  
    /**
     * Rejects null at once; to use the default module, leave this uncalled.
     */
    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {  
      if (knowledgeModule == null) {
        throw new NullPointerException("knowledgeModule");
      }
      this.knowledgeModule = knowledgeModule;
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
