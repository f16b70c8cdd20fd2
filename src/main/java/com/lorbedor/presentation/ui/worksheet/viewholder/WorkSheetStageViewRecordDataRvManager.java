/*
 * Renders one worksheet record as a card in a stage column and hands clicks and long presses back
 * to a listener. The constructor fixes the view configuration, listener, outer row list, app id,
 * preview flag and the card's outer position. Each onBindViewHolder first binds the layout's views
 * into this manager's own fields, so those fields always refer to the most recently bound holder.
 * It then wires the click handlers and fills the abstract line, title, cover image with its
 * attachment count badge, and a nested list of non-empty stage fields. setOutPos changes the
 * position later reported by a long press.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetStageRowShowFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class WorkSheetStageViewRecordDataRvManager extends BaseViewHolderManager<WorksheetRecordListEntity> {

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_attachment_count_left_right)
    TextView mTvAttachmentCountLeftRight;
    @BindView(R.id.ll_attachment_count_left_right)
    LinearLayout mLlAttachmentCountLeftRight;
    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    private final Context mContext;
    private final WorkSheetView mWorkSheetView;
    private final WorkSheetRowStagePageAdapter.OnRecordClickListener mOnRecordClickListener;
    private final RecyclerView mRecyclerViewRow;

    /**
     * A single decoration instance is kept for the manager so that each bind can remove it before
     * adding it again.
     */
    private ItemDecorationAlbumColumns addItemDecoration;
    private final String mAppId;
    /**
     * The outer position passed to onDrag. It comes from the constructor and is changed only
     * through setOutPos, not from the holder.
     */
    private int mOutPos;
    @BindView(R.id.ll_item_root)
    RelativeLayout mLlItemRoot;

    @BindView(R.id.ll_image)
    LinearLayout mLlImage;

    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;
    private WorkSheetStageRowShowFiledAdapter mAdapter;
    /**
     * When true, a record with no abstract control shows a tip text instead of hiding the abstract
     * line.
     */
    private final boolean mIsPreview;
    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;
    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;
    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;

    public WorkSheetStageViewRecordDataRvManager(int layoutPosition, Context context, WorkSheetView workSheetView, WorkSheetRowStagePageAdapter.OnRecordClickListener onRecordClickListener, RecyclerView recyclerViewRow, String appId, boolean isPreview) {
        this.mContext = context;
        this.mWorkSheetView = workSheetView;
        this.mOnRecordClickListener = onRecordClickListener;
        // Spacing of 10dp converted to pixels, built once and reused across every bind.
        addItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10f), 1);
        this.mRecyclerViewRow = recyclerViewRow;
        this.mAppId = appId;
        this.mIsPreview = isPreview;

        mOutPos = layoutPosition;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worksheet_stage_record_list;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final WorksheetRecordListEntity entity) {
        // Every step below uses the bound fields, so this call must come first. Because the target
        // is the manager, binding a different holder repoints all fields at that holder's views.
        ButterKnife.bind(this, holder.itemView);
        // With a null listener, both the click and the long-click handlers do nothing.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecordClickListener != null) {
                    mOnRecordClickListener.onRecordClick(entity);
                }
            }
        });
        RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecordClickListener != null) {
                    // The drag call gets the outer row list and mOutPos, not the holder's current
                    // adapter position.
                    mOnRecordClickListener.onDrag(holder, mRecyclerViewRow, holder.itemView, mOutPos);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Removing before adding keeps the nested list at one copy of the spacing decoration,
        // however many times the card is rebound.
        mRecyclerView.removeItemDecoration(addItemDecoration);
        mRecyclerView.addItemDecoration(addItemDecoration);
        // A configured abstract control id replaces entity.abstractControl only when that control
        // is found among the record's controls. Otherwise any earlier value is left in place.
        if (mWorkSheetView != null
                && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
            WorksheetTemplateControl abstractControl = WorkSheetControlUtils.getControlById(entity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
            if (abstractControl != null) {
                entity.abstractControl = abstractControl;
            }
        }
        //摘要
        if (entity.abstractControl != null) {
            mTvAbstract.setVisibility(View.VISIBLE);
            String abstractStr = WorkSheetControlUtils.formatControlTitleValue(entity.abstractControl, mContext);
            // Shows "-" when either the raw control value or its formatted text is empty.
            if (TextUtils.isEmpty(entity.abstractControl.value) || TextUtils.isEmpty(abstractStr)) {
                mTvAbstract.setText("-");
            } else {
                mTvAbstract.setText(abstractStr);
            }
        } else {
            if(mIsPreview) {
                mTvAbstract.setVisibility(View.VISIBLE);
                mTvAbstract.setText(R.string.worksheet_card_abstract_tips);
            }else{
                mTvAbstract.setVisibility(View.GONE);
            }
        }
        //拦截横向长按事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // The formatted title has its newlines turned into spaces by setTitle before display.
        String formatTitle = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        setTitle(formatTitle);
        // Both cover count badges are hidden on every bind. One is shown again below only when
        // there is more than one attachment.
        mLlAttachmentCount.setVisibility(View.GONE);
        mLlAttachmentCountLeftRight.setVisibility(View.GONE);
        if (mWorkSheetView != null) {
            // coverType 0 uses CENTER and 1 uses CENTER_INSIDE, applied only to the image for the
            // current placement. Any other value leaves the scale type the recycled view already
            // had.
            if (mWorkSheetView.coverType == 0) {
                //填充类型
                if (mWorkSheetView.isCoverTop()) {
                    mIvTop.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else if (mWorkSheetView.coverType == 1) {
                if (mWorkSheetView.isCoverTop()) {
                    mIvTop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
            // With no cover control id configured, both cover containers are hidden.
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mLlImage.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.GONE);
            } else {
                // The looked-up cover control is cached on the entity, so later binds of the same
                // record skip the search.
                if (entity.coverControl == null) {
                    entity.coverControl = WorkSheetControlUtils.getControlById(entity.mAllControls, mWorkSheetView.coverCid);
                }
                if (entity.coverControl != null) {
                    if (TextUtils.isEmpty(entity.coverControl.value)) {
                        mLlImage.setVisibility(View.GONE);
                        mLlImageTop.setVisibility(View.GONE);
                    } else {

                        String json = entity.coverControl.value;
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
                        // The list is replaced by the helper's result, which is why it is
                        // null-checked below.
                        datalist = WorkSheetControlUtils.handleConverControl(entity, json, gson, datalist);
                        if (mWorkSheetView.isCoverTop()) {
                            mLlImageTop.setVisibility(View.VISIBLE);
                            mLlImage.setVisibility(View.GONE);
                            // The badge appears only for two or more attachments. With 3 it reads
                            // "3", and with 1 it stays hidden from the reset above.
                            if (datalist != null && datalist.size() > 1) {
                                mLlAttachmentCount.setVisibility(View.VISIBLE);
                                mLlAttachmentCountLeftRight.setVisibility(View.GONE);
                                mTvAttachmentCount.setText(String.valueOf(datalist.size()));
                            }
                            // Touch listeners on both cover images are cleared before
                            // loadImageClick sets up the current one, so no handler from an
                            // earlier bind stays attached.
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(entity, datalist, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop, holder.itemView);
                        } else {
                            mLlImageTop.setVisibility(View.GONE);
                            mLlImage.setVisibility(View.VISIBLE);
                            if (datalist != null && datalist.size() > 1) {
                                mLlAttachmentCount.setVisibility(View.GONE);
                                mLlAttachmentCountLeftRight.setVisibility(View.VISIBLE);
                                mTvAttachmentCountLeftRight.setText(String.valueOf(datalist.size()));
                            }
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(entity, datalist, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, holder.itemView);
                        }
                    }
                } else {
                    mLlImage.setVisibility(View.GONE);
                    mLlImageTop.setVisibility(View.GONE);
                }
            }

        }
        // Controls reporting isEmpty are dropped, and a new adapter is created on every bind. With
        // no stage controls at all, the nested list is hidden.
        if (entity.mStageShowControls != null && !entity.mStageShowControls.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            //显示过滤掉空的数据
            ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
            for (WorksheetTemplateControl control : entity.mStageShowControls) {
                if (!control.isEmpty()) {
                    mControls.add(control);
                }
            }
            // Field names are shown only when a view is present and its showControlName is set.
            mAdapter = new WorkSheetStageRowShowFiledAdapter(mControls, mWorkSheetView != null && mWorkSheetView.showControlName);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (mWorkSheetView != null && mWorkSheetView.isCoverTop()) {
            // Height is two thirds of the screen width minus 64dp, with integer division first.
            // For a 1080px screen at density 3: 1080 − 192 = 888, then 888 / 3 = 296, then 296 × 2
            // = 592.
            int width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(64f);
            ViewGroup.LayoutParams layoutParams = mLlImageTop.getLayoutParams();
            layoutParams.height = width / 3 * 2;
            mLlImageTop.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds sourceId as worksheetId|rowId and extendsId as appId|viewId. If building them throws,
     * the exception is caught and both stay empty strings. The preview opens at previewInfo's
     * index in the list, which is -1 if it is absent.
     */
    private void picClick(WorksheetRecordListEntity entity, ArrayList<AttachmentUploadInfo> finalDatalist, AttachmentUploadInfo previewInfo) {
        String sourceId = "";
        String extendsId = "";
        try {
            sourceId = mWorkSheetView.worksheetId + "|" + entity.mRowId;
            extendsId = mAppId + "|" + mWorkSheetView.viewId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = entity.getTitle();
        PreviewUtil.previewNormalExtendsidImages(mContext, finalDatalist, finalDatalist.indexOf(previewInfo), 6, sourceId, title, extendsId);
    }


    /**
     * A null title ends up as an empty string through replaceBlank.
     */
    public void setTitle(String title) {
        String formatName = replaceBlank(title);
        mTvName.setText(formatName);
    }

    /**
     * Replaces only "\n" characters with single spaces, so "a\nb" becomes "a b". A "\r" is kept,
     * and null gives "".
     */
    public static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\n");
            Matcher m = pattern.matcher(src);
            dest = m.replaceAll(" ");
        }
        return dest;
    }

    /**
     * Only affects long presses handled after the call, because onDrag reads mOutPos at press
     * time.
     */
    public void setOutPos(int position) {
        this.mOutPos = position;
    }
}
