/*
 * Sets the activity's presenter field from a provider given at construction; the workflow
 * component's inject delegates to injectMembers.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowDetailActivity_MembersInjector implements MembersInjector<WorkflowDetailActivity> {
  private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

  public WorkflowDetailActivity_MembersInjector(Provider<IWorkflowDetailPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkflowDetailActivity> create(Provider<IWorkflowDetailPresenter> mPresenterProvider) {  
    return new WorkflowDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkflowDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection; whether the same instance comes back depends on the
    // provider, which the workflow component wraps in DoubleCheck.
    instance.mPresenter = mPresenterProvider.get();
  }
}
