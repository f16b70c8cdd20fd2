/*
 * Builds the file-picking presenter on request for Dagger. Each get() call takes a
 * KnowledgeViewData from its provider and runs KnowledgeModule's provide method again with it.
 * create() is the static way to obtain the factory.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFileFragmentPresenterFactory implements Factory<ISelectFileFragmentPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null module
    // or provider passes through and fails later, in get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISelectFileFragmentPresenter get() {  
    ISelectFileFragmentPresenter provided = module.provideISelectFileFragmentPresenter(knowledgeViewDataProvider.get());
    // A null from the module method is turned into an exception here instead of being handed to
    // the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFileFragmentPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }
}
