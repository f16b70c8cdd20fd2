/*
 * Binds one app role to a card in the role list. The card shows the role's name, a summary of how
 * many users, jobs and departments it has, an optional description, a highlight when the current
 * user belongs to it, and a strip of up to eight avatars. The constructor subscribes to clicks on
 * the whole card and reports the layout position minus the header count that bind last stored.
 * Each bind creates a new avatar adapter. It fills the adapter with users alone, or with job,
 * whole-group and department placeholders followed by users.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.mylibs.assist.L;
import com.mylibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 应用管理--成员角色
 */

public class AppRoleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.tv_members_num)
    DrawableBoundsTextView mTvMembersNum;
    @BindView(R.id.tv_role_desc)
    TextView mTvRoleDesc;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.tv_my_role)
    TextView mTvMyRole;

    private final Context mContext;
    /**
     * Counts the header rows that sit before the roles in the adapter; each bind refreshes it so
     * that clicks report an index into the role list.
     */
    private int mHeadCount;

    public AppRoleViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // Example: with one header row, the card at layout position 3 reports index 2.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition() - mHeadCount);
                }
            }
        });
    }

    public void bind(AppRole mAppRole, String curUserId, int headCount) {
        mHeadCount = headCount;
        mTvRoleName.setText(mAppRole.name);

        StringBuilder rolePersonBuilder = new StringBuilder();
        // The user count always appears; job and department counts are appended, each after "、",
        // only when the role has any.
        rolePersonBuilder.append(ResUtil.getStringRes(R.string.num_of_app_role, CollectionUtil.isEmpty(mAppRole.users) ? 0 : mAppRole.users.size()));
        if (mAppRole.mJobs != null && !mAppRole.mJobs.isEmpty()) {
            rolePersonBuilder
                    .append("、")
                    .append(ResUtil.getStringRes(R.string.num_of_app_job, CollectionUtil.isEmpty(mAppRole.mJobs) ? 0 : mAppRole.mJobs.size()));
        }
        // A non-empty mOrgId counts as one extra department. For example, mOrgId set plus 2
        // departments gives a department count of 3, and mOrgId alone gives 1.
        if ((mAppRole.mDepartments != null && !mAppRole.mDepartments.isEmpty()) || !TextUtils.isEmpty(mAppRole.mOrgId)) {
            int allGroupDepartmentSize = 0;
            if(!TextUtils.isEmpty(mAppRole.mOrgId)){
                allGroupDepartmentSize = 1;
            }
            rolePersonBuilder
                    .append("、")
                    .append(ResUtil.getStringRes(R.string.num_of_app_department,
                            allGroupDepartmentSize + (CollectionUtil.isEmpty(mAppRole.mDepartments) ? 0 : mAppRole.mDepartments.size())));
        }
        mTvMembersNum.setText(rolePersonBuilder.toString());

        if (TextUtils.isEmpty(mAppRole.description)) {
            mTvRoleDesc.setVisibility(View.GONE);
        } else {
            mTvRoleDesc.setVisibility(View.VISIBLE);
            mTvRoleDesc.setText(mAppRole.description);
        }

        // curUserId is compared with each member's contactId, and the loop keeps running after a
        // match.
        boolean inCurrentRole = false;
        if (mAppRole.users != null) {
            for (AppRole.AppRoleMember mAppRoleMember : mAppRole.users) {
                if (mAppRoleMember.contactId.equals(curUserId)) {
                    inCurrentRole = true;
                }
            }
        }

        // This runnable only logs the label's measured width and edges after 100 ms; it changes
        // nothing on screen.
        mTvMembersNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int width = mTvMembersNum.getMeasuredWidth();
                final int right = mTvMembersNum.getRight();
                L.d("mTvMembersNum:" + width + "     ===" + right + "    ===" + mTvMembersNum.getLeft());
            }
        }, 100);
        // A role with roleType 100 never gets the blue border or the my-role tag, even when the
        // current user is a member.
        if (mAppRole.roleType != 100) {
            if (inCurrentRole) {
                mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_blue_boder));
                mTvMyRole.setVisibility(View.VISIBLE);
            } else {
                mTvMyRole.setVisibility(View.GONE);
                mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_gray_boder));
            }
        } else {
            mTvMyRole.setVisibility(View.GONE);
            mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_gray_boder));
        }

        // The avatar strip is hidden and binding ends here when the role has no all-organisation
        // selection and no users, departments or jobs.
        if (!mAppRole.isAllOrgSelected() && CollectionUtil.isEmpty(mAppRole.users) && CollectionUtil.isEmpty(mAppRole.mDepartments) && CollectionUtil.isEmpty(mAppRole.mJobs)) {
            mGmlMembers.setVisibility(View.GONE);
            return;
        }

        mGmlMembers.setVisibility(View.VISIBLE);

        // Each item is chosen in this order: the whole-group icon, the department icon, the job
        // icon, and otherwise the member's avatar URL. An empty avatar leaves the image view as it
        // is.
        final GroupMemberLayoutAdapter mMemberLayoutAdapter = new GroupMemberLayoutAdapter<AppRole.AppRoleMember>() {
            @SuppressLint("InflateParams")
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, AppRole.AppRoleMember projectMember) {
                final ImageView imageView = (ImageView) view;
                if (projectMember.mIsAllGroupDepartment) {
                    imageView.setImageResource(R.drawable.ic_all_group_department);
                } else if (projectMember.mIisDepartment) {
                    imageView.setImageResource(R.drawable.ic_app_role_department);
                } else if (projectMember.mIsJob) {
                    imageView.setImageResource(R.drawable.ic_role_job);
                } else {
                    if (!TextUtils.isEmpty(projectMember.avatar)) {
                        ImageLoader.displayAvatar(mContext, projectMember.avatar, imageView);
                    }
                }
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);
        // When the role has only users, its first eight users are passed to the adapter.
        if (!mAppRole.isAllOrgSelected() && (mAppRole.mDepartments == null || mAppRole.mDepartments.isEmpty())
                && (mAppRole.mJobs == null || mAppRole.mJobs.isEmpty())) {
            Observable.from(mAppRole.users)
                    .limit(8)
                    .toList()
                    .subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                        @Override
                        public void call(List<AppRole.AppRoleMember> appRoleMembers) {
                            mMemberLayoutAdapter.setData(appRoleMembers);
                        }
                    });
        } else {
            // Placeholders are built in display order: one per job, then one whole-group entry if
            // selected, then one per department, and finally the real users.
            ArrayList<AppRole.AppRoleMember> mAppRoleMembers = new ArrayList<>();
            if (mAppRole.mJobs != null && mAppRole.mJobs.size() > 0) {
                for (CompanyJob mCompanyJob : mAppRole.mJobs) {
                    // The job placeholder holds no job data; only mIsJob matters, because it
                    // selects the job icon.
                    AppRole.AppRoleMember appRoleMember = new AppRole.AppRoleMember(false);
                    appRoleMember.mIsJob = true;
                    mAppRoleMembers.add(appRoleMember);
                }
            }
            if (mAppRole.isAllOrgSelected()) {
                AppRole.AppRoleMember appRoleMember = new AppRole.AppRoleMember(false);
                appRoleMember.mIsAllGroupDepartment = true;
                mAppRoleMembers.add(appRoleMember);
            }
            if (mAppRole.mDepartments != null && mAppRole.mDepartments.size() > 0) {
                for (SelectDepartment mSelectDepartment : mAppRole.mDepartments) {
                    // The placeholder carries no department data; it appears in the strip only as
                    // an icon.
                    mAppRoleMembers.add(new AppRole.AppRoleMember(true));
                }
            }

            if (mAppRole.users != null && mAppRole.users.size() > 0) {
                mAppRoleMembers.addAll(mAppRole.users);
            }
            // Only the first eight entries are shown. For example, 5 jobs, an all-organisation
            // selection and 4 departments give 5 job icons, 1 group icon and 2 department icons,
            // with no users visible.
            Observable.from(mAppRoleMembers)
                    .limit(8)
                    .toList()
                    .subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                        @Override
                        public void call(List<AppRole.AppRoleMember> appRoleMembers) {
                            // Observable.from over an in-memory list with no scheduler emits at
                            // once, so the adapter is filled before bind returns.
                            mMemberLayoutAdapter.setData(appRoleMembers);
                        }
                    });
        }
    }
}
