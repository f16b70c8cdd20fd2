/*
 * Fills a WorkSheetRecordFileFragment's mDiscussionViewData from a Provider fixed at construction.
 * The provider is asked again on each injectMembers call, so sharing between fragments depends on
 * the provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordFileFragment_MembersInjector implements MembersInjector<WorkSheetRecordFileFragment> {
  private final Provider<DiscussionViewData> mDiscussionViewDataProvider;

  public WorkSheetRecordFileFragment_MembersInjector(Provider<DiscussionViewData> mDiscussionViewDataProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert mDiscussionViewDataProvider != null;
    this.mDiscussionViewDataProvider = mDiscussionViewDataProvider;
  }

  public static MembersInjector<WorkSheetRecordFileFragment> create(Provider<DiscussionViewData> mDiscussionViewDataProvider) {  
    return new WorkSheetRecordFileFragment_MembersInjector(mDiscussionViewDataProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordFileFragment instance) {  
    // A null instance fails before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDiscussionViewData = mDiscussionViewDataProvider.get();
  }
}
