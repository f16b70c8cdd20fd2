/*
 * Supplies the workflow detail presenter to Dagger: one WorkflowDetailPresenter per activity
 * scope, built from the workflow and login view data that the graph injects.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkflowDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The presenters of the workflow screens.
 */
@Module
public class WorkflowModule {

    @Provides
    @PerActivity
    IWorkflowDetailPresenter provideIWorkflowDetailPresenter(WorkflowViewData workflowViewData, LoginViewData loginViewData) {
        // Both arguments come from the graph; the factory rejects a null result from this method.
        return new WorkflowDetailPresenter(workflowViewData, loginViewData);
    }
}
