/*
 * Supplies AttachmentUploadActivity's KnowledgeViewData for dependency injection. The provider is
 * held from construction and asked once per injectMembers call.
 */
package com.lorbedor.presentation.ui.reactnative;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentUploadActivity_MembersInjector implements MembersInjector<AttachmentUploadActivity> {
  private final Provider<KnowledgeViewData> mKnowledgeViewDataProvider;

  public AttachmentUploadActivity_MembersInjector(Provider<KnowledgeViewData> mKnowledgeViewDataProvider) {  
    // Takes effect only when Java assertions are enabled; otherwise a null provider fails later,
    // with a NullPointerException at get.
    assert mKnowledgeViewDataProvider != null;
    this.mKnowledgeViewDataProvider = mKnowledgeViewDataProvider;
  }

  public static MembersInjector<AttachmentUploadActivity> create(Provider<KnowledgeViewData> mKnowledgeViewDataProvider) {  
    return new AttachmentUploadActivity_MembersInjector(mKnowledgeViewDataProvider);
  }

  @Override
  public void injectMembers(AttachmentUploadActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mKnowledgeViewData = mKnowledgeViewDataProvider.get();
  }
}
