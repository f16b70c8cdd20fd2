/*
 * Fills the DiscussionViewData field of a WorkSheetRowCommentFragment from a Provider given at
 * construction. create() builds the injector, and each injectMembers call takes a value from the
 * provider and assigns it.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowCommentFragment_MembersInjector implements MembersInjector<WorkSheetRowCommentFragment> {
  private final Provider<DiscussionViewData> mDiscussionViewDataProvider;

  public WorkSheetRowCommentFragment_MembersInjector(Provider<DiscussionViewData> mDiscussionViewDataProvider) {  
    // The assert runs only when Java assertions are enabled. Otherwise a null provider surfaces
    // only when get() is called during injection.
    assert mDiscussionViewDataProvider != null;
    this.mDiscussionViewDataProvider = mDiscussionViewDataProvider;
  }

  public static MembersInjector<WorkSheetRowCommentFragment> create(Provider<DiscussionViewData> mDiscussionViewDataProvider) {  
    return new WorkSheetRowCommentFragment_MembersInjector(mDiscussionViewDataProvider);
  }

  @Override
  public void injectMembers(WorkSheetRowCommentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection; whether the same instance comes back each time depends
    // on the provider.
    instance.mDiscussionViewData = mDiscussionViewDataProvider.get();
  }
}
