/*
 * Picks a row kind for each field of a record from its mType and binds it. getItemViewType sends
 * types 9, 10, 11 and 27 to tag rows and 14, 26, 29, 34 and 35 to PlainControlViewHolder. Type 43
 * goes to the OCR row and every other type to the normal row. onCreateViewHolder builds the
 * matching holder with the constructor's listeners, and onBindViewHolder gives it the field and
 * its edit state. names() here also formats card values in WorkSheetHistoryListAdapter.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordNormalControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordOCRViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a record, one row each: options and departments as tags, the OCR field as its
 * button, every other kind as a title and a value.
 */
public class WorkSheetRecordDetailControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_TAGS = 1;
    private static final int TYPE_OCR = 2;
    private static final int TYPE_PLAIN = 3;

    /**
     * What the field rows report besides a plain tap.
     */
    public interface OnNormalOtherClickListener {
        void onEditFocusChange(int position, EditText editText);

        void onIvOtherClick(int position, int viewId, View view);

        void onDescClick(View view, int position, WorksheetTemplateControl control);

        void onCountryCodeClick(int position);

        void onFocused(int position, EditText editText);

        void onTextChangeConfirm(int position);
    }

    /**
     * Taps on the rows of a sub-table.
     */
    public interface OnSunRowItemClickListener {
        void onItemClickIntoDetail(int controlPosition, int rowPosition, SunRowData rowData);

        void onItemLongClickIntoDetail(int controlPosition, int rowPosition, SunRowData rowData);

        void onSunRowControlClick(int controlPosition, int rowPosition, SunRowData rowData, WorksheetTemplateControl control);
    }

    /**
     * Read in place: its size is the item count, so changes to the list show only after a notify
     * call.
     */
    private final List<WorksheetTemplateControl> mControls;
    private final int mRecordType;
    private final OnRecyclerItemClickListener mOnItemClickListener;
    private final OnNormalOtherClickListener mOnNormalOtherClickListener;
    private final ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    /**
     * Read when a normal row holder is created and again on every bind.
     */
    private boolean mHasPermissionEdit;

    public WorkSheetRecordDetailControlAdapter(List<WorksheetTemplateControl> controls, boolean hasPermissionEdit, int recordType,
                                               OnRecyclerItemClickListener onItemClickListener,
                                               OnNormalOtherClickListener onNormalOtherClickListener) {
        mControls = controls;
        mHasPermissionEdit = hasPermissionEdit;
        mRecordType = recordType;
        mOnItemClickListener = onItemClickListener;
        mOnNormalOtherClickListener = onNormalOtherClickListener;
    }

    /**
     * Sends no notify, so rows already bound keep their old edit state until rebound, and normal
     * holders keep the value they were created with.
     */
    public void setHasPermissionEdit(boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
    }

    @Override
    public int getItemViewType(int position) {
        int type = mControls.get(position).mType;
        // The lists are checked in this order, and any type in none of them falls through to
        // TYPE_NORMAL.
        if (type == 9 || type == 10 || type == 11 || type == 27) {
            return TYPE_TAGS;
        }
        if (type == 14 || type == 26 || type == 29 || type == 34 || type == 35) {
            return TYPE_PLAIN;
        }
        return type == 43 ? TYPE_OCR : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TAGS) {
            return new SelectedDepartmentViewHolder(parent, mOnItemClickListener, mOnNormalOtherClickListener);
        } else if (viewType == TYPE_OCR) {
            return new WorkSheetRecordOCRViewHolder(parent, mOnItemClickListener);
        } else if (viewType == TYPE_PLAIN) {
            return new PlainControlViewHolder(parent, mOnItemClickListener);
        }
        return new WorkSheetRecordNormalControlViewHolder(parent, mHasPermissionEdit, mOnItemClickListener, null, mOnNormalOtherClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorksheetTemplateControl control = mControls.get(position);
        // A field is editable only when the screen allows editing and the field itself is marked
        // editable; either being false makes it read-only.
        boolean canEdit = mHasPermissionEdit && control.mCanEditable;
        // Holders are told apart by class; for the normal row, the last bind argument is true only
        // for record types 1 and 5.
        if (holder instanceof SelectedDepartmentViewHolder) {
            ((SelectedDepartmentViewHolder) holder).bind(control, canEdit, mRecordType);
        } else if (holder instanceof PlainControlViewHolder) {
            ((PlainControlViewHolder) holder).bind(control);
        } else if (holder instanceof WorkSheetRecordOCRViewHolder) {
            ((WorkSheetRecordOCRViewHolder) holder).bind(control, canEdit);
        } else {
            ((WorkSheetRecordNormalControlViewHolder) holder).bind(control, canEdit, mCountryCodes, false, false, position, mControls,
                    mRecordType == 1 || mRecordType == 5);
        }
    }

    @Override
    public int getItemCount() {
        return mControls.size();
    }

    /**
     * Fields that have no holder of their own (members, related rows, sub-tables, files): the
     * title and the names the value holds.
     */
    static class PlainControlViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvControlName;
        private final TextView mTvControlValue;

        PlainControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_control_plain, parent, false));
            mTvControlName = itemView.findViewById(R.id.tv_control_name);
            mTvControlValue = itemView.findViewById(R.id.tv_control_value);
            // With a null listener the row ignores taps; otherwise it reports its layout position.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(itemView, getLayoutPosition());
                }
            });
        }

        void bind(WorksheetTemplateControl control) {
            mTvControlName.setText(control.mControlName);
            // A type 34 field with rows shows how many are not deleted: 3 rows with one marked
            // isDelete shows "2". With no rows, and for every other type, the value goes through
            // names().
            mTvControlValue.setText(control.mType == 34 && !control.mSunRows.isEmpty() ? String.valueOf(lineCount(control)) : names(control.value));
        }

        /**
         * The lines of a sub-table that are not marked deleted.
         */
        private static int lineCount(WorksheetTemplateControl control) {
            int count = 0;
            for (SunRowData line : control.mSunRows) {
                count += line.isDelete ? 0 : 1;
            }
            return count;
        }

        /**
         * A JSON list of members, departments, rows or files, or an attachment field's object
         * form (its files, then its knowledge files), shows as their names, comma-separated; other
         * text as it is.
         */
        static String names(String value) {
            // && binds tighter than ||, so this reads "empty, or starting with neither [ nor {";
            // such text is returned unchanged, with null becoming "".
            if (TextUtils.isEmpty(value) || !value.startsWith("[") && !value.startsWith("{")) {
                return value == null ? "" : value;
            }
            StringBuilder names = new StringBuilder();
            try {
                JsonElement parsed = new JsonParser().parse(value);
                // For the object form, the arrays under "attachments" and "knowledgeAtts" are
                // joined into one list in that order, and an object with neither key gives "".
                JsonArray list = new JsonArray();
                if (parsed.isJsonArray()) {
                    list = parsed.getAsJsonArray();
                } else {
                    for (String key : new String[]{"attachments", "knowledgeAtts"}) {
                        if (parsed.getAsJsonObject().has(key)) {
                            list.addAll(parsed.getAsJsonObject().getAsJsonArray(key));
                        }
                    }
                }
                for (JsonElement element : list) {
                    if (!element.isJsonObject()) {
                        continue;
                    }
                    JsonObject item = element.getAsJsonObject();
                    // The first key present with a non-null value wins, in this order. So
                    // [{"fullname":"A","name":"x"},{"departmentName":"D"},5] gives "A, D";
                    // non-objects and objects with none of the keys add nothing.
                    for (String key : new String[]{"fullname", "fullName", "name", "departmentName", "oldOriginalFileName", "originalFileName"}) {
                        if (item.has(key) && !item.get(key).isJsonNull()) {
                            names.append(names.length() > 0 ? ", " : "").append(item.get(key).getAsString());
                            break;
                        }
                    }
                }
            } catch (RuntimeException e) {
                // Gson's parse errors and its cast errors (for example an object where a string or
                // array is expected) are RuntimeExceptions, so any of them falls back to the raw
                // value.
                return value;
            }
            return names.toString();
        }
    }
}
