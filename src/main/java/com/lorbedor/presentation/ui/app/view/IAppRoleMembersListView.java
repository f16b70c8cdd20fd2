/*
 * Declares the callbacks that a view must implement to show the result of changes to an app role's
 * members. Each callback receives the member, job, department, contact or company setting
 * involved.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IAppRoleMembersListView extends IBaseView {

    void removeRoleMembersSuccess(String mUserId);

    void removeRoleJobSuccess(String mJobId);

    void removeRoleDepartmentSuccess(String departmentId, String oldDepartmentRoleId);

    void changeRoleSuccess(AppRole.AppRoleMember appRoleMember);

    void changeJobRoleSuccess(CompanyJob companyJob);

    /**
     * isToAdmin travels with the department so that the view can tell which direction the role
     * change went.
     */
    void changeDepartmentRoleSuccess(SelectDepartment mSelectDepartment, boolean isToAdmin);

    void updateAppOwnerSuccess(Contact mSelectContact);

    void addRoleMemberSuccess(List<Contact> mContacts);

    void addJobsSuccess(ArrayList<CompanyJob> mCompanyJobs);

    /**
     * isAllDepartmentsGroup lets the view handle the whole-group entry apart from ordinary
     * departments.
     */
    void addRoleDepartmentsSuccess(ArrayList<SelectDepartment> mDepartments, boolean isAllDepartmentsGroup);

    void renderCompanySetting(CompanySetting data);
}
