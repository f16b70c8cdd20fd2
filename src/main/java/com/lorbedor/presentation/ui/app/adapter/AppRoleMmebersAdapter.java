/*
 * Shows an app role's assignees as one RecyclerView list. Its jobs come first, then one synthetic
 * all-organization row when the role covers the whole organization, then its departments, then its
 * member users. Each row kind gets its own view holder, built with the adapter's action listener
 * so holders can report "more" taps for members, departments and jobs. The position arithmetic in
 * getItemViewType, getItemCount and onBindViewHolder all depends on this order.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleDepartmentsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleJobsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleMmebersViewHolder;
import com.lorbedor.presentation.util.app.MDConstant;

import java.util.ArrayList;

public class AppRoleMmebersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DEPARTMENT = 1;
    private static final int TYPE_MEMBER = 2;
    private static final int TYPE_JOB = 3;
    private static final int TYPE_DEPARTMENT_ALL = 4;
    private ArrayList<CompanyJob> mJobDataList = new ArrayList<>();
    private ArrayList<AppRole.AppRoleMember> mDataList = new ArrayList<>();
    private ArrayList<SelectDepartment> mDepartmentDataList = new ArrayList<>();

    private final AppRole mAppRole;
    private final String mCurUserId;
    private final AppDetailData mAppDetailData;

    public AppRoleMmebersAdapter(AppRole appRole, AppDetailData appDetailData, String curUserId) {
        mAppRole = appRole;
        // Runs before mAppDetailData and mCurUserId are assigned; it reads only mAppRole, which is
        // already set.
        refreshDataList();
        mAppDetailData = appDetailData;
        mCurUserId = curUserId;
    }

    public void refreshDataList() {
        // The adapter holds the role's own lists rather than copies. Missing job, department and
        // member lists become empty.
        mDepartmentDataList = (ArrayList) mAppRole.mDepartments;
        if (mDepartmentDataList == null) mDepartmentDataList = new ArrayList<>();
        mJobDataList = (ArrayList) mAppRole.mJobs;
        if (mJobDataList == null) mJobDataList = new ArrayList<>();
        mDataList = (ArrayList) mAppRole.users;
        if (mDataList == null) mDataList = new ArrayList<>();
        // Call this again after the role's lists are replaced, since the adapter keeps references
        // to the old lists until then.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_JOB) {
            // The listener is handed over at creation, so holders built before
            // setOnAppRoleMemberActionListener keep the earlier value.
            return new AppRoleJobsViewHolder(parent, mOnAppRoleMemberActionListener);
        }
        if (viewType == TYPE_DEPARTMENT) {
            return new AppRoleDepartmentsViewHolder(parent, mOnAppRoleMemberActionListener);
        }
        // Shares the department holder; onBindViewHolder fills this row with a made-up department
        // and tells it apart by position.
        if (viewType == TYPE_DEPARTMENT_ALL) {
            return new AppRoleDepartmentsViewHolder(parent, mOnAppRoleMemberActionListener);
        }
        return new AppRoleMmebersViewHolder(parent, mOnAppRoleMemberActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Offsets skip the rows before each section. With 2 jobs, the all-organization row, 3
        // departments and 4 members, position 4 binds department index 4-2-1=1 and position 7
        // binds member index 7-2-3-1=1.
        int allSelectSize = mAppRole.isAllOrgSelected() ? 1 : 0;
        if (holder instanceof AppRoleDepartmentsViewHolder) {
            if (mAppRole.isAllOrgSelected() && position == mJobDataList.size()) {
                SelectDepartment allGroupDepartment = new SelectDepartment();
                // The synthetic row takes the app's project id as its department id, or an empty
                // id when there is no app data.
                allGroupDepartment.departmentId = mAppDetailData != null ? mAppDetailData.projectId : "";
                allGroupDepartment.departmentName = MDConstant.AllGroupDepartmentName;
                ((AppRoleDepartmentsViewHolder) holder).bind(allGroupDepartment, mAppRole, mAppDetailData, mCurUserId);
            }
            else {
                ((AppRoleDepartmentsViewHolder) holder).bind(mDepartmentDataList.get(position - mJobDataList.size() - allSelectSize), mAppRole, mAppDetailData, mCurUserId);
            }
        }
        else if (holder instanceof AppRoleMmebersViewHolder) {
            ((AppRoleMmebersViewHolder) holder).bind(mDataList.get(position - mJobDataList.size() - mDepartmentDataList.size() - allSelectSize), mAppRole, mAppDetailData, mCurUserId, mDataList);
        } else if (holder instanceof AppRoleJobsViewHolder) {
            ((AppRoleJobsViewHolder)holder).bind(mJobDataList.get(position), mAppRole, mAppDetailData, mCurUserId);
        }
    }

    @Override
    public int getItemCount() {
        // In the example above this gives 2+1+3+4=10 rows.
        return mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mDepartmentDataList.size() + mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each boundary adds the next section's size: jobs below the job count, then the optional
        // all-organization row, then departments, with members after that.
        return position < mJobDataList.size() ? TYPE_JOB : position < mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) ? TYPE_DEPARTMENT_ALL : position < mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mDepartmentDataList.size() ? TYPE_DEPARTMENT : TYPE_MEMBER;
    }

    private OnAppRoleMemberActionListener mOnAppRoleMemberActionListener;
    public void setOnAppRoleMemberActionListener(OnAppRoleMemberActionListener listener) {
        mOnAppRoleMemberActionListener = listener;
    }

    public interface OnAppRoleMemberActionListener {
        void onMoreClick(AppRole.AppRoleMember appRoleMember, View view);
        void onDepartmentMoreClick(SelectDepartment departmentInfo, View view);
        void onJobMoreClick(CompanyJob jobInfo, View view);
    }
}
