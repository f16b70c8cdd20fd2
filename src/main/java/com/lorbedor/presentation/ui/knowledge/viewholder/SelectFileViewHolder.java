/*
 * Shows one file or folder entry in a selection list. bind sets the name, picks an icon from the
 * node type and file name, shows a check mark for selected nodes, and dims and disables rows that
 * the optional control does not accept. A tap anywhere on the row goes to the listener given at
 * construction, with the holder's layout position. The constructor binds the views through
 * ButterKnife, so they are ready before bind is called.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.mylibs.utils.FileUtil;

import rx.functions.Action1;

public class SelectFileViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the layout position of the tapped row, not the node itself.
     */
    public interface OnFileItemClickListener {
        void onClickItem(int position);
    }

    private OnFileItemClickListener mOnFileItemClickAction;

    @BindView(R.id.tv_name)
    TextView title;
    @BindView(R.id.img_icon)
    ImageView icon;
    @BindView(R.id.selected_icon)
    ImageView selected;

    @BindView(R.id.rl_root)
    RelativeLayout mRoot;

    public SelectFileViewHolder(View itemView, OnFileItemClickListener mOnFileItemClickAction) {
        super(itemView);
        this.mOnFileItemClickAction = mOnFileItemClickAction;
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener may be null; taps are then ignored.
                        if (SelectFileViewHolder.this.mOnFileItemClickAction != null) {
                            SelectFileViewHolder.this.mOnFileItemClickAction.onClickItem(getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(Node node, WorksheetTemplateControl ocrControl) {
        title.setText(node.node_name);
        // type 2 is a file, type 1 is a folder
        if (node.type == 2) {
            // Picture files load their thumbnail through the image loader; any other file gets a
            // static icon chosen from its name's file type.
            if (FileUtil.isPicture(node.node_name)) {
                ImageLoader.displayImage(icon.getContext(), node.thumbnail, icon);
            } else {
                icon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
            }
        } else if (node.type == 1) {
            // Only the folder whose id is the literal "file_node_mine_id" gets the contacts_me
            // icon; every other folder gets the generic folder icon.
            if (node.node_id.equals("file_node_mine_id")) {
                icon.setImageResource(R.drawable.contacts_me);
            } else {
                icon.setImageResource(R.drawable.folder);
            }
        }
        if (node.isSelected) {
            selected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space reserved in the layout.
            selected.setVisibility(View.INVISIBLE);
        }

        // Every branch sets both alpha and enabled state, because a reused holder may still be
        // dimmed from an earlier node. Without a control, and for any non-file node, the row is
        // fully shown and enabled. Example: for "scan.pdf", an mEnumDefault of 3 leaves alpha 1.0
        // and enabled, while any other value dims it to 0.5 and disables it. A picture name stays
        // enabled in both cases.
        if (ocrControl != null) {
            if (node.type == 2) {
                if (ocrControl.mEnumDefault == 3) {
                    if(FileUtil.isPdf(node.node_name) || FileUtil.isPicture(node.node_name)){
                        mRoot.setAlpha(1.0f);
                        itemView.setEnabled(true);
                    } else {
                        mRoot.setAlpha(0.5f);
                        itemView.setEnabled(false);
                    }
                } else {
                    if (FileUtil.isPicture(node.node_name)) {
                        mRoot.setAlpha(1.0f);
                        itemView.setEnabled(true);
                    } else {
                        mRoot.setAlpha(0.5f);
                        itemView.setEnabled(false);
                    }
                }
            } else {
                mRoot.setAlpha(1.0f);
                itemView.setEnabled(true);
            }
        } else {
            mRoot.setAlpha(1.0f);
            itemView.setEnabled(true);
        }
    }
}
