/*
 * Renders one worksheet field as a RecyclerView row and writes edits in its EditText back into the
 * field's model. The constructor inflates and binds the views once and sends clicks on the row and
 * its icons to the listeners with the current layout position. bind runs for every row the holder
 * shows: it resets the reused views and then styles them by the control's type, value, edit
 * permission and OCR mode. The title, required marker and error text come from updateRequired,
 * which computes rangeHint and then calls checkInputError and updateShowUnique. While the field
 * has focus, a text watcher copies typed text into the control's value and flags a change. On
 * blur, the focus listener reports onTextChangeConfirm and records the control id and value for
 * the next comparison.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.addressbook.LinkMovementMethodOverride;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.assist.L;
import com.mylibs.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRecordNormalControlViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields filled by the generated ViewBinder; each id must exist in
     * item_worksheet_record_control_textview, or binding throws.
     */
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.et_control_value)
    EditText mEtControlValue;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.iv_email_or_phone)
    ImageView mIvEmailOrPhone;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.linearLayout2)
    RelativeLayout mLinearLayout2;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.ll_country_code)
    LinearLayout mLlCountryCode;
    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;
    @BindView(R.id.rl_left)
    RelativeLayout mRlLeft;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    /**
     * Container that is re-laid out after every title change; the title methods post a
     * requestLayout to it.
     */
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.tv_prefix)
    TextView mTvPrefix;
    @BindView(R.id.tv_suffix)
    TextView mTvSuffix;
    @BindView(R.id.iv_summary_refresh)
    ImageView mIvSummaryRefresh;
    private Context mContext;
    private int mPosition;
    /**
     * Control from the latest bind call. The click handlers, the blur branch of the focus listener
     * and the text watcher all read it, so they act on whichever row the holder currently shows.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Set by mTextWatcher when the typed text differs from the stored value. It is cleared when
     * blur reports the change, or when the text matches the stored value again.
     */
    private boolean mHasTextChange;
    /**
     * Id and value of the control when it last gained list focus or last reported a change. Blur
     * compares against them to decide whether onTextChangeConfirm fires.
     */
    private String mLastFocusId;
    private String mLastControlValue;
    /**
     * When true, every row click becomes an item click, and touches on a text field are handed to
     * the row.
     */
    private boolean mIsOcrBlackMode;
    /**
     * Set in the constructor and replaced on every bind.
     */
    private boolean mHasPermissionEdit;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    private boolean mIsAddRecord;
    /**
     * All controls of the record; setHint searches it for the source control named in a type 25
     * hint.
     */
    private List<WorksheetTemplateControl> mDataList;
    /**
     * Range text such as "1 ~ 10", computed by updateRequired and appended to the title of number
     * inputs by updateShowUnique.
     */
    private String rangeHint;

    /**
     * Inflates and binds the row once. The listeners subscribed here live as long as the holder
     * and read mControl and the flags that each bind replaces.
     */
    public WorkSheetRecordNormalControlViewHolder(ViewGroup parent,
                                                  boolean hasPermissionEdit,
                                                  final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                  final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                                  final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_control_textview, parent, false));
        ButterKnife.bind(this, itemView);
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        mHasPermissionEdit = hasPermissionEdit;
        itemView.setClickable(true);
        mEtControlValue.setClickable(true);
        // Lets links formatted into the value text respond to taps even when the field is not
        // editable.
        mEtControlValue.setMovementMethod(LinkMovementClickMethod.getInstance());
        // Each handler reads getLayoutPosition at click time, not the position given to bind, so
        // listeners get the row's current place after inserts or moves.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Routing: only with OCR mode off, edit permission, a text-input control and a
                // field focusable in touch mode does a click move into the field. Every other case
                // becomes an item click.
                if (!mIsOcrBlackMode) {
                    if (mHasPermissionEdit) {
                        if (mControl.isTextInputType()) {
                            // bind makes the field focusable in touch mode only for editable,
                            // non-OCR rows without a visible QR icon, so this check carries those
                            // conditions.
                            if (mEtControlValue.isFocusableInTouchMode() && mHasPermissionEdit) {
                                mEtControlValue.setFocusableInTouchMode(true);
                                mEtControlValue.requestFocus();
                                // Puts the cursor after the last character so typing appends to
                                // the existing text.
                                mEtControlValue.setSelection(mEtControlValue.getText().length());
                                KeyBoardUtils.showKeyboard(mEtControlValue);
                                if (onNormalOtherClickListener != null) {
                                    onNormalOtherClickListener.onEditFocusChange(getLayoutPosition(), mEtControlValue);
                                }
                            } else {
                                if (onRecyclerItemClickListener != null) {
                                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                                }
                            }
                        } else {
                            if (onRecyclerItemClickListener != null) {
                                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            }
                        }
                    } else {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                } else {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    // The long click reports the value field, not the row, as the clicked view.
                    onRecyclerItemLongClickListener.onItemLongClick(mEtControlValue, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvEmailOrPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // The email/phone, summary-refresh and QR icons share onIvOtherClick and are
                    // told apart by the view id passed with the call.
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_email_or_phone, mIvEmailOrPhone);
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        RxViewUtil.clicks(mIvSummaryRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_summary_refresh, mIvSummaryRefresh);
                }
            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_qr_code, mIvQrCode);
                }
            }
        });
        RxViewUtil.clicks(mLlCountryCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The country-code picker opens only when the control is editable; mCanEditable is
                // read from the control at click time.
                if (onNormalOtherClickListener != null && mControl.mCanEditable) {
                    onNormalOtherClickListener.onCountryCodeClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Called for every row shown. It sets the focus listener again, stores the control and flags,
     * updates the title, then resets and styles the views by type. Because holders are reused,
     * many branches hide or reset views that an earlier row may have left visible.
     */
    public void bind(final WorksheetTemplateControl customControl,
                     boolean hasPermissionEdit,
                     ArrayList<CountryCode> allCountryCodes,
                     boolean isOcrBlackMode,
                     boolean isFocusPos,
                     int position,
                     List<WorksheetTemplateControl> dataList,
                     boolean isAddRecord) {
        mDataList = dataList;
        mIsAddRecord = isAddRecord;
        // A new listener replaces the old one on each bind and captures this bind's control and
        // position. The focus-gain code uses those captures, while the confirm check on blur reads
        // mControl.
        mEtControlValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                L.d(customControl.mControlName + ":" + (hasFocus ? "获取" : "失去") + "了焦点");
                if (hasFocus) {
                    // A true single text area keeps the multi-line input type set later in bind.
                    // The filter passes inserted text through removeTextReturnLine, and the
                    // editor-action listener swallows Enter, Done and unspecified actions.
                    if (customControl.isTrueSingleTextArea()) {
                        mEtControlValue.setImeOptions(EditorInfo.IME_ACTION_NONE|EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                        mEtControlValue.setFilters(new InputFilter[]{mInputFilter});
                        mEtControlValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                                    return true;
                                }
                                return false;
                            }
                        });
                    }else {
                        // Other controls drop any filter, editor listener and IME options left by
                        // a single text area bound earlier to this holder.
                        mEtControlValue.setFilters(new InputFilter[0]);
                        mEtControlValue.setOnEditorActionListener(null);
                        mEtControlValue.setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
                    }
                    // On focus, the shown text is replaced with the raw stored value. This happens
                    // before the watcher is attached, so the setText is not counted as an edit.
                    if (!TextUtils.isEmpty(customControl.value)) {
                        if (customControl.mType == 6 || customControl.mType == 8) {
                            // Types 6 and 8 lose their display formatting and minus sign for
                            // editing. The sign stays visible in mTvNegativeNumber, and
                            // mTextWatcher puts it back in front of the typed digits.
                            String value0 = WorkSheetReportUtils.removeWestNumFormat(customControl.value,customControl.mDot);
                            mEtControlValue.setText(value0.replace("-", ""));
                        } else if (customControl.mType == 3) {
                            if (!TextUtils.isEmpty(customControl.value)) {
                                // A value starting with "+" is split into the country-code label
                                // and the local number. Any other value gets the default code
                                // label and is shown as it is.
                                if (customControl.value.startsWith("+")) {
                                    CountryCode currentCode = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                    mTvCountryCode.setText("+" + currentCode.code);
                                    mEtControlValue.setText(phone);
                                } else {
                                    refreshEmptyCountryCode(customControl);
                                    mEtControlValue.setText(customControl.value);
                                }
                            } else {
                                refreshEmptyCountryCode(customControl);
                                mEtControlValue.setText("");
                            }
                        } else {
                            mEtControlValue.setText(customControl.value);
                        }
                    }

                    if (mOnNormalOtherClickListener != null) {
                        mOnNormalOtherClickListener.onFocused(position, mEtControlValue);
                    }
                    mEtControlValue.requestFocus();
                    mEtControlValue.setSelection(mEtControlValue.getText().length());
                    L.d("列表键盘弹出:ontextchange");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    // The watcher is attached only while the field is focused and detached on
                    // blur. Text set by bind on this reused holder therefore never changes a
                    // control's value.
                    mEtControlValue.addTextChangedListener(mTextWatcher);
                } else {
                    // On blur, the single-line filter and editor listener are removed before the
                    // value is cleaned and the change is reported.
                    mEtControlValue.setFilters(new InputFilter[0]);
                    mEtControlValue.setOnEditorActionListener(null);
                    mEtControlValue.clearFocus();
                    // The stored value of a single text area also goes through
                    // removeTextReturnLine; if that throws, the value is left unchanged.
                    if (mControl.isTrueSingleTextArea()) {
                        try {
                            mControl.value = WorkSheetControlUtils.removeTextReturnLine(mControl.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (mOnNormalOtherClickListener != null && mControl != null && mControl.isTextInputType() && mHasTextChange) {
                        // With no recorded last focus the confirm callback always fires. Otherwise
                        // it fires when the recorded id is another control's, or when the value
                        // differs from the recorded one.
                        if (TextUtils.isEmpty(mLastFocusId)) {
                            mOnNormalOtherClickListener.onTextChangeConfirm(position);
                        } else if (!mControl.mControlId.equals(mLastFocusId) || !mControl.value.equals(mLastControlValue)) {
                            mOnNormalOtherClickListener.onTextChangeConfirm(position);
                        }
                        // Recording the id and value lets the next blur skip the callback when
                        // nothing differs.
                        mLastFocusId = mControl.mControlId;
                        mLastControlValue = mControl.value;
                        mHasTextChange = false;
                        L.d(customControl.mControlName + ":触发了文字改变方法，onTextChangeConfirm");
                    }
                    mEtControlValue.removeTextChangedListener(mTextWatcher);
                }
            }
        });
        mPosition = position;
        mControl = customControl;
        mIsOcrBlackMode = isOcrBlackMode;
        mTvControlName.setTextColor(customControl.mTitleColor);
        Gson gson = new Gson();
        mHasPermissionEdit = hasPermissionEdit;
        // Title and required state are computed first. This also sets rangeHint, which the title
        // code reads.
        updateRequired(customControl);
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        // Resets views that earlier rows bound to this holder may have shown; the branches below
        // turn on only what the current type needs.
        mRlRight.setVisibility(View.GONE);
        mIvEmailOrPhone.setVisibility(View.GONE);
        mIvQrCode.setVisibility(View.GONE);
        mTvPrefix.setVisibility(View.GONE);
        mTvPrefix.setText("");
        // A type 30 control is displayed using its source control's type, but later checks on
        // customControl.mType still see 30.
        int type = customControl.mType;
        if (customControl.mType == 30) {
            type = customControl.mSourceControlType;
        }
        switch (type) {
            case 9:
            case 10:
            case 11:
                // Selected options are sorted by SelectOptionValue's own ordering and joined with
                // "、". For option values A and B the text is "A、B"; with no match the text is
                // empty.
                List<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(customControl.mOptions, customControl);
                StringBuilder values = new StringBuilder();
                Collections.sort(mValues);
                for (int i = 0; i < mValues.size(); i++) {
                    if (i == mValues.size() - 1) {
                        values.append(mValues.get(i).mValue);
                    } else {
                        values.append(mValues.get(i).mValue).append("、");
                    }
                }
                mEtControlValue.setText(values.toString());
                // Editable rows show the control's hint; read-only rows show not_select.
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(customControl.mHint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                mIvRightArrow.setVisibility(View.VISIBLE);
                break;
            case 27:
                try {
                    if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
                        // The value is a JSON list of departments, and only the first one is
                        // shown; a blank name shows department_deleted. Bad JSON or an empty list
                        // leaves the text empty.
                        ArrayList<SelectDepartment> departments = gson.fromJson(customControl.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                        } else {
                            mEtControlValue.setText(departments.get(0).departmentName);
                        }
                    } else {
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                    }
                } catch (Exception e) {
                    mEtControlValue.setText("");
                }
                break;
            case 10010:
                // This type shows text built from mDataSource, not from value, formatted with link
                // events in gray and with no hint.
                Spannable span = new MDStringFormatter(customControl.mDataSource).addEvent(true, mEtControlValue.getContext()).format();
                mEtControlValue.setText(span);
                mEtControlValue.setHint("");
                mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                break;
            default:
                mIvRightArrow.setVisibility(View.GONE);
                // For types 1 and 2 with a default setting, the textOnlyScan flag decides whether
                // the QR icon is shown on editable rows. The field is then laid out left of the QR
                // icon or left of rl_right.
                if (customControl.mType == 1 || customControl.mType == 2) {
                    if (!TextUtils.isEmpty(customControl.strDefault)) {
                        // textOnlyScan is read right after this call, so the parse must come
                        // first.
                        customControl.parseTextStrDefault();
                        if (mHasPermissionEdit) {
                            //单行文本控件 显示二维码
                            if (customControl.textOnlyScan) {
                                mIvQrCode.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams etControlLayoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                                // addRule with LEFT_OF replaces any earlier LEFT_OF anchor, so a
                                // reused holder switches cleanly between the QR icon and rl_right.
                                etControlLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_qr_code);
                            } else {
                                mIvQrCode.setVisibility(View.GONE);
                                RelativeLayout.LayoutParams etControlLayoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                                etControlLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                            }
                        } else {
                            mIvQrCode.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams etControlLayoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                            etControlLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                        }
                    } else {
                        mIvQrCode.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams etControlLayoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                        etControlLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                    }
                } else {
                    RelativeLayout.LayoutParams etControlLayoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                    etControlLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                }
                // Resets the line limit, ellipsis and look-more link, which type 41 changes,
                // before this row's type is applied.
                mEtControlValue.setMaxLines(Integer.MAX_VALUE);
                mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                mTvLookMore.setVisibility(View.GONE);
                setHint(customControl);
                // Only types 6, 8 and 31 keep the unit area here, and setUnit decides what it
                // shows.
                if (type != 6 && type != 8 && type != 31) {
                    mRlRight.setVisibility(View.GONE);
                } else {
                    setUnit(customControl);
                }
                if (!TextUtils.isEmpty(customControl.value)) {

                    // Rounds or pads the value to exactly mDot decimals and writes the result back
                    // into the control's value. With mDot 2, "3.14159" becomes "3.14" and "5"
                    // becomes "5.00". A non-numeric value is left as it was.
                    if (type == 31) {
                        try {
                            DecimalFormat format = new DecimalFormat("####0");
                            format.setMaximumFractionDigits(customControl.mDot);
                            format.setMinimumFractionDigits(customControl.mDot);
                            Double doubleValue = Double.parseDouble(customControl.value);
                            customControl.value = format.format(doubleValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The value is a JSON list of related rows and the last row's name is shown.
                    // Bad JSON or an empty list shows nothing.
                    if (type == 35) {
                        mRlRight.setVisibility(View.VISIBLE);
                        mIvRightArrow.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(customControl.value)) {
                            List<WorkSheetRelevanceRowData> datalist = null;
                            String json = customControl.value;
                            try {
                                datalist = new Gson().fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                            } catch (Exception e) {
                                L.e(e);
                            }
                            if (datalist != null && datalist.size() > 0) {
                                mEtControlValue.setText(datalist.get(datalist.size() - 1).name);
                            } else {
                                mEtControlValue.setText("");
                            }
                        } else {
                            mEtControlValue.setText("");
                        }
                    } else if (type == 41) {
                        // Shows at most five lines. The HTML value, after ImageUtil replaces its
                        // image text, is formatted with link events, and the look-more link
                        // appears.
                        mEtControlValue.setMaxLines(5);
                        mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                        if (!TextUtils.isEmpty(customControl.value)) {
                            mEtControlValue.setText(new MDStringFormatter(Html.fromHtml(ImageUtil.replaceImageTextWithImageName(customControl.value))).addEvent(true, mContext).format());
                            mEtControlValue.setOnTouchListener(new LinkMovementMethodOverride());
                            mTvLookMore.setVisibility(View.VISIBLE);
                        } else {
                            mEtControlValue.setText("");
                            mTvLookMore.setVisibility(View.GONE);
                        }
                    } else if (type == 38) {
                        // For mEnumDefault 1 or 3, units other than 1 and 2 get a unit label.
                        // mUnit must be an integer string here, or parseInt throws.
                        if (customControl.mEnumDefault == 1
                                || customControl.mEnumDefault == 3) {
                            Integer unitInt = Integer.parseInt(customControl.mUnit);
                            if (unitInt != 1 && unitInt != 2) {
                                setUnit(customControl);
                            }
                        }
                        setDefaultControlValue(customControl, true);
                    } else if (type == 15) {
                        //日期
                        if (customControl.value.length() >= 10) {
                            // A value of 10 or more characters is cut to its first 10; shorter
                            // values are shown whole.
                            mEtControlValue.setText(customControl.value.substring(0, 10));
                        } else {
                            mEtControlValue.setText(customControl.value);
                        }
                    } else if (type == 16) {
                        if (customControl.value.length() >= 16) {
                            // The same rule at 16 characters for this type.
                            mEtControlValue.setText(customControl.value.substring(0, 16));
                        } else {
                            mEtControlValue.setText(customControl.value);
                        }
                    } else if (type == 5) {
                        // The email icon's click goes through onIvOtherClick, and the value is set
                        // as plain text rather than through MDStringFormatter.
                        mRlRight.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_control_email);
                        setDefaultControlValue(customControl, false);
                    } else if (type == 3 || type == 4) {
                        mRlRight.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_control_phone);
                        // Type 3 splits a "+"-prefixed value into code label and number, as the
                        // focus handler does; type 4 shows its value as plain text.
                        if (type == 3) {
                            if (!TextUtils.isEmpty(customControl.value)) {
                                if (customControl.value.startsWith("+")) {
                                    CountryCode currentCode = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                    mTvCountryCode.setText("+" + currentCode.code);
                                    mEtControlValue.setText(phone);
                                } else {
                                    refreshEmptyCountryCode(customControl);
                                    mEtControlValue.setText(customControl.value);
                                }
                            } else {
                                refreshEmptyCountryCode(customControl);
                                mEtControlValue.setText("");
                            }
                        } else if (type == 4) {
                            setDefaultControlValue(customControl, false);
                        }
                    } else if (type == 37) {
                        //汇总
                        if (!isAddRecord && TextUtils.isEmpty(customControl.value)) {
                            mRlRight.setVisibility(View.VISIBLE);
                        } else {
                            // The value is non-empty on this path, so the right area shows for
                            // values below 1000 or values that do not parse. For example, "1500"
                            // hides it and "999.5" shows it.
                            try {
                                if (Double.parseDouble(customControl.value) >= 1000.0) {
                                    mRlRight.setVisibility(View.GONE);
                                }else {
                                    mRlRight.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mRlRight.setVisibility(View.VISIBLE);
                            }
                        }
                        setDefaultControlValue(customControl, true);
                    } else {
                        setDefaultControlValue(customControl, true);
                    }

                    // Type 33 text is gray; every other filled value is black.
                    if (type == 33) {
                        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.black));
                    }
                } else {
                    // Empty value: type 35 shows the right-arrow image in the email/phone slot,
                    // types 6, 8 and 31 show their unit, and most other types hide the right area.
                    if (type == 35) {
                        mRlRight.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_arrow_right);
                    } else if (type != 6 && type != 8 && type != 31) {
                        if (type == 38) {
                            if (customControl.mEnumDefault == 1
                                    || customControl.mEnumDefault == 3) {
                                Integer unitInt = Integer.parseInt(customControl.mUnit);
                                if (unitInt != 1 && unitInt != 2) {
                                    setUnit(customControl);
                                }
                            }
                        } else if (type == 37) {
                            // The value is empty on this path, so isEmpty short-circuits the
                            // parse, and the right area shows exactly when the record is not a new
                            // one.
                            if (!isAddRecord && (TextUtils.isEmpty(customControl.value)
                                    || Integer.parseInt(customControl.value) < 1000)) {
                                mRlRight.setVisibility(View.VISIBLE);
                            } else {
                                mRlRight.setVisibility(View.GONE);
                            }
                        } else {
                            mRlRight.setVisibility(View.GONE);
                            mIvEmailOrPhone.setVisibility(View.GONE);
                        }
                    } else {
                        setUnit(customControl);
                    }
                    // Text is cleared for every empty value. Type 3 gets its default code label,
                    // and other types lose any label left by a previous row.
                    mEtControlValue.setText("");
                    if (type == 3) {
                        refreshEmptyCountryCode(customControl);
                    } else {
                        mTvCountryCode.setText("");
                    }
                }
                break;
        }
        // The description icon shows only when the control has a description; its click passes the
        // control to onDescClick.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        // Text-input controls get an input type and sign, prefix, suffix, code-picker and refresh
        // views by mType, then focusability from permission and OCR mode. Other controls are made
        // read-only below.
        if (customControl.isTextInputType()) {
            if (isOcrBlackMode) {
                // In OCR mode, touches on the field are passed to the clickable row and consumed,
                // so a tap cannot focus the field and the row's click handler issues an item click
                // instead.
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        itemView.onTouchEvent(event);
                        return true;
                    }
                });
            } else {
                mEtControlValue.setOnTouchListener(null);
            }
            mLlCountryCode.setVisibility(View.GONE);
            // The input type follows customControl.mType, so a type 30 control takes the default
            // case here.
            switch (customControl.mType) {
                // Types 1, 2 and 7 take multi-line plain text with no sign label, prefix, suffix,
                // code picker or refresh icon.
                case 1:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 2:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 3:
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);
                    // The code picker shows only when international numbers are allowed and
                    // WorkSheetControlUtils accepts the current number against allCountryCodes.
                    if (customControl.canSelectInternationalNumber() && WorkSheetControlUtils.isCurrentPhoneInCanSelect(allCountryCodes, customControl)) {
                        mLlCountryCode.setVisibility(View.VISIBLE);
                    } else {
                        mLlCountryCode.setVisibility(View.GONE);
                    }
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 4:
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 5:
                    mEtControlValue.setSingleLine(true);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 6:
                case 8:
                case 31:
                    mEtControlValue.setSingleLine(true);
                    // The first argument is true when mDot is 0, which gives whole-number input;
                    // any other mDot allows a decimal point.
                    setNumberType(customControl.mDot == 0, mControl.value);
                    mLlCountryCode.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(customControl.value)) {
                        mTvNegativeNumber.setVisibility(View.GONE);
                    } else {
                        // A stored value containing "-" shows the separate minus label, because
                        // the edit text holds only the unsigned digits while focused.
                        if (customControl.value.contains("-")) {
                            mTvNegativeNumber.setVisibility(View.VISIBLE);
                        } else {
                            mTvNegativeNumber.setVisibility(View.GONE);
                        }
                    }
                    mTvPrefix.setVisibility(customControl.isHavePrefix() ? View.VISIBLE : View.GONE);
                    // The suffix shows only when there is no prefix, so at most one of the two is
                    // visible.
                    mTvSuffix.setVisibility((!customControl.isHavePrefix() && customControl.isHaveSuffix()) ? View.VISIBLE : View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 7:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                default:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
            }

            // The field is editable only with permission and outside OCR mode.
            mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode);
            mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode);
            mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode);

            // A visible QR icon makes the field non-focusable regardless of permission, so input
            // goes through the QR icon's click instead.
            if (mIvQrCode.getVisibility() == View.VISIBLE) {
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
            } else {
                mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode);
                mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode);
                mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode);
            }

            // For the row that should hold focus, focus and keyboard are requested in both
            // branches. The id and value are recorded so that a blur without a change reports
            // nothing.
            if (isFocusPos) {
                if (KeyBoardUtils.isActive(mEtControlValue)) {
                    L.d("软键盘已弹出");
                    mEtControlValue.requestFocus();
                    L.d("列表键盘弹出:列表position");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                } else {
                    mEtControlValue.requestFocus();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    L.d("列表键盘弹出:列表position");
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                }
                mLastFocusId = mControl.mControlId;
                mLastControlValue = mControl.value;
            } else {
                // Any other row drops focus that this reused holder may still hold from an earlier
                // position.
                if (mEtControlValue.isFocused()) {
                    mEtControlValue.clearFocus();
                }
            }
        } else {
            // Non-text rows are never focusable. Type 37 shows the refresh icon unless the value
            // parses to 1000 or more; an empty or unparsable value shows it.
            if (customControl.mType == 37) {
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                mEtControlValue.setSingleLine(false);
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(customControl.value)) {
                    try {
                        if (Double.parseDouble(customControl.value) >= 1000.0) {
                            mIvSummaryRefresh.setVisibility(View.GONE);
                        }else {
                            mIvSummaryRefresh.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mIvSummaryRefresh.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvSummaryRefresh.setVisibility(View.VISIBLE);
                }
            } else if (type == 38) {
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                mEtControlValue.setSingleLine(false);
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // Type 32 gets no touch listener, so the field handles its own touches with its
                // link movement method. Other read-only types hand touches to the row so that a
                // tap counts as a row click.
                if (customControl.mType == 32) {
                    mEtControlValue.setOnTouchListener(null);
                } else {
                    mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            itemView.onTouchEvent(event);
                            return true;
                        }
                    });
                }

                // Same unit rule as in the display switch: mUnit must parse as an integer, and
                // units other than 1 and 2 get a prefix or suffix label.
                if (customControl.mEnumDefault == 1
                        || customControl.mEnumDefault == 3) {
                    Integer unitInt = Integer.parseInt(customControl.mUnit);
                    if (unitInt != 1 && unitInt != 2) {
                        setUnit(customControl);
                    }
                } else {
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                }
            } else {
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                mEtControlValue.setSingleLine(false);
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                if (customControl.mType == 32) {
                    mEtControlValue.setOnTouchListener(null);
                } else {
                    mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            itemView.onTouchEvent(event);
                            return true;
                        }
                    });
                }
            }
        }

        // Auto-linking of web, email and phone links applies only to types 1, 2, 32, 3 and 5. The
        // mask is cleared for all other types because the holder is reused.
        if (type == 1 ||
                type == 2 ||
                type == 32 ||
                type == 3 ||
                type == 5) {
            mEtControlValue.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);// 设置超链接识别
        } else {
            mEtControlValue.setAutoLinkMask(0);
        }
    }

    /**
     * Shows the unit as a prefix when the control has one, with the right area hidden. Otherwise,
     * a suffix flag or any non-empty mUnit shows it as a suffix inside the right area; with
     * neither, all three unit views are hidden.
     */
    private void setUnit(WorksheetTemplateControl customControl) {
        if (customControl.isHavePrefix()) {
            mRlRight.setVisibility(View.GONE);
            mTvPrefix.setVisibility(View.VISIBLE);
            mTvPrefix.setText(customControl.getUnit());
        } else {
            if (customControl.isHaveSuffix() || !TextUtils.isEmpty(customControl.mUnit)) {
                mRlRight.setVisibility(View.VISIBLE);
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setText(customControl.getUnit());
                mTvSuffix.setVisibility(View.VISIBLE);
            } else {
                mTvPrefix.setVisibility(View.GONE);
                mRlRight.setVisibility(View.GONE);
                mTvSuffix.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the code label for a phone value that has no code. New records use the control's
     * default code, existing records get "+86", and controls without international numbers show no
     * label.
     */
    private void refreshEmptyCountryCode(WorksheetTemplateControl customControl) {
        if (customControl.canSelectInternationalNumber()) {
            //设置默认国家代码
            if (mIsAddRecord) {
                mTvCountryCode.setText(customControl.getDefaultCountryCode());
            } else {
                mTvCountryCode.setText("+86");
            }
        } else {
            mTvCountryCode.setText("");
        }
    }

    /**
     * Builds the shown text from value. With a unit, type 38 may convert or extend the value, and
     * other types show the unit beside the field unless it has focus. Types 6, 8 and 31 then get
     * number formatting, area controls get their area text, and needFormat chooses
     * MDStringFormatter output over plain text.
     */
    private void setDefaultControlValue(WorksheetTemplateControl customControl, boolean needFormat) {
        String value = customControl.value;
        if (!TextUtils.isEmpty(customControl.mUnit)) {
            int type = customControl.mType;
            if (customControl.mType == 30) {
                type = customControl.mSourceControlType;
            }
            if (type == 38) {
                // mEnumDefault 1 and 3 are handled the same way. Units 1 and 2 reformat the value
                // through formateDateValueShow. Other units show a unit label, or append the unit
                // text to the value when there is no prefix or suffix.
                if (customControl.mEnumDefault == 1) {
                    Integer unitInt = Integer.parseInt(customControl.mUnit);
                    if (unitInt == 1 || unitInt == 2) {
                        value = WorkSheetControlUtils.formateDateValueShow(customControl);
                    } else {
                        if (customControl.isHaveSuffix() || customControl.isHavePrefix()) {
                            setUnit(customControl);
                        } else {
                            mTvPrefix.setVisibility(View.GONE);
                            mRlRight.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            value = value + WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                        }
                    }
                } else if (customControl.mEnumDefault == 3) {
                    Integer unitInt = Integer.parseInt(customControl.mUnit);
                    if (unitInt == 1 || unitInt == 2) {
                        value = WorkSheetControlUtils.formateDateValueShow(customControl);
                    } else {
                        if (customControl.isHaveSuffix() || customControl.isHavePrefix()) {
                            setUnit(customControl);
                        } else {
                            mTvPrefix.setVisibility(View.GONE);
                            mRlRight.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            value = value + WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                        }
                    }
                } else if (customControl.mEnumDefault == 2) {
                    // For mEnumDefault 2 the value is parsed by its length of 19, 16 or 10
                    // characters. Unit 1 rewrites it to minute precision and unit 3 to the day
                    // only; for example, a 19-character value with unit 3 comes out as its date
                    // part. Other lengths, unparsed dates and other units keep the value.
                    mRlRight.setVisibility(View.GONE);
                    Integer unitInt = Integer.parseInt(customControl.mUnit);
                    if (!TextUtils.isEmpty(value)) {
                        Date date = null;
                        if (value.length() == 19) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd HH:mm:ss");
                        } else if (value.length() == 16) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd HH:mm");
                        } else if (value.length() == 10) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd");
                        }
                        if (date != null) {
                            if (unitInt == 1) {
                                value = DateUtil.getStr(date, "yyyy-MM-dd HH:mm");
                            } else if (unitInt == 3) {
                                value = DateUtil.getStr(date, "yyyy-MM-dd");
                            }
                        }
                    }
                }
            } else if (!mEtControlValue.isFocused()) {
                //设置相关单位
                setUnit(customControl);
            }
        }
        // This check uses customControl.mType, not the source type. Types 6 and 8 drop the minus
        // sign, which mTvNegativeNumber shows instead, while type 31 keeps it. The result is
        // formatted with mDot decimals, and any failure leaves the value as it stood.
        if (customControl.mType == 6
                || customControl.mType == 8
                || customControl.mType == 31) {
            try {
                if (customControl.mType != 31) {
                    value = value.replace("-", "");
                }
                value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.mEnumDefault == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Area controls replace the value with the text built by formateNewAreaValue.
            if (customControl.isArea()) {
                value = WorkSheetControlUtils.formateNewAreaValue(customControl);
            }
        }

        // MDStringFormatter turns the text into a Spannable with click events; the type 4 and type
        // 5 paths pass false and get plain text.
        if (needFormat) {
            Spannable span = new MDStringFormatter(value).addEvent(true, mEtControlValue.getContext()).format();
            mEtControlValue.setText(span);
        } else {
            mEtControlValue.setText(value);
        }
    }

    /**
     * showDot is true when mDot is 0 and gives whole-number input; false adds the decimal flag.
     */
    private void setNumberType(boolean showDot, String value) {
        if (showDot) {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * Sets the title when no error is shown. A control flagged showUnique gets its name plus
     * not_allow_same, all in red. Otherwise, number inputs get rangeHint in brackets, so a name
     * "Age" with hint "1 ~ 10" shows "Age(1 ~ 10)". The title color is blue for an OCR-capable
     * field in OCR mode, then the control's own color, then text_sub.
     */
    private void updateShowUnique(WorksheetTemplateControl customControl, boolean isRequired) {
        if (customControl.showUnique) {
            SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString(R.string.not_allow_same));
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
            // Posting the request lets mCustomLayout re-lay out after the title text change has
            // been processed.
            mTvControlName.post(new Runnable() {
                @Override
                public void run() {
                    mCustomLayout.requestLayout();
                }
            });
        } else {
            // The control's color is applied here and again after the text is set, where the OCR
            // rule may override it.
            if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            }
            String mControlName = customControl.mControlName;
            String showName;
            if (customControl.isTextInputNumberType()) {
                if (TextUtils.isEmpty(rangeHint)) {
                    showName = customControl.mControlName;
                } else {
                    showName = customControl.mControlName + "(" + rangeHint + ")";
                }
            } else {
                showName = customControl.mControlName;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(showName);
            style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isRequired) {
                mTvControlName.setText(style);
            } else {
                mTvControlName.setText(showName);
            }
            //设置了ocr识别的字段，标色蓝色
            if (mIsOcrBlackMode && customControl.canOcr()) {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            } else {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
            }
            mTvControlName.post(new Runnable() {
                @Override
                public void run() {
                    mCustomLayout.requestLayout();
                }
            });
        }
    }

    /**
     * Clears the hint, then sets one by mType. Types 15, 16, 19, 23, 24 and 27 show a select
     * prompt when editable and not_select otherwise; type 33 shows auto_number_hint with or
     * without permission.
     */
    private void setHint(WorksheetTemplateControl customControl) {
        mEtControlValue.setHint("");
        switch (customControl.mType) {
            case 15:
            case 16:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_date : R.string.not_select);
                break;
            case 19:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.province : R.string.not_select);
                break;
            case 23:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city : R.string.not_select);
                break;
            case 24:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city_county : R.string.not_select);
                break;
            case 27:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                break;
            case 33:
                mEtControlValue.setHint(R.string.auto_number_hint);
                break;
            case 25:
                // Type 25 names the first control in mDataList whose id occurs anywhere in
                // mDataSource. With no source, no list or no match, the hint stays empty.
                String hint = "";
                if (!TextUtils.isEmpty(customControl.mDataSource)) {
                    if (mDataList != null && mDataList.size() > 0) {
                        for (WorksheetTemplateControl templateControl : mDataList) {
                            if (customControl.mDataSource.contains(templateControl.mControlId)) {
                                hint = mContext.getString(R.string.create_by_source, templateControl.mControlName);
                                break;
                            }
                        }
                    }
                }
                mEtControlValue.setHint(hint);
                break;
            default:
                // Read-only rows show not_filled whether or not the control has a hint.
                if (!TextUtils.isEmpty(customControl.mHint)) {
                    mEtControlValue.setHint(mHasPermissionEdit ? customControl.mHint : itemView.getContext().getString(R.string.not_filled));
                } else {
                    mEtControlValue.setHint(mHasPermissionEdit ? "" : itemView.getContext().getString(R.string.not_filled));
                }
                break;
        }
    }

    /**
     * Runs first in bind. It clears the must-input flag once a value exists and lets
     * WorkSheetControlUtils set the no-permission icon, required marker and description. It then
     * computes rangeHint and writes the title through the must-input, checkInputError or
     * plain-name path.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value)) {
            customControl.mShowMustInputError = false;
        }

        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);


        // rangeHint is assigned on every path, so a reused holder never shows the previous row's
        // range. With min "1" and max "10" it is "1 ~ 10", and a min of "5" alone gives " ≥ 5".
        // The bounds are parsed as doubles, so a non-numeric bound throws NumberFormatException.
        if (customControl.mWorkSheetRowAdvanceSetting != null) {
            if (customControl.needCheckRange()) {
                if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)) {
                    double min = Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    double max = Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = customControl.mWorkSheetRowAdvanceSetting.min + " ~ " + customControl.mWorkSheetRowAdvanceSetting.max;
                } else if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min)) {
                    double min = Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    rangeHint = " ≥ " + customControl.mWorkSheetRowAdvanceSetting.min;
                } else if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)) {
                    double max = Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = " ≤ " + customControl.mWorkSheetRowAdvanceSetting.max;
                } else {
                    rangeHint = "";
                }
            } else {
                rangeHint = "";
            }
        } else {
            rangeHint = "";
        }

        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                // A required control already marked as missing shows its name plus not_empty in
                // red, then returns early after posting its own re-layout.
                if (customControl.mShowMustInputError) {
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                    mTvControlName.post(new Runnable() {
                        @Override
                        public void run() {
                            mCustomLayout.requestLayout();
                        }
                    });
                    return;
                }
                checkInputError(customControl, true);
            } else {
                checkInputError(customControl, false);
            }
        } else {
            // A control with no name gets an empty title; the post below still re-lays out the
            // container.
            mTvControlName.setText("");
        }
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Checks errors in order: format error, then range error, then regex error (only while the
     * control still needs regex validation). The first flag that is set fills the title with red
     * text. If none is set, updateShowUnique builds the normal title, and the required marker
     * shows only for editable required controls.
     */
    private void checkInputError(WorksheetTemplateControl customControl, boolean isRequired) {
        String errStr;
        if (customControl.mShowErrorInput) {
            errStr = "";
            // The format message depends on mType: 3, 4 and 5 each have one, and 7 picks one by
            // mEnumDefault 1 to 4. Any other type or enum value leaves the message empty.
            if (customControl.mType == 3) {
                //请输入正确的手机号
                errStr = itemView.getContext().getString(R.string.please_input_correct_phone);
            } else if (customControl.mType == 4) {
                //请输入正确的固话号
                errStr = itemView.getContext().getString(R.string.please_input_land_line);

            } else if (customControl.mType == 5) {
                //请输入正确的邮箱
                errStr = itemView.getContext().getString(R.string.please_input_correct_email);

            } else if (customControl.mType == 7) {
                switch (customControl.mEnumDefault) {
                    case 1:
                        errStr = itemView.getContext().getString(R.string.please_input_correct_idcard);
                        break;
                    case 2:
                        errStr = itemView.getContext().getString(R.string.please_input_correct_passport);
                        break;
                    case 3:
                        errStr = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                        break;
                    case 4:
                        errStr = itemView.getContext().getString(R.string.please_input_correct_MTP);
                        break;
                }
            }
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else if (customControl.mShowRangeError) {
            // The range message is built from the current value by WorkSheetControlUtils.
            errStr = WorkSheetControlUtils.getNumberRangeErrorMsg(customControl, customControl.value);
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else if (customControl.mShowRegexError && customControl.isNeedValidateRegex()) {
            errStr = customControl.getRegexErrorMsg();
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else {
            if (isRequired) {
                if (customControl.mTitleColor != 0) {
                    mTvControlName.setTextColor(customControl.mTitleColor);
                }

                SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
                style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(style);
                updateShowUnique(customControl, isRequired);

                if (!customControl.mCanEditable) {
                    mTvRequiredInput.setVisibility(View.GONE);
                } else {
                    mTvRequiredInput.setVisibility(View.VISIBLE);

                }
            } else {
                mTvRequiredInput.setVisibility(View.GONE);
                mTvControlName.setText(customControl.mControlName);
                updateShowUnique(customControl, isRequired);
            }
        }

        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    public interface OnEdittextChangedListener {
        void onTextChanged(String s, int position);
    }

    /**
     * Attached only while the field has focus. If the text differs from the stored value, each
     * edit writes it back and marks a change for the blur handler.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Error flags are cleared on every edit, before the focus test, so the next bind
            // redraws the title without them.
            mControl.mShowRangeError = false;
            mControl.showUnique = false;
            mControl.mShowRegexError = false;
            if (!mEtControlValue.isFocused() || mControl == null) {
                return;
            }
            if (!TextUtils.equals(mControl.value, s.toString())) {
                mHasTextChange = true;
                if (mControl.mType == 3) {
                    // For type 3 the stored value is the country-code label, a space and the typed
                    // digits, e.g. "+86" and "123456" give "+86 123456". Focus gain splits a
                    // "+"-prefixed value back apart. With an empty label only the digits are stored.
                    mControl.value = TextUtils.isEmpty(mTvCountryCode.getText()) ? s.toString() : mTvCountryCode.getText() + " " + s.toString();
                } else {
                    // While the minus label is shown, the stored value gets a leading "-", so
                    // typing "12" stores "-12".
                    if (mTvNegativeNumber.getVisibility() == View.VISIBLE) {
                        mControl.value = "-" + s.toString();
                    } else {
                        mControl.value = s.toString();
                    }
                }
            } else {
                // Typing back to the stored text cancels the pending change, so blur reports
                // nothing.
                mHasTextChange = false;
            }
        }
    };

    /**
     * Used only for true single text areas while focused; each inserted piece of text is replaced
     * by the result of removeTextReturnLine.
     */
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return WorkSheetControlUtils.removeTextReturnLine(source.toString());
        }
    };

    /**
     * Finds the options selected by the stored value. For types 9 and 11 the value is one option
     * key, and every option with that key matches. Otherwise the value is a string of 0 and 1
     * digits, and each 1 selects the key made of "1" followed by zeros for the remaining digits.
     * An empty value gives an empty list.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl taskCustomControl) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        String value = taskCustomControl.value;
        if (!TextUtils.isEmpty(value)) {
            if (taskCustomControl.mType == 11 || taskCustomControl.mType == 9) {
                for (TaskProjectOption taskControlOption : options) {
                    if (taskControlOption.key.equals(value)) {
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = taskControlOption.index;
                        selectOptionValue.mValue = taskControlOption.value;
                        selectOptionValue.mKey = taskControlOption.key;
                        mValues.add(selectOptionValue);
                    }
                }
            } else {
                List<String> keys = new ArrayList<>();
                // Example: "0101" yields the key "100" from the 1 at index 1 and the key "1" from
                // the last digit. Any character other than a digit makes parseInt throw.
                for (int i = 0; i < value.length(); i++) {
                    String string = String.valueOf(value.charAt(i));
                    if (Integer.parseInt(string) == 1) {
                        keys.add("1" + value.substring(i + 1, value.length()).replace("1", "0"));
                    }
                }
                // Matches are added in option order, and the caller sorts them before display.
                for (TaskProjectOption taskControlOption : options) {
                    for (String key : keys) {
                        if (taskControlOption.key.equals(key)) {
                            SelectOptionValue selectOptionValue = new SelectOptionValue();
                            selectOptionValue.mIndex = taskControlOption.index;
                            selectOptionValue.mValue = taskControlOption.value;
                            selectOptionValue.mKey = taskControlOption.key;
                            mValues.add(selectOptionValue);
                        }
                    }
                }
            }
        }
        return mValues;
    }
}
