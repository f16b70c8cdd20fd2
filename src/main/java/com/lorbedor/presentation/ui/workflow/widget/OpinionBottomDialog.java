/*
 * Bottom-sheet dialog where a workflow user types an opinion, can attach a signature image and
 * pick a node to return to, then submits. Instances come only from Builder, which copies its
 * settings into the private constructor's result and then calls setMoreActionType, so setStatus
 * lays out the hint, button label and optional sections for that action. The signature board and
 * node picker are separate activities that answer through the event bus: the dialog registers on
 * construction and unregisters in dismiss. A signature event starts an upload whose callbacks
 * mutate the shared AttachmentUploadInfo and redraw the signature area, and submit hands the
 * collected values to SubmitClickListener and closes.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.mylibs.assist.L;
import com.mylibs.assist.Toastor;
import com.mylibs.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class OpinionBottomDialog extends BottomSheetDialog {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_cancel)
    DrawableBoundsTextView mTvCancel;
    @BindView(R.id.tv_submit)
    DrawableBoundsTextView mTvSubmit;
    @BindView(R.id.ll_approval_back_to)
    LinearLayout mLlApprovalBackTo;
    @BindView(R.id.tv_back_name)
    DrawableBoundsTextView mTvBackName;

    @BindView(R.id.tv_add_signature)
    DrawableBoundsTextView mTvAddSignature;
    @BindView(R.id.iv_signature)
    ImageView mIvSignature;
    @BindView(R.id.iv_delete_signature)
    ImageView mIvDeleteSignature;
    @BindView(R.id.rl_signature)
    RelativeLayout mRlSignature;
    @BindView(R.id.ll_signature)
    LinearLayout mLlSignature;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;

    /**
     * Set only by Builder before setMoreActionType; it gates the return-node row for action type 5
     * and the handling of node-selection events.
     */
    private boolean mCanBack;
    /**
     * When true, action type 0 shows the signature section, and submit requires a signature whose
     * upload has finished.
     */
    private boolean mCanSignature;
    /**
     * Selects the layout in setStatus and is passed back as the type in onSubmitClick; it stays 0
     * until Builder sets it.
     */
    private int mMoreActionType = 0;
    private String mAccountId;
    private SubmitClickListener mSubmitClickListener;
    private Context mContext;
    /**
     * Null means no node is chosen; refreshBackView keeps this field in step with the label.
     */
    private WorkflowFlowNodeEntity mSelectedBackToEntity;
    private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes = new ArrayList<>();
    private ViewGroup mContentView;
    /**
     * Current signature, whose status drives both the overlay text and whether submit is allowed.
     * The upload callbacks mutate this same object.
     */
    private AttachmentUploadInfo mSignatureInfo;
    /**
     * Random for each dialog and handed to the signature board, so onEventWorkSheetSignatureEnd
     * accepts only results meant for this instance.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    private OpinionBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetEdit);
        mContext = context;
        // resetLp later depends on this view's parent being the bottom-sheet container inside a
        // CoordinatorLayout, which setContentView provides.
        mContentView = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.layout_bottom_dialog_opinio, null);
        setContentView(mContentView);
        // Views must be bound before init, which attaches click streams to them.
        ButterKnife.bind(this, mContentView);
        // Registered here and unregistered only in dismiss.
        MDEventBus.getBus().register(this);
        init();
    }

    /**
     * Subscribes every click stream once and applies a first layout. At this point the Builder
     * fields still hold their defaults, so type 0 is laid out without the signature or back row
     * until setMoreActionType reruns setStatus.
     */
    private void init() {
        // 上传失败时点击重新上传
        RxViewUtil.clicks(mTvUploadingText)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Retry applies only after a failed upload (status 3). Restarting sets
                        // status 2, so the refresh shows the percent instead of the retry text.
                        if (mSignatureInfo != null && mSignatureInfo.status == 3) {
                            doSignatureUpload(mSignatureInfo);
                            refreshSignatureView();
                        }
                    }
                });
        //删除签名
        RxViewUtil.clicks(mIvDeleteSignature)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Dropping the reference shows the add button again. An upload still
                        // running keeps calling refreshSignatureView, which then sees null.
                        mSignatureInfo = null;
                        refreshSignatureView();
                    }
                });
        RxViewUtil.clicks(mTvAddSignature)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog's event bus id travels with the request, so the matching end
                        // event can be recognised.
                        Bundler.workSheetSignatureBoardActivity(mEventBusId, null).start(mContext);
                    }
                });
        RxViewUtil.clicks(mTvSubmit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With signatures required, submit goes through only when the upload has
                        // finished (status 1). With no signature the user gets one toast; any
                        // other status, such as 2 or 3, gives the uploading toast, and the dialog
                        // stays open.
                        if (mCanSignature) {
                            if (mSignatureInfo != null && mSignatureInfo.status == 1) {
                                if (mSubmitClickListener != null) {
                                    // The text is trimmed, so input of only whitespace arrives as
                                    // an empty string. The listener is optional, and the dialog
                                    // closes either way.
                                    mSubmitClickListener.onSubmitClick(mMoreActionType, mAccountId, mEtContent.getText().toString().trim(), mSelectedBackToEntity, mCanSignature ? mSignatureInfo : null);
                                }
                                OpinionBottomDialog.this.dismiss();
                            } else if (mSignatureInfo == null) {
                                Toastor.showToast(getContext(), R.string.signature_cannot_be_null);
                            } else if (mSignatureInfo != null) {
                                Toastor.showToast(getContext(), R.string.workflow_signature_uploading);
                            }
                        } else {
                            // Without signatures, submit is never blocked, and the signature
                            // argument is always null on this path because mCanSignature is false.
                            if (mSubmitClickListener != null) {
                                mSubmitClickListener.onSubmitClick(mMoreActionType, mAccountId, mEtContent.getText().toString().trim(), mSelectedBackToEntity, mCanSignature ? mSignatureInfo : null);
                            }
                            OpinionBottomDialog.this.dismiss();
                        }
                    }
                });
        RxViewUtil.clicks(mTvCancel)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        OpinionBottomDialog.this.dismiss();
                    }
                });

        RxViewUtil.clicks(mLlApprovalBackTo)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the picker with the nodes from Builder; the user's choice comes
                        // back as EventSelectApprovalBackNode.
                        Bundler.selectApprovalBackNodeActivity(mBackFlowNodes).start(mContext);
                    }
                });
        setStatus();
    }


    /**
     * Sets the sheet's collapsed height to the full measured height of v and anchors the sheet at
     * the top centre. v's parent must be a bottom-sheet view in a CoordinatorLayout, or
     * BottomSheetBehavior.from or the layout-params cast fails.
     */
    public void resetLp(View v) {

        View view = (View) v.getParent();

        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        //关键语句，设置弹出的初始高度
        v.measure(0, 0);
        behavior.setPeekHeight(v.getMeasuredHeight());
        //获得根视图并设置GRAVITY

        android.support.design.widget.CoordinatorLayout.LayoutParams params =
                (android.support.design.widget.CoordinatorLayout.LayoutParams) view.getLayoutParams();
        // Overwrites any gravity already on the sheet's params; it takes effect only through the
        // setLayoutParams call that follows.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        view.setLayoutParams(params);
    }

    /**
     * Applies the hint, button label and colour for each type, then resizes the sheet. It runs
     * once from init and again on each setMoreActionType. It only ever makes optional sections
     * visible, and a type outside 0 to 5 leaves the previous texts and just reruns resetLp.
     */
    private void setStatus() {
        switch (mMoreActionType) {
            case 0://审核
                mEtContent.setHint(R.string.approve_opinion_hint);
                mTvSubmit.setText(R.string.pass);
                mTvSubmit.setBackgroundColor(Color.parseColor("#04af50"));
                // The signature section is shown for type 0 only.
                if (mCanSignature) {
                    mLlSignature.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }
                break;
            case 1://转交
                mEtContent.setHint(R.string.transfer_remark_hint);
                mTvSubmit.setText(R.string.transfer);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 2://申请
                mEtContent.setHint(R.string.sign_opinion_hint);
                mTvSubmit.setText(R.string.by_applying_and_signing);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 3://签核
                mEtContent.setHint(R.string.sign_opinion_hint);
                mTvSubmit.setText(R.string.sign);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 4://审批
                mEtContent.setHint(R.string.review_remark_hint);
                mTvSubmit.setText(R.string.review);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 5://投票
                mEtContent.setHint(R.string.vote_hint);
                mTvSubmit.setText(R.string.veto);
                mTvSubmit.setBackgroundColor(Color.parseColor("#ff0000"));
                // For type 5 the back row starts with the no-return label and a null selection.
                if (mCanBack) {
                    mLlApprovalBackTo.setVisibility(View.VISIBLE);
                    refreshBackView(null);
                }
            // Type 5 has no break and falls into default, which only breaks.
            default:
                break;
        }
        resetLp(mContentView);
    }

    /**
     * Exactly one of the add button and the signature container is visible. For an existing
     * signature, status 2 shows the percent text, status 3 shows the retry label that the retry
     * click checks for, and any other status hides the overlay.
     */
    private void refreshSignatureView() {
        mTvAddSignature.setVisibility(mSignatureInfo == null ? View.VISIBLE : View.GONE);
        mRlSignature.setVisibility(mSignatureInfo == null ? View.GONE : View.VISIBLE);
        if (mSignatureInfo != null) {
            if (mSignatureInfo.status == 2) {
                mTvUploadingText.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(mSignatureInfo.getPercent());
            } else if (mSignatureInfo.status == 3) {
                mTvUploadingText.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(R.string.file_reupload);
            } else {
                mTvUploadingText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes only events carrying this dialog's id. The returned image becomes the current
     * signature and its upload starts at once. Focus and keyboard return to the opinion box after
     * 500 ms.
     */
    @Subscribe
    public void onEventWorkSheetSignatureEnd(EventWorkSheetSignatureEnd event) {
        if (!TextUtils.isEmpty(mEventBusId) && mEventBusId.equals(event.mId)) {
            mEtContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEtContent.requestFocus();
                    KeyBoardUtils.showKeyboard(mEtContent);
                }
            }, 500);
            final AttachmentUploadInfo info = event.mImage;
            // The event's control id is stored on the image, so it travels with the signature to
            // onSubmitClick.
            info.controlId = event.mControlId;
            mSignatureInfo = info;
            // The preview loads before doSignatureUpload, which sets status 2 and, on successful
            // completion, deletes this local file.
            if (!TextUtils.isEmpty(mSignatureInfo.originalFileFullPath) && mSignatureInfo.status != 2) {
                ImageLoader.displayImageWithGlide(mContext, mSignatureInfo.originalFileFullPath, R.drawable.ic_default, mIvSignature);
            }
            refreshSignatureView();
            doSignatureUpload(info);
        }
    }

    /**
     * Status 2 is set before the upload starts, so the view shows progress and the cancellation
     * signal below reports false.
     */
    private void doSignatureUpload(final AttachmentUploadInfo info) {
        info.status = 2;
        // 上传七牛
        LorbedorApp.getInstance().getApplicationComponent().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The upload stops once status 4 is set on this same info object.
                return info.status == 4;
            }
        }).compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        // Keeps the time of the first progress report. Later reports, including
                        // those from a retry, leave it unchanged.
                        if (info.uploadTime == 0) {
                            info.uploadTime = System.currentTimeMillis();
                        }
                        // The percent from each progress result feeds the text that
                        // refreshSignatureView shows at status 2.
                        info.setPercent(result.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                        refreshSignatureView();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // This runs whether or not the upload succeeded. Only on success is the
                        // local file deleted and the path becomes server + "/" + key; for example,
                        // server "S" and key "k.png" give "S/k.png".
                        if (info.result) {
                            info.status = 1;
                        } else {
                            info.status = 3;
                        }
                        // The extension is taken from the upload key whether or not the upload
                        // succeeded.
                        info.ext = FileUtil.getFileExtension(info.key);
                        if (info.result) {
                            try {
                                File file = new File(info.originalFileFullPath);
                                file.delete();
                                info.originalFileFullPath = info.server + "/" + info.key;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        refreshSignatureView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure sets status 3, so the retry label appears and a submit that
                        // requires a signature stays blocked.
                        info.status = 3;
                        info.percent = 0;//上传失败，重置进度
                        refreshSignatureView();
                    }
                });
    }

    /**
     * Changes the action and lays the dialog out again at once. Texts are overwritten, but
     * sections already shown stay visible.
     */
    public void setMoreActionType(int moreActionType) {
        this.mMoreActionType = moreActionType;
        setStatus();
    }

    public void setSubmitClickListener(SubmitClickListener submitClickListener) {
        mSubmitClickListener = submitClickListener;
    }

    /**
     * Unlike the signature event, this one has no id check, so every registered dialog with
     * mCanBack set takes the selection.
     */
    @Subscribe
    public void onEventSelectApprovalBackNode(EventSelectApprovalBackNode event) {
        if (mCanBack) {
            refreshBackView(event.mWorkflowFlowNodeEntity);
        }
    }

    /**
     * Stores the choice even when its name is empty, and in that case the label keeps its previous
     * text. Null resets the label to the no-return text.
     */
    private void refreshBackView(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
        mSelectedBackToEntity = workflowFlowNodeEntity;
        if (workflowFlowNodeEntity == null) {
            mTvBackName.setText(mContext.getString(R.string.no_back));
        } else if (!TextUtils.isEmpty(workflowFlowNodeEntity.mName)) {
            mTvBackName.setText(workflowFlowNodeEntity.mName);
        }
    }

    /**
     * Hides the keyboard and unregisters from the bus before closing, so later events no longer
     * reach this dialog.
     */
    @Override
    public void dismiss() {
        KeyBoardUtils.hideKeyboard(mEtContent);
        MDEventBus.getBus().unregister(this);
        super.dismiss();
    }

    /**
     * Collects settings and produces the dialog through show. The setters return the builder for
     * chaining and can be called in any order before show.
     */
    public static class Builder {
        private String mAccountId;
        private boolean mCanBack;
        private boolean mCanSignature;
        private SubmitClickListener mSubmitClickListener;
        private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes = new ArrayList<>();
        private int mMoreActionType;
        private Context mContext;
        private WeakReferenceHandler mHandler;

        public Builder(Context context, int moreActionType) {
            this(context);
            mMoreActionType = moreActionType;
        }

        public Builder(Context context) {
            mContext = context;
            // The context must be an Activity, or this cast throws ClassCastException.
            mHandler = new WeakReferenceHandler((Activity) context, null);
        }

        public Builder setCanBack(boolean canBack) {
            mCanBack = canBack;
            return this;
        }

        public Builder setBackFlowNodes(ArrayList<WorkflowFlowNodeEntity> backFlowNodes) {
            this.mBackFlowNodes = backFlowNodes;
            return this;
        }

        public Builder setAccountId(String accountId) {
            this.mAccountId = accountId;
            return this;
        }

        public Builder setMoreActionType(int moreActionType) {
            mMoreActionType = moreActionType;
            return this;
        }

        public Builder setSubmitClickListener(SubmitClickListener submitClickListener) {
            mSubmitClickListener = submitClickListener;
            return this;
        }

        /**
         * Plain fields are copied before setMoreActionType, because that call runs setStatus,
         * which reads mCanSignature and mCanBack to decide which sections appear.
         */
        private OpinionBottomDialog create() {
            OpinionBottomDialog dialog = new OpinionBottomDialog(mContext);
            dialog.mAccountId = mAccountId;
            dialog.mCanBack = mCanBack;
            // The caller's list object is stored as it is.
            dialog.mBackFlowNodes = mBackFlowNodes;
            dialog.mCanSignature = mCanSignature;
            dialog.setSubmitClickListener(mSubmitClickListener);
            dialog.setMoreActionType(mMoreActionType);
            return dialog;
        }

        /**
         * Each call builds a new dialog with its own event bus id and its own bus registration.
         */
        public void show() {
            create().show();
        }

        public Builder setCanSignature(boolean canSignature) {
            this.mCanSignature = canSignature;
            return this;
        }
    }

    /**
     * Receives the action type, account id, trimmed opinion text, the chosen return node (which
     * may be null) and the signature (null unless signatures are required).
     */
    public interface SubmitClickListener {
        public void onSubmitClick(int type, String accountId, String content, WorkflowFlowNodeEntity backToEntity, AttachmentUploadInfo signatureInfo);
    }
}
