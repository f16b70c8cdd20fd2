/*
 * Shows one worksheet record as a card in a grade view: title, child-count badge, optional cover
 * image and a list of stage fields. The constructor inflates the layout, binds the views and
 * routes clicks, long clicks and count-badge clicks to an OnActionListener. One of the setData
 * overloads stores the record, the view configuration and the app id, then calls refreshShow,
 * which rebuilds every visible part from that state. changeCountShow recolours only the badge when
 * the record's expand state changes. The point, margin and isLast values are only stored here and
 * read back by callers.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetStageRowShowFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.assist.Toastor;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * Each call to setData rebinds the same card to a new record, so refreshShow resets visibility in
 * each branch rather than relying on earlier state.
 */
public class WorkSheetGradeViewItemView extends LinearLayout {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.ll_item_root)
    RelativeLayout mLlItemRoot;
    @BindView(R.id.card_content)
    CardView mCardContent;
    @BindView(R.id.ll_count)
    LinearLayout mLlCount;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;//封面顶部显示的图片数量
    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;
    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;
    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;
    @BindView(R.id.tv_attachment_count_left_right)
    TextView mTvAttachmentCountLeftRight;//封面居左和居右显示图片数量
    @BindView(R.id.ll_attachment_count_left_right)
    LinearLayout mLlAttachmentCountLeftRight;
    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;
    private WorkSheetStageRowShowFiledAdapter mAdapter;

    /**
     * One decoration instance is kept so refreshShow can remove and re-add the very same object on
     * every rebind.
     */
    private final ItemDecorationAlbumColumns addItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1);
    /**
     * mMarginLeft and mMarginTop are public values written only by setMargin. Nothing in this
     * class reads them.
     */
    public int mMarginLeft;
    public int mMarginTop;

    private Point mPoint;

    private WorkSheetView mWorkSheetView;

    private String mAppId;

    private boolean mMatchWidth;

    /**
     * Only the five-argument setData writes this field. The four-argument overload with matchWidth
     * keeps whatever value was set earlier.
     */
    private String mCurrentSheetId;

    public Point getPoint() {
        return mPoint;
    }

    private WorksheetRecordListEntity entity;

    public WorksheetRecordListEntity getEntity() {
        return entity;
    }

    private boolean mIsLast;

    public boolean isLast() {
        return mIsLast;
    }

    private final Context mContext;

    public WorkSheetGradeViewItemView(Context context) {
        this(context, null);
    }

    public WorkSheetGradeViewItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkSheetGradeViewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout's children directly to it.
        // ButterKnife.bind must come after the inflation, or the ids would not be found.
        LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_grade_view_record_list, this);
        ButterKnife.bind(this, this);

        // A count-badge click does nothing without a listener. For a record at level 10 it shows
        // the expend_max_level toast instead of asking the listener to expand, so entity must
        // already be set by setData.
        RxViewUtil.clicks(mLlCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    if (entity.level != 10) {
                        mOnActionListener.onTvExpendClick();
                    } else {
                        Toastor.showToast(mContext, R.string.expend_max_level);
                    }
                }
            }
        });

        RxViewUtil.clicks(this).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemClick();
                }
            }
        });

        // Clicks on the field list go to the same onItemClick as clicks on the card itself, so the
        // list area counts as part of the item.
        RxViewUtil.clicks(mRecyclerView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemClick();
                }
            }
        });

        RxViewUtil.longClicks(this).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemLongClick();
                }
            }
        });

        // Touches on the field list are passed to this card's own onTouchEvent, and its result is
        // returned. This lets a press on the rows act as a press on the card.
        mRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });
    }

    /**
     * Same as the full overload, with matchWidth set to false.
     */
    public void setData(WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId, String currentSheetId) {
        setData(entity, workSheetView, appId, false, currentSheetId);
    }

    public void setData(WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId, boolean matchWidth) {
        this.entity = entity;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mMatchWidth = matchWidth;
        refreshShow();
    }

    public void setData(WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId, boolean matchWidth, String currentSheetId) {
        this.entity = entity;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mMatchWidth = matchWidth;
        mCurrentSheetId = currentSheetId;
        refreshShow();
    }

    /**
     * Uses the same background rule as refreshShow without rebuilding the rest. Level 10 gets the
     * shape_28_ddd drawable. Otherwise isShouqi chooses the blue circle when true and the 9e
     * circle when false.
     */
    public void changeCountShow(WorksheetRecordListEntity entity) {
        if (entity.level == 10) {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_ddd));
        } else {
            if (entity.isShouqi) {
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_blue_circle));
            } else {
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_9e_circle));
            }
        }
    }

    private void refreshShow() {
        // The card is only ever widened here. When matchWidth is false the width is not reset, so
        // a reused card that was widened before stays at MATCH_PARENT.
        if (mMatchWidth) {
            ViewGroup.LayoutParams params = mCardContent.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mCardContent.setLayoutParams(params);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Removing before adding keeps exactly one copy of the decoration, however many times
        // refreshShow runs.
        mRecyclerView.removeItemDecoration(addItemDecoration);
        mRecyclerView.addItemDecoration(addItemDecoration);
        String formatTitle = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        setTitle(formatTitle);
        // A count of 0 hides the badge. A count of 3, for example, shows the text "3".
        if (entity.mChidEntitiesCount == 0) {
            mTvCount.setVisibility(GONE);
        } else {
            mTvCount.setVisibility(VISIBLE);
            mTvCount.setText(entity.mChidEntitiesCount + "");
        }

        if (entity.level == 10) {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_ddd));
        } else {
            if (entity.isShouqi) {
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_blue_circle));
            } else {
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_9e_circle));
            }
        }

        // 处理封面
        // Both cover count badges start hidden; one is shown again below for two or more files.
        mLlAttachmentCount.setVisibility(GONE);
        mLlAttachmentCountLeftRight.setVisibility(GONE);
        if (mWorkSheetView != null) {
            // coverType 0 uses CENTER and 1 uses CENTER_INSIDE. Any other value leaves the scale
            // type set by an earlier binding.
            if (mWorkSheetView.coverType == 0) {
                mIvCover.setScaleType(ImageView.ScaleType.CENTER);
            } else if (mWorkSheetView.coverType == 1) {
                mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            // When no cover cid is configured, only the side image container is hidden. The top
            // container keeps its earlier visibility in this branch.
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mLlImage.setVisibility(View.GONE);
            } else if (entity.coverControl != null) {
                if (!TextUtils.isEmpty(entity.coverControl.value)) {
                    String json = entity.coverControl.value;
                    Gson gson = new Gson();
                    ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
                    // The parsed attachment list replaces the empty list passed in. It may come
                    // back null, which the size checks below allow for.
                    datalist = WorkSheetControlUtils.handleConverControl(entity, json, gson, datalist);

                    if (mWorkSheetView.isCoverTop()) {
                        mLlImageTop.setVisibility(VISIBLE);
                        mLlImage.setVisibility(GONE);
                        // The count badge appears only for more than one attachment, e.g. 3 files
                        // shows "3". With 0 or 1, both badges stay hidden from the reset above.
                        if (datalist != null && datalist.size() > 1) {
                            mLlAttachmentCount.setVisibility(VISIBLE);
                            mLlAttachmentCountLeftRight.setVisibility(GONE);
                            mTvAttachmentCount.setText(String.valueOf(datalist.size()));
                        }
                        // Touch listeners from an earlier binding are cleared from both image
                        // views before loadImageClick gets the top container and image.
                        mIvCover.setOnTouchListener(null);
                        mIvTop.setOnTouchListener(null);
                        WorkSheetControlUtils.loadImageClick(entity, datalist, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop, this);

                    } else {
                        mLlImageTop.setVisibility(GONE);
                        mLlImage.setVisibility(VISIBLE);
                        if (datalist != null && datalist.size() > 1) {
                            mLlAttachmentCount.setVisibility(GONE);
                            mLlAttachmentCountLeftRight.setVisibility(VISIBLE);
                            mTvAttachmentCountLeftRight.setText(String.valueOf(datalist.size()));
                        }
                        mIvCover.setOnTouchListener(null);
                        mIvTop.setOnTouchListener(null);
                        WorkSheetControlUtils.loadImageClick(entity, datalist, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, this);
                    }

                } else {
                    mLlImage.setVisibility(View.GONE);
                    mLlImageTop.setVisibility(View.GONE);
                }
            } else {
                mLlImage.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.GONE);
            }
        }

        // A null or empty control list hides the field list, and no adapter is created.
        if (entity.mStageShowControls == null || entity.mStageShowControls.isEmpty()) {
            mRecyclerView.setVisibility(GONE);
        } else {
            mRecyclerView.setVisibility(VISIBLE);
            ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
            for (WorksheetTemplateControl control : entity.mStageShowControls) {
                // Controls that report themselves empty are left out, so the list can be visible
                // and still have no rows.
                if (!control.isEmpty()) {
                    mControls.add(control);
                }
            }

            // Finds the view control whose worksheetId equals the record's mWsid but not
            // mCurrentSheetId. If several match, the last one wins.
            WorkSheetView.ViewControl viewControl = null;
            if (mWorkSheetView != null && mWorkSheetView.mViewControls != null) {
                for (WorkSheetView.ViewControl vControl : mWorkSheetView.mViewControls) {
                    if (vControl.worksheetId.equals(entity.mWsid)) {
                        if (!vControl.worksheetId.equals(mCurrentSheetId)) {
                            viewControl = vControl;
                        }
                    }
                }
            }

            // The matched view control's showControlName takes priority. Without a match, the
            // sheet view's own flag is used, and it is false when mWorkSheetView is null. A new
            // adapter is made on every refresh.
            mAdapter = new WorkSheetStageRowShowFiledAdapter(mControls, viewControl != null ? viewControl.showControlName : mWorkSheetView != null && mWorkSheetView.showControlName);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayUtil.dp2Px(288);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        mTvName.setText(replaceBlank(title));
    }

    /**
     * Replaces each "\n" with a space, so "a\nb" becomes "a b". Other line-break characters stay
     * as they are, and null returns "".
     */
    public static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll(" ");
        }
        return dest;
    }

    public void setIsLast(boolean isLast) {
        mIsLast = isLast;
    }

    /**
     * The parentItemWidth argument is stored as the left margin value.
     */
    public void setMargin(int parentItemWidth, int marginTop) {
        mMarginLeft = parentItemWidth;
        mMarginTop = marginTop;
    }

    public void setPoint(Point Point) {
        mPoint = Point;
    }

    private OnActionListener mOnActionListener;

    /**
     * The listener gets no arguments, so it must read the record through getEntity or keep its own
     * reference to it.
     */
    public interface OnActionListener {
        void onTvExpendClick();

        void onItemClick();

        void onItemLongClick();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

}
