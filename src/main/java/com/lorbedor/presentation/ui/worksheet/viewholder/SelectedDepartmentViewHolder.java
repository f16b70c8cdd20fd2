/*
 * Renders one form-control row of a RecyclerView: a title, a placeholder text view, and selected
 * values shown as chips in either a wrapping flow list or a vertical list. The constructor
 * inflates item_selected_department, binds the views with ButterKnife, subscribes to clicks on the
 * row and the description icon, and routes touches from both inner lists to the row. One of the
 * two bind overloads then runs for each row. The WorksheetTemplateControl version first runs
 * updateRequired, which may clear the control's mShowMustInputError flag and writes the title, red
 * when there is an error. The TaskCustomControl version only sets a plain title. In both, types
 * 9–11 show sorted option values through WorkSheetOptionValueAdapter, and type 27 parses the value
 * as a JSON list of departments.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetOptionValueAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedDepartmentAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SelectedDepartmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.recycler_view_text_flow)
    NestedRecyclerView mRecyclerViewTextFlow;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Taken from the parent so the constructor can build layout managers before any bind.
     */
    private final Context mContext;
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;
    /**
     * Last control passed to the worksheet bind and read by the description click. The task bind
     * does not update it, and a click before the first bind passes null.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Copy of bind's permission flag that the hint choices read; it is assigned before
     * updateRequired and the type switch.
     */
    private boolean mHasPermissionEdit;
    /**
     * Replaced on every bind that has option values; the same instance is set on both lists, and
     * only the visible one shows it.
     */
    private WorkSheetOptionValueAdapter mOptionAdapter;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    public SelectedDepartmentViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_department, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnNormalOtherClickListener = onNormalOtherClickListener;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The position is read when the click arrives, not at construction, so it
                    // follows the row after items move.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current mControl, so the listener sees whichever control was bound
                // last.
                if (onNormalOtherClickListener != null) onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
            }
        });

        // FlowLayoutManager wraps chips onto new lines, with 4dp spacing between them.
        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTextFlow.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hands the event to the row's own touch handling, so a tap on a chip acts like a
                // tap on the row.
                return itemView.onTouchEvent(event);
            }
        });

        // Vertical list used instead of the flow list for create rows whose control passes
        // isControlPingPu.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * recordType 1 or 5 marks a create row, which changes how option values are read and laid out;
     * other values take the ordinary path.
     */
    public void bind(WorksheetTemplateControl customControl, boolean hasPermissionEdit, int recordType) {
        // Set again on every bind because the types 9–11 branch may clear this listener for create
        // rows; a recycled holder would otherwise keep the cleared state.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        mControl = customControl;

        // Sets only the title colour; updateRequired writes the title text next and may colour its
        // spans red.
        mTvControlName.setTextColor(customControl.mTitleColor);
        mHasPermissionEdit = hasPermissionEdit;
        updateRequired(customControl);
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        int type = customControl.mType;
        if (customControl.mType == 30) {
            // the real type comes from the source control
            type = customControl.mSourceControlType;
        }
        // By default the arrow follows the edit permission; the types 9–11 branch overrides this
        // below.
        mIcArrow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        switch (type) {
            case 9:
            case 10:
            case 11:
                boolean isCreateRow = recordType == 1
                        || recordType == 5;
                // For a create row whose control passes isControlPingPu, touch forwarding is
                // turned off so the chips get touches themselves, and the arrow is hidden.
                if (customControl != null && isCreateRow && WorkSheetControlUtils.isControlPingPu(customControl)) {
                    mRecyclerViewTextFlow.setOnTouchListener(null);
                    mRecyclerView.setOnTouchListener(null);
                    mIcArrow.setVisibility(View.GONE);
                } else {
                    mIcArrow.setVisibility(View.VISIBLE);
                }
                // The values are sorted by SelectOptionValue's natural order before display. An
                // empty list shows only the placeholder text view and hides both lists.
                ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(customControl.mOptions, customControl, isCreateRow);
                Collections.sort(mValues);
                if (mValues.isEmpty()) {
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mEtControlValue.setVisibility(View.GONE);

                    if (customControl != null && isCreateRow && WorkSheetControlUtils.isControlPingPu(customControl)) {
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    // customControl.mEnumDefault2 == 1 becomes the adapter's boolean flag. The
                    // position is captured now, so the adapter keeps the position the row had at
                    // bind time.
                    mOptionAdapter = new WorkSheetOptionValueAdapter(mValues, customControl.mEnumDefault2 == 1, customControl, isCreateRow, hasPermissionEdit, mOnNormalOtherClickListener, getLayoutPosition());
                    mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                    mRecyclerView.setAdapter(mOptionAdapter);
                }
                // An editable row shows the control's hint, or no hint when isOtherRowFiled is
                // true; a read-only row shows not_select.
                if (mHasPermissionEdit) {
                    if (customControl.isOtherRowFiled()) {
                        mEtControlValue.setHint("");
                    } else {
                        mEtControlValue.setHint(customControl.mHint);
                    }
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }

                break;
            case 27:
                // Departments use only the flow list, so the vertical list stays hidden for this
                // type.
                mRecyclerView.setVisibility(View.GONE);
                try {
                    // An empty value and the literal "[]" both count as nothing selected and show
                    // the placeholder.
                    if (TextUtils.isEmpty(customControl.value) || "[]".equals(customControl.value)) {
                        if (customControl.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        }
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    } else {
                        // Any parse failure jumps to the catch, which shows empty text and hides
                        // the department list.
                        ArrayList<SelectDepartment> departments = (ArrayList<SelectDepartment>) new Gson().fromJson(customControl.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        // Only the first department's name is checked: an empty name there shows
                        // department_deleted for the whole value. A list with no elements, such as
                        // "[ ]", throws from get(0) and also ends in the catch.
                        if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departments);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }
                    }
                } catch (Exception e) {
                    // unparsable value: show empty text instead of the department list
                    mEtControlValue.setText("");
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Runs for every type, including those the switch ignores: the icon shows only when mDesc
        // is non-empty.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Task variant: no recordType and no updateRequired, so the title never shows error text, and
     * the description icon is always hidden.
     */
    public void bind(TaskCustomControl customControl, boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
        mIvDesc.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        // For any other type only the title, text colour and icon change; the remaining views keep
        // whatever the previous bind left on this recycled holder.
        switch (customControl.type) {
            case 9:
            case 10:
            case 11:
                ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getTaskOptionSelectIndexBinary(customControl.options, customControl);
                Collections.sort(mValues);
                if (mValues.isEmpty()) {
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    // A task control has no template control or create-row mode, so the adapter
                    // gets null and false for them.
                    mOptionAdapter = new WorkSheetOptionValueAdapter(mValues, false, null, false, hasPermissionEdit, mOnNormalOtherClickListener, getLayoutPosition());
                    mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                }
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(customControl.hint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                break;
            case 27:
                try {
                    if (TextUtils.isEmpty(customControl.value) || "[]".equals(customControl.value)) {
                        // With no value the hint depends only on permission; unlike the worksheet
                        // variant, there is no isOtherRowFiled check.
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    } else {
                        ArrayList<SelectDepartment> departments = (ArrayList<SelectDepartment>) new Gson().fromJson(customControl.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departments);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }
                    }
                } catch (Exception e) {
                    // unparsable value: leave the views as they are
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mutates the model. With a non-empty value, mShowMustInputError is cleared, except that for
     * types 9–11 it is cleared only when at least one option is selected. The flag therefore stays
     * cleared on later binds. After that, the title text is chosen.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value)) {
            if (customControl.mType == 11 || customControl.mType == 9 || customControl.mType == 10) {
                ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(customControl.mOptions, customControl);
                Collections.sort(mValues);
                if (mValues != null && !mValues.isEmpty()) {
                    customControl.mShowMustInputError = false;
                }
            } else {
                customControl.mShowMustInputError = false;
            }
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            // A required control still flagged for a missing value returns early and skips
            // checkInputError, so this message takes priority over format and range errors.
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // Example: mControlName "Dept" gives "Dept " followed by the not_empty string,
                    // and the span from 0 to its length colours all of it red.
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                    WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
                    return;
                }
                checkInputError(customControl, true);
            } else {
                checkInputError(customControl, false);
            }
        } else {
            mTvControlName.setText("");
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }

    /**
     * Chooses the title in priority order: format error, then range error, then the required-field
     * form, then the plain name.
     */
    private void checkInputError(WorksheetTemplateControl customControl, boolean isRequired) {
        if (customControl.mShowErrorInput) {
            String errStr = "";
            if (customControl.mType == 3) {
                // no specific message for this type
            } else if (customControl.mType == 4) {
                errStr = itemView.getContext().getString(R.string.please_input_land_line);
            } else if (customControl.mType == 5) {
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
                    default:
                        break;
                }
            }
            // For type 3, or for type 7 with an mEnumDefault outside 1–4, errStr stays empty, so
            // the title is set to empty text.
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else if (customControl.mShowRangeError) {
            // The range message gets the number of selected options, read from the control's own
            // getOptionSelectIndexBinary.
            String errStr = WorkSheetControlUtils.getCheckBoxRangeErrorMsg(customControl, customControl.getOptionSelectIndexBinary().size());
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else if (isRequired) {
            SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
            // Start and end both equal the text length, so this span covers none of the name's
            // characters.
            style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else {
            mTvControlName.setText(customControl.mControlName);
        }
        // Also runs after the plain-name and required-name cases, so the permission and
        // description views update on every path through this method.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
