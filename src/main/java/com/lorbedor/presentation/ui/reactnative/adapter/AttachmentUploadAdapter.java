/*
 * Shows a list of attachment uploads in a RecyclerView. In task-upload mode with editing allowed
 * and delete mode off, position 0 is an "add" tile and every item shifts down by one.
 * getItemCount, getItemViewType and onBindViewHolder must apply that same condition, or positions
 * and list indexes drift apart. Each item row shows a picture, a video thumbnail with duration, or
 * a file name and icon. It overlays upload progress according to status and routes taps to the
 * OnUploadAction set by the caller.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SquareLayout;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.mylibs.utils.CollectionUtil;
import com.mylibs.utils.DateUtil;
import com.mylibs.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class AttachmentUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Together with mIsTaskUpload and isDeleteMode, this decides whether the leading add tile
     * exists.
     */
    private final boolean mCanEdit;
    private final boolean mIsTaskUpload;

    /**
     * The caller's list is stored as given, so changes made through setIndexData or getUploadInfos
     * act on the caller's own list.
     */
    private List<AttachmentUploadInfo> mUploadInfos;


    public List<AttachmentUploadInfo> getUploadInfos() {
        return mUploadInfos;
    }

    private OnUploadAction mAction;
    private boolean isDeleteMode;


    public AttachmentUploadAdapter(boolean canEdit, boolean isTaskUpload) {
        this.mCanEdit = canEdit;
        this.mIsTaskUpload = isTaskUpload;
    }

    public void setOnUploadAction(OnUploadAction action) {
        mAction = action;
    }

    /**
     * Turning delete mode on or off adds or removes the add tile and shifts every position, so the
     * whole list is refreshed.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void setUploadInfos(List<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    /**
     * The only two view types getItemViewType returns, so the null return in onCreateViewHolder is
     * not reached from it.
     */
    private static final int TYPE_ADD_WAY = 1;
    private static final int TYPE_ITEM = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_WAY) {
            // The action is captured when the holder is created. A later setOnUploadAction does
            // not reach add tiles that already exist.
            return new AddViewHolder(parent, mAction);
        } else if (viewType == TYPE_ITEM) {
            return new AttachmentViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Add tiles carry no data and need no binding.
        if (holder instanceof AttachmentViewHolder) {
            // Only when the add tile sits at position 0 does the data index become position - 1.
            // For example, with three infos and delete mode off, the count is 4 and position 1
            // binds info 0. In every other mode, position equals the index.
            if (mIsTaskUpload) {
                if (mCanEdit) {
                    if (isDeleteMode) {
                        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                    } else {
                        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position - 1), isDeleteMode, mAction);
                    }
                } else {
                    ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                }
            } else {
                ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mIsTaskUpload) {
            if (mCanEdit) {
                // The +1 is the add tile. Three uploads give 4 rows normally, or 3 in delete mode.
                return isDeleteMode ? CollectionUtil.getSize(mUploadInfos) : CollectionUtil.getSize(mUploadInfos) + 1;
            } else {
                return CollectionUtil.getSize(mUploadInfos);
            }
        } else {
            return CollectionUtil.getSize(mUploadInfos);
        }
    }

    /**
     * Builds a new list holding only the picture entries. Preview uses it, so a picture's position
     * counts pictures alone and skips files and videos.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo uploadInfo) {
                return uploadInfo.isPic;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // This is the same condition that adds one to getItemCount, so position 0 becomes the add
        // tile exactly when the count includes it.
        boolean isAdd = mIsTaskUpload && mCanEdit && !isDeleteMode && position == 0;
        return isAdd ? TYPE_ADD_WAY : TYPE_ITEM;
    }

    /**
     * index is a data index, not an adapter position; with the add tile shown, row n holds index n
     * - 1. It does not notify, so the caller has to refresh the row.
     */
    public void setIndexData(int index, AttachmentUploadInfo uploadInfo) {
        mUploadInfos.remove(index);
        mUploadInfos.add(index, uploadInfo);
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        SquareLayout mRoot;

        public AddViewHolder(ViewGroup parent, OnUploadAction action) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so layout params are applied.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.showWayDialog();
                    }
                }
            });
        }
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_video_duration)
        DrawableBoundsTextView mTvVideoDuration;
        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.ll_file_container)
        LinearLayout mLlFileContainer;
        @BindView(R.id.iv_reupload)
        ImageView mIvReupload;
        @BindView(R.id.tv_uploading_text)
        TextView mTvUploadingText;
        @BindView(R.id.ll_uploading_container)
        LinearLayout mLlUploadingContainer;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.rb_selected)
        ImageView mRbSelected;
        @BindView(R.id.rl_select_container)
        RelativeLayout mRlSelectContainer;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_new_attachment_upload, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(final AttachmentUploadInfo info, boolean showDelete, final OnUploadAction action) {
            if (info.isPic) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                // The thumbnail source is chosen in order: thumbnailFullPath, then
                // originalFileFullPath, then server + key when both paths are empty.
                if (!TextUtils.isEmpty(info.thumbnailFullPath)) {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);
                } else {
                    if (TextUtils.isEmpty(info.originalFileFullPath)) {
                        ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                    } else {
                        ImageLoader.displayThumbnail(mIvImage.getContext(), info.originalFileFullPath, mIvImage);
                    }
                }
            } else {
                if (FileUtil.isVideo(info.getFileName())) {
                    mIvImage.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                    mTvVideoDuration.setVisibility(View.VISIBLE);
                    mLlFileContainer.setVisibility(View.GONE);
                    // Durations above 1000 are taken as milliseconds and used as they are, and
                    // smaller values are multiplied by 1000. For example, 90 becomes 90000 and
                    // 5000 stays 5000.
                    mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration > 1000 ? info.duration : info.duration * 1000)));
                } else {
                    mIvImage.setVisibility(View.GONE);
                    mTvVideoDuration.setVisibility(View.GONE);
                    mLlFileContainer.setVisibility(View.VISIBLE);
                    // The holder is reused across rows, so any image load left on mIvImage from an
                    // earlier binding is cancelled while it is hidden.
                    ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                    mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                    mImage.setImageResource(FileUtil.getFileTypeImgRes(info.originalFileName));
                    mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f8));
                }
            }

            Action1<Void> onClick;
            // Status decides the overlay, the delete icon and the tap action. Status 1 hides the
            // overlay and delete icon, and a tap opens preview. Status 3 shows the re-upload
            // prompt at size 14, and a tap re-uploads. Statuses 0, 2 and any other value show the
            // percent at size 22 with no tap action; of these, only 0 and 2 show the delete icon.
            switch (info.status) {
                case 1:
                    mLlUploadingContainer.setVisibility(View.GONE);
                    mIvDel.setVisibility(View.GONE);
                    // The position is the picture's index in the pictures-only list it goes with.
                    onClick = (aVoid) -> action.onPreview(getUploadImages().indexOf(info), info, (ArrayList<AttachmentUploadInfo>) getUploadImages());
                    break;
                case 0:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.VISIBLE);
                    onClick = null;
                    break;
                case 3:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvDel.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    onClick = (aVoid) -> action.onReUpload(info);
                    break;
                case 2:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.VISIBLE);
                    onClick = null;
                    break;
                default:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.GONE);
                    onClick = null;
                    break;
            }
            final Action1<Void> action1 = onClick;
            // action1 is null for statuses with no tap behaviour, so tapping those rows does
            // nothing. Both checks run at tap time, inside the listener.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null && action1 != null) {
                        action1.call(aVoid);
                    }
                }
            });

            // The selection marker appears only in delete mode, and its icon follows
            // info.isSelected.
            mRlSelectContainer.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            mRbSelected.setImageResource(info.isSelected ? R.drawable.ic_worksheet_attachment_selected : R.drawable.ic_worksheet_attachment_unselected);

            // Delete reports the info object rather than a position, so the handler must find the
            // entry in the list itself.
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.onDelete(info);
                    }
                }
            });
        }
    }

    /**
     * Callbacks the adapter raises: onPreview for a tap on a row with status 1, onReUpload for
     * status 3, onDelete from the delete icon, and showWayDialog from the add tile.
     */
    public interface OnUploadAction {
        void onPreview(int position, AttachmentUploadInfo attachmentUploadInfo, ArrayList<AttachmentUploadInfo> uploadImages);

        void onReUpload(AttachmentUploadInfo attachmentUploadInfo);

        void onDelete(AttachmentUploadInfo info);

        void showWayDialog();
    }


}
