/*
 * Row holder for one group. bind fills the avatar, name and selection mark, and remembers the
 * group for clicks. A click sends the row position and the group to an optional listener. The
 * divider is toggled separately.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * A group: avatar and name, and a mark while picked.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public and non-final, so code outside the holder can reach the avatar view.
     */
    public ImageView mIvGroupAvatar;
    private final TextView mTvGroupName;
    private final View mViewSelected;
    private final View mViewDivider;
    private Group mGroup;
    /**
     * Optional; a click with no listener set does nothing.
     */
    private OnGroupItemClickListener mOnGroupItemClickListener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        mIvGroupAvatar = (ImageView) itemView.findViewById(R.id.iv_group_avatar);
        mTvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
        mViewSelected = itemView.findViewById(R.id.view_selected);
        mViewDivider = itemView.findViewById(R.id.view_divider);
        // The group and listener are read at click time, so the handler reports the last bound
        // group.
        itemView.setOnClickListener(v -> {
            if (mOnGroupItemClickListener != null) {
                mOnGroupItemClickListener.onGroupItemClick(getLayoutPosition(), mGroup);
            }
        });
    }

    public void setGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        mOnGroupItemClickListener = onGroupItemClickListener;
    }

    public void bind(Group group) {
        mGroup = group;
        // Avatar loading goes through the app's ImageLoader using this row's context.
        ImageLoader.displayAvatar(itemView.getContext(), group.avatar, mIvGroupAvatar);
        mTvGroupName.setText(group.name);
        // Reset on every bind, so a recycled row never shows a stale selection.
        mViewSelected.setVisibility(group.isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * bind does not set the divider, so callers must set it per position to avoid stale state on
     * recycled rows.
     */
    public void showDivider(boolean show) {
        mViewDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
