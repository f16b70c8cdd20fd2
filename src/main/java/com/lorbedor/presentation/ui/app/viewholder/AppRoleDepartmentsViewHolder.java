/*
 * Shows one department row in an app role's member list and forwards clicks on its action icon to
 * the adapter's listener. The constructor inflates the shared member-row layout and subscribes to
 * icon clicks once per holder. bind then swaps in the current department, which is what the click
 * handler reads. The department's icon and label depend on whether its id matches the app's
 * projectId. The action icon is shown only for certain permission types of the current user.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * 成员角色--部门
 */

public class AppRoleDepartmentsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;
    @BindView(R.id.iv_action)
    ImageView mIvAction;

    private final Context mContext;

    /**
     * Holders are recycled, so this field is replaced on every bind, and the listener always
     * receives the department bound most recently.
     */
    private SelectDepartment mDepartment;
    private AppRole.AppRoleMember mMember;

    public AppRoleDepartmentsViewHolder(@NonNull ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, and then clicks on the action icon are ignored.
                if (onAppRoleMemberActionListener != null) {
                    onAppRoleMemberActionListener.onDepartmentMoreClick(mDepartment, mIvAction);
                }
            }
        });
    }

    public void bind(SelectDepartment department, AppRole mAppRole, AppDetailData mAppDetailData, String curUserId) {
        mDepartment = department;
        mTvName.setText(department.departmentName);
        // If departmentId or mAppDetailData is null, the comparison throws, and the catch block
        // shows the row as an ordinary department.
        try {
            // A department whose id equals the app's projectId stands for the whole group, so it
            // gets the group icon and no label.
            if(department.departmentId.equals(mAppDetailData.projectId)){
                mIvAvatar.setImageResource(R.drawable.ic_all_group_department);
                mTvOwner.setVisibility(View.GONE);
            }else{
                mTvOwner.setVisibility(View.VISIBLE);
                mIvAvatar.setImageResource(R.drawable.ic_app_role_department);
            }
        } catch (Exception e) {
            mTvOwner.setVisibility(View.VISIBLE);
            mIvAvatar.setImageResource(R.drawable.ic_app_role_department);
            e.printStackTrace();
        }
        mTvOwner.setText(R.string.department);

        int currentUserPermissionType = mAppDetailData.permissionType;
        // Only permission types 100 and 200 see the action icon; any other value hides it, so no
        // department action is offered.
        switch (currentUserPermissionType) {
            case 100:
            case 200:
                mIvAction.setVisibility(View.VISIBLE);
                break;
            default:
                mIvAction.setVisibility(View.GONE);
                break;
        }
    }
}
