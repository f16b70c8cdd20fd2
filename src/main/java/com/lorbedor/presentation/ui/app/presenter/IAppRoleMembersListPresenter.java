/*
 * Contract for a presenter that edits who holds each role of an app. Users, departments and jobs
 * can be added to a role, removed from it or moved to another role, and the presenter can also
 * hand over app ownership, leave the app and load a company's settings.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.List;

public interface IAppRoleMembersListPresenter extends IPresenter {

    CurUser getCurUser();

    /**
     * Takes the user ids already joined into one string, unlike the add methods, which take
     * objects.
     */
    void removeRoleMembers(String appId, String roleId, String userIds);

    void removeDepartmentMembers(String appId, String roleId, String departmentIds, String selectAllGroupId);

    void removeJobMembers(String appId, String roleId, String jobIds);

    void addRoleMembers(String appId, String roleId, List<Contact> userIds);

    void addRoleDepartments(String appId, String roleId, ArrayList<SelectDepartment> departmentIds, String projectId);

    void addJobs(String appId, String roleId, ArrayList<CompanyJob> jobs);

    void updateAppOwner(String appId, Contact member);

    void changeRole(String appId, String oriRoleId, String targetRoleId, AppRole.AppRoleMember member);

    void changeDepartmentRole(String appId, String oriRoleId, String targetRoleId, SelectDepartment department, String projectId);

    void changeJobRole(String appId, String oriRoleId, String targetRoleId, CompanyJob companyJob);

    void quitApp(AppDetailData appDetailData);

    void getCompanyById(String projectId);
}
