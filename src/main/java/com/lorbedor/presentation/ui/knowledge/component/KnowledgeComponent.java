/*
 * Declares a PerActivity-scoped injector for SelectFileFragment and AttachmentUploadActivity that
 * depends on ApplicationComponent and uses KnowledgeModule and ViewDataModule.
 * DaggerKnowledgeComponent implements both inject methods over one shared KnowledgeViewData per
 * component.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {KnowledgeModule.class, ViewDataModule.class})
public interface KnowledgeComponent {
    void inject(SelectFileFragment target);

    void inject(AttachmentUploadActivity target);
}
