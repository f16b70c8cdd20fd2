/*
 * Shows one job that holds a role, in the same row layout used for members. The constructor fixes
 * the job icon and the job label once. bind sets the job's name and decides whether the action
 * button shows. A tap on that button sends the listener the job bound at that moment, together
 * with the button itself.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;

/**
 * A job holding the role; admins and the owner may move or remove it.
 */
public class AppRoleJobsViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvName;
    private final ImageView mIvAction;
    /**
     * The job from the last bind; the click listener reads it when tapped, so a recycled row
     * reports the job it now shows.
     */
    private CompanyJob mJob;

    public AppRoleJobsViewHolder(@NonNull ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener listener) {
        // The row is inflated with attachToRoot false, because RecyclerView adds the row to the
        // parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ((ImageView) itemView.findViewById(R.id.iv_avatar)).setImageResource(R.drawable.ic_role_job);
        ((TextView) itemView.findViewById(R.id.tv_owner)).setText(R.string.job);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mIvAction = (ImageView) itemView.findViewById(R.id.iv_action);
        // With a null listener, a tap does nothing.
        mIvAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJobMoreClick(mJob, mIvAction);
            }
        });
    }

    public void bind(CompanyJob job, AppRole appRole, AppDetailData appDetailData, String curUserId) {
        mJob = job;
        mTvName.setText(job.job_name);
        // A missing app detail counts as permission 0, which hides the button.
        int permissionType = appDetailData == null ? 0 : appDetailData.permissionType;
        // Only permission 100 or 200 shows the button; for example, 300 hides it on every job row.
        mIvAction.setVisibility(permissionType == 100 || permissionType == 200 ? View.VISIBLE : View.GONE);
    }
}
