/*
 * Tells Dagger how to supply the file-picking presenter: within an activity scope it builds one
 * SelectFileFragmentPresenter over the injected KnowledgeViewData and hands it out only through
 * its interface.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.SelectFileFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class KnowledgeModule {

    @Provides
    @PerActivity
    ISelectFileFragmentPresenter provideISelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        return new SelectFileFragmentPresenter<>(knowledgeViewData);
    }
}
