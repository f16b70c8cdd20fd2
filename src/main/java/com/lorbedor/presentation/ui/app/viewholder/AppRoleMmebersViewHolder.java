/*
 * Shows one user who holds a role: name, avatar, owner label, and an action button. bind fills
 * these from the member and decides whether the signed-in user gets the button. A tap on the
 * button passes the listener the member bound at that moment and the button, which can anchor a
 * menu.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * A user holding the role: avatar, name, the owner's label, and the actions the signed-in user
 * may take on the row (the more button shows when the row's menu has any).
 */
public class AppRoleMmebersViewHolder extends RecyclerView.ViewHolder {
    private final ImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvOwner;
    private final ImageView mIvAction;
    /**
     * The member from the last bind; the click listener reads it when tapped, so recycled rows
     * report their current member.
     */
    private AppRole.AppRoleMember mMember;

    public AppRoleMmebersViewHolder(@NonNull ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvOwner = (TextView) itemView.findViewById(R.id.tv_owner);
        mIvAction = (ImageView) itemView.findViewById(R.id.iv_action);
        mIvAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick(mMember, mIvAction);
            }
        });
    }

    public void bind(AppRole.AppRoleMember member, AppRole appRole, AppDetailData appDetailData, String curUserId,
                     List<AppRole.AppRoleMember> members) {
        mMember = member;
        mTvName.setText(member.fullName);
        // TextUtils.isEmpty treats null as empty. The else branch is needed so that a recycled row
        // does not keep the previous member's picture.
        if (!TextUtils.isEmpty(member.avatar)) {
            ImageLoader.displayAvatar(itemView.getContext(), member.avatar, mIvAvatar);
        } else {
            mIvAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        // The label text is set on every bind, but it is shown only for the owner.
        mTvOwner.setText(R.string.owner);
        mTvOwner.setVisibility(member.isOwner ? View.VISIBLE : View.GONE);
        // A missing app detail counts as permission 0, which leaves only the signed-in user's own
        // row with the button.
        int permissionType = appDetailData == null ? 0 : appDetailData.permissionType;
        // The button shows for permission 100 or 200, on the signed-in user's own row, or for
        // permission 300 when the role's roleType is 100. For example, with permission 300 and
        // roleType 200, only the user's own row gets the button. contactId must not be null,
        // because equals is called on it.
        boolean hasActions = permissionType == 100 || permissionType == 200
                || member.contactId.equals(curUserId)
                || (permissionType == 300 && appRole.roleType == 100);
        mIvAction.setVisibility(hasActions ? View.VISIBLE : View.GONE);
    }
}
