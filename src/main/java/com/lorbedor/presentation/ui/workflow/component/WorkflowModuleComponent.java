/*
 * Declares the per-activity graph for the workflow detail screen, built on the application
 * component plus the workflow and view-data modules.
 */
package com.lorbedor.presentation.ui.workflow.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {WorkflowModule.class, ViewDataModule.class})
public interface WorkflowModuleComponent {
    // Fills the activity's injected fields; call it once the activity instance exists.
    void inject(WorkflowDetailActivity workflowDetailActivity);
}
