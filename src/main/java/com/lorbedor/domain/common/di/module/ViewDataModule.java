/*
 * Tells the dependency injector how to build each view data object: every provider method takes
 * the shared ApiClient, the login and register ones also take a PreferenceManager, and each
 * returns a new instance wired to them. Each method is marked @PerActivity, so a component of that
 * scope keeps one instance per type and hands it to every presenter that asks within it. The
 * per-method factory classes call these methods from their get().
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.Module;
import dagger.Provides;

/**
 * The data the presenters ask for, over the app's one HTTP client.
 */
@Module
public class ViewDataModule {

    @Provides
    @PerActivity
    KnowledgeViewData provideKnowledgeViewData(ApiClient apiClient) {
        return new KnowledgeViewData(apiClient);
    }

    /**
     * Login needs the PreferenceManager as well as the client, and its factory supplies both in
     * this parameter order.
     */
    @Provides
    @PerActivity
    LoginViewData provideLoginViewData(ApiClient apiClient, PreferenceManager preferenceManager) {
        return new LoginViewData(apiClient, preferenceManager);
    }

    /**
     * Same two dependencies as the login provider, in the same order.
     */
    @Provides
    @PerActivity
    RegisterViewData provideRegisterViewData(ApiClient apiClient, PreferenceManager preferenceManager) {
        return new RegisterViewData(apiClient, preferenceManager);
    }

    @Provides
    @PerActivity
    AddressBookViewData provideAddressBookViewData(ApiClient apiClient) {
        return new AddressBookViewData(apiClient);
    }

    @Provides
    @PerActivity
    WorksheetViewData provideWorksheetViewData(ApiClient apiClient) {
        return new WorksheetViewData(apiClient);
    }

    @Provides
    @PerActivity
    DiscussionViewData provideDiscussionViewData(ApiClient apiClient) {
        return new DiscussionViewData(apiClient);
    }

    @Provides
    @PerActivity
    APKViewData provideAPKViewData(ApiClient apiClient) {
        return new APKViewData(apiClient);
    }

    @Provides
    @PerActivity
    CompanyViewData provideCompanyViewData(ApiClient apiClient) {
        return new CompanyViewData(apiClient);
    }

    @Provides
    @PerActivity
    WorkflowViewData provideWorkflowViewData(ApiClient apiClient) {
        return new WorkflowViewData(apiClient);
    }

    @Provides
    @PerActivity
    PassportViewData providePassportViewData(ApiClient apiClient) {
        return new PassportViewData(apiClient);
    }

    /**
     * Never returns null here, so the factory's null check on the result passes.
     */
    @Provides
    @PerActivity
    ContactViewData provideContactViewData(ApiClient apiClient) {
        return new ContactViewData(apiClient);
    }
}
