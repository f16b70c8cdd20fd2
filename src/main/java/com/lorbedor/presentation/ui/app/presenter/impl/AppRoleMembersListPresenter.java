/*
 * Presenter for the role members screen of an app. Each action builds the id lists its request
 * needs, calls the APK data source, and on a true result tells the view which items changed. Role
 * requests carry three JSON array strings, for users, departments and jobs, plus an optional
 * whole-organisation id; an action fills only its own kind and passes "[]" for the rest. Every
 * request is composed with an RxUtil dialog transformer and bindToDestroyEvent before subscribing.
 * The role subscribers leave onCompleted and onError empty, so a false result or an error calls no
 * view method from them.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMembersListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

public class AppRoleMembersListPresenter<T extends IAppRoleMembersListView> extends BasePresenter<T> implements IAppRoleMembersListPresenter {

    /**
     * Source of every role, ownership and quit request in this presenter.
     */
    private final APKViewData mApkViewData;

    /**
     * Used only by getCompanyById.
     */
    private final CompanyViewData mCompanyViewData;

    public AppRoleMembersListPresenter(APKViewData appkHelper, CompanyViewData companyViewData) {
        mApkViewData = appkHelper;
        mCompanyViewData = companyViewData;
    }

    /**
     * The signed-in user, as the login saved it.
     */
    @Override
    public CurUser getCurUser() {
        // Builds a fresh LoginViewData on each call from the application component's API client
        // and preferences, so this presenter keeps no copy of the user.
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        return new LoginViewData(app.apiClient(), app.preferenceManager()).getCurUser();
    }

    /**
     * JSON empty array sent for each id list an action does not use, so a role request always
     * carries all three lists.
     */
    public String getEmptyJson() {
        return "[]";
    }

    @Override
    public void removeRoleMembers(String appId, String roleId, String userIds) {
        // userIds is already a serialized string and goes out unchanged; departments and jobs go
        // as empty arrays, and no organisation id is given.
        mApkViewData.removeRoleMembers(appId, roleId, userIds, getEmptyJson(), getEmptyJson(), null)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result counts as success; the view then gets back the same
                        // id string that was sent.
                        if (aBoolean) {
                            mView.removeRoleMembersSuccess(userIds);
                        }
                    }
                });
    }

    @Override
    public void removeDepartmentMembers(String appId, String roleId, String departmentIds, String selectAllGroupId) {
        // Only the department list and the organisation id carry data here; selectAllGroupId is
        // passed through as given, null included.
        mApkViewData.removeRoleMembers(appId, roleId, getEmptyJson(), departmentIds, getEmptyJson(), selectAllGroupId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Both values are handed back to the view exactly as they were sent.
                            mView.removeRoleDepartmentSuccess(departmentIds, selectAllGroupId);
                        }
                    }
                });
    }

    @Override
    public void removeJobMembers(String appId, String roleId, String jobIds) {
        // Jobs take the third list slot while users and departments are empty.
        mApkViewData.removeRoleMembers(appId, roleId, getEmptyJson(), getEmptyJson(), jobIds, null)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.removeRoleJobSuccess(jobIds);
                        }
                    }
                });
    }

    @Override
    public void updateAppOwner(String appId, Contact member) {
        // Only the contact's id is sent; a null member throws NullPointerException here before any
        // request starts.
        mApkViewData.updateAppOwner(appId, member.contactId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The whole Contact goes back to the view, not just the id that was
                            // sent.
                            mView.updateAppOwnerSuccess(member);
                        }
                    }
                });
    }

    @Override
    public void changeRole(String appId, String oriRoleId, String targetRoleId, AppRole.AppRoleMember member) {
        ArrayList<String> userIds = new ArrayList();
        // The single member is wrapped in a list because the request takes a JSON array; a
        // contactId of u1 is sent as ["u1"].
        userIds.add(member.contactId);
        mApkViewData.changeRole(appId, oriRoleId, targetRoleId, new Gson().toJson(userIds), getEmptyJson(), getEmptyJson(), null)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeRoleSuccess(member);
                        }
                    }
                });
    }

    @Override
    public void changeDepartmentRole(String appId, String oriRoleId, String targetRoleId, SelectDepartment department, String projectId) {
        ArrayList<String> departmentIds = new ArrayList();
        boolean isSelectAll = false;
        // A department whose id equals projectId stands for the whole organisation: with projectId
        // p1 and department p1, the department list stays empty and p1 goes as the organisation
        // id. Any other department id goes into the list, and a null department sends empty arrays
        // with no organisation id.
        if (department != null && department.departmentId.equals(projectId)) {
            isSelectAll = true;
        } else if (department != null) {
            departmentIds.add(department.departmentId);
        }
        // Copied into a final local because isSelectAll is reassigned above and so cannot be
        // captured by the anonymous subscriber.
        final boolean finalIsSelectAll = isSelectAll;
        // The organisation id is passed only in the select-all case; otherwise that argument is
        // null.
        mApkViewData.changeRole(appId, oriRoleId, targetRoleId, getEmptyJson(), departmentIds.size() > 0 ? new Gson().toJson(departmentIds) : getEmptyJson(), getEmptyJson(), isSelectAll ? projectId : null)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The view gets the department object back, or null if none was
                            // passed, and learns whether the change covered the whole
                            // organisation.
                            mView.changeDepartmentRoleSuccess(department, finalIsSelectAll);
                        }
                    }
                });
    }

    @Override
    public void changeJobRole(String appId, String roleId, String targetRoleId, CompanyJob companyJob) {
        // Holds the one job id, which goes in the job slot of the request.
        ArrayList<String> departmentIds = new ArrayList();
        departmentIds.add(companyJob.job_id);
        // roleId is the role being left, in the position the interface calls oriRoleId.
        mApkViewData.changeRole(appId, roleId, targetRoleId, getEmptyJson(), getEmptyJson(), new Gson().toJson(departmentIds), null)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeJobRoleSuccess(companyJob);
                        }
                    }
                });
    }

    @Override
    public void quitApp(final AppDetailData appDetailData) {
        // Only the app and project ids from the detail data are sent, and this call uses
        // RxUtil.commonWithDialogDelay rather than commonWithDialog.
        mApkViewData.quitApp(appDetailData.appId, appDetailData.projectId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // On success, both events are posted, first the apps list refresh and
                            // then the exit with this app's id, before finishView closes the
                            // screen.
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            MDEventBus.getBus().post(new EventRoleExitApp(appDetailData.appId));
                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void addRoleMembers(String appId, String roleId, List<Contact> userIds) {
        // A null list sends an empty array, while the view later receives the null list itself.
        ArrayList<String> idList = new ArrayList<>();
        if (userIds != null) {
            for (Contact user : userIds) {
                idList.add(user.contactId);
            }
        }
        mApkViewData.addRoleMembers(appId, roleId, new Gson().toJson(idList), getEmptyJson(), getEmptyJson(), null)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The view gets the Contact list that was passed in, not the
                            // serialized ids.
                            mView.addRoleMemberSuccess(userIds);
                        }
                    }
                });
    }

    @Override
    public void addRoleDepartments(String appId, String roleId, ArrayList<SelectDepartment> departments, String projectId) {
        ArrayList<String> idList = new ArrayList<>();
        boolean isSelectAllGroup = false;
        if (departments != null) {
            // An explicit Iterator is used so entries can be removed while walking the list;
            // removing inside a for-each loop would fail with ConcurrentModificationException.
            Iterator<SelectDepartment> iterator = departments.iterator();
            while (iterator.hasNext()) {
                SelectDepartment department = iterator.next();
                // Example with projectId p1 and departments d1, p1, d2: d1 and d2 go into idList,
                // while p1 sets isSelectAllGroup and is removed. The request then sends
                // ["d1","d2"] with organisation id p1.
                if (!TextUtils.isEmpty(projectId) && !projectId.equals(department.departmentId)) {
                    idList.add(department.departmentId);
                } else {
                    // the whole organisation is sent by its id instead of as a department
                    isSelectAllGroup = true;
                    // Removes the entry from the caller's own list, so after the call the passed
                    // departments no longer hold the organisation entry, and that trimmed list is
                    // what reaches the view.
                    iterator.remove();
                }
            }
        }
        // Final copy for capture by the subscriber, since isSelectAllGroup is reassigned in the
        // loop.
        final boolean finalIsSelectAllGroup = isSelectAllGroup;
        mApkViewData.addRoleMembers(appId, roleId, getEmptyJson(), new Gson().toJson(idList), getEmptyJson(), isSelectAllGroup ? projectId : null)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The view gets the trimmed list plus whether the organisation itself
                            // was added.
                            mView.addRoleDepartmentsSuccess(departments, finalIsSelectAllGroup);
                        }
                    }
                });
    }

    @Override
    public void addJobs(String appId, String roleId, ArrayList<CompanyJob> jobs) {
        // Collects each job's job_id; a null list sends an empty array.
        ArrayList<String> idList = new ArrayList<>();
        if (jobs != null) {
            for (CompanyJob job : jobs) {
                idList.add(job.job_id);
            }
        }
        // Jobs take the third slot, with empty user and department arrays and no organisation id.
        mApkViewData.addRoleMembers(appId, roleId, getEmptyJson(), getEmptyJson(), new Gson().toJson(idList), null)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The original CompanyJob list is handed back to the view, null
                            // included.
                            mView.addJobsSuccess(jobs);
                        }
                    }
                });
    }

    @Override
    public void getCompanyById(String projectId) {
        // Loads the company for projectId and passes the resulting settings to the view. Only
        // onNext is overridden, so SimpleSubscriber supplies onCompleted and onError.
        mCompanyViewData.getCompanyById(projectId)
                .compose(RxUtil.<CompanySetting>commonWithDialogDelay(mView))
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting);
                    }
                });
    }
}
