/*
 * Editor for one worksheet view. start passes the app id, the worksheet id and the view as JSON.
 * initData asks the presenter for the worksheet's template, and updateTemplateEntity builds one
 * checkbox per field. save turns the name, the checked radio button and the unchecked boxes into a
 * saveWorksheetView call. Each success callback posts the result and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetViewView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Creates a view of a worksheet, or edits, copies or deletes one: its name, its type and the fields
 * its cards show. A stage view goes by the worksheet's first option field, a hierarchy view by its
 * first relation to itself, a calendar by its first date field; an edited view keeps its own.
 * Screens showing the worksheet follow through EventUpdateWorksheetView.
 */
public class AddWorkSheetViewActivity extends BaseActivityV2 implements IAddWorkSheetViewView {
    private static final String EXTRA_APP_ID = "appId";
    private static final String EXTRA_WORKSHEET_ID = "worksheetId";
    private static final String EXTRA_VIEW = "view";

    @Inject
    IAddWorkSheetViewPresenter mPresenter;

    private String mAppId;
    private String mWorkSheetId;
    private WorkSheetView mWorkSheetView;
    private EditText mEtName;
    private RadioGroup mRgViewType;
    private LinearLayout mLlFields;
    /**
     * Index i here matches index i of mTemplateEntity.mControls, because updateTemplateEntity
     * clears and fills both in the same loop; save relies on this pairing.
     */
    private final ArrayList<CheckBox> mFieldBoxes = new ArrayList<>();
    /**
     * Null until the presenter delivers the template; until then save does nothing and
     * firstControl returns the empty string.
     */
    private WorksheetTemplateEntity mTemplateEntity;
    private final Gson mGson = new Gson();

    /**
     * The editor for the view, or for a new view of the worksheet when view is null.
     */
    public static void start(Context context, String appId, String worksheetId, WorkSheetView view) {
        // The view travels as a Gson JSON string that initInjector parses back; a null view puts a
        // null extra, which is read back as a new view.
        context.startActivity(new Intent(context, AddWorkSheetViewActivity.class)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_WORKSHEET_ID, worksheetId)
                .putExtra(EXTRA_VIEW, view == null ? null : new Gson().toJson(view)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet_view;
    }

    @Override
    protected void initInjector() {
        mAppId = getIntent().getStringExtra(EXTRA_APP_ID);
        mWorkSheetId = getIntent().getStringExtra(EXTRA_WORKSHEET_ID);
        String view = getIntent().getStringExtra(EXTRA_VIEW);
        mWorkSheetView = view == null ? null : mGson.fromJson(view, WorkSheetView.class);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mWorkSheetView == null ? R.string.add_view_title : R.string.edit_view_title);
        mEtName = findViewById(R.id.et_name);
        mRgViewType = findViewById(R.id.rg_view_type);
        mLlFields = findViewById(R.id.ll_fields);
        // The radio group's child order stands for viewType: child 0 for a new view, child
        // viewType for an edited one. checkedType reads the type back the same way.
        mRgViewType.check(mRgViewType.getChildAt(mWorkSheetView == null ? 0 : mWorkSheetView.viewType).getId());
        if (mWorkSheetView != null) {
            mEtName.setText(mWorkSheetView.name);
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // Copy and delete are shown only for an existing view, so their listeners have a non-null
        // mWorkSheetView.
        findViewById(R.id.btn_copy).setVisibility(mWorkSheetView == null ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_delete).setVisibility(mWorkSheetView == null ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_copy).setOnClickListener(v -> mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId));
        findViewById(R.id.btn_delete).setOnClickListener(v -> mPresenter.deleteWorksheetView(mWorkSheetView, mAppId));
    }

    @Override
    protected void initData() {
        mPresenter.getTemplateIntoEdit(mWorkSheetId);
    }

    @Override
    public void updateTemplateEntity(WorksheetTemplateEntity templateEntity) {
        mTemplateEntity = templateEntity;
        // Old boxes are removed first so a repeated delivery does not duplicate them.
        mLlFields.removeAllViews();
        mFieldBoxes.clear();
        for (WorksheetTemplateControl control : templateEntity.mControls) {
            CheckBox box = new CheckBox(this);
            box.setText(control.mControlName);
            // A checked box means the field is shown. A box stays checked unless the edited view
            // lists the field's id in mHideControlIds, so a new view starts with every box
            // checked.
            box.setChecked(mWorkSheetView == null || mWorkSheetView.mHideControlIds == null
                    || !mWorkSheetView.mHideControlIds.contains(control.mControlId));
            mLlFields.addView(box);
            mFieldBoxes.add(box);
        }
    }

    private int checkedType() {
        // Maps the checked button's id back to its position in the group, which is the view type
        // number.
        return mRgViewType.indexOfChild(mRgViewType.findViewById(mRgViewType.getCheckedRadioButtonId()));
    }

    /**
     * The first of the worksheet's fields of one of the types (a relation: to this worksheet).
     */
    private String firstControl(int... types) {
        // Fields are walked in template order, and for each field the types in the given order, so
        // the first matching field wins, not the first type. With firstControl(11, 9) and a type-9
        // field before a type-11 field, the type-9 field's id is returned. Type 29 also needs
        // mDataSource to equal this worksheet's id.
        if (mTemplateEntity != null) {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                for (int type : types) {
                    if (control.mType == type && (type != 29 || mWorkSheetId.equals(control.mDataSource))) {
                        return control.mControlId;
                    }
                }
            }
        }
        return "";
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        // An empty trimmed name or a template not yet loaded makes the tap do nothing.
        if (name.isEmpty() || mTemplateEntity == null) {
            return;
        }
        int viewType = checkedType();
        JsonArray hidden = new JsonArray();
        // Unchecked boxes give the hidden field ids, sent as a JSON array string.
        for (int i = 0; i < mFieldBoxes.size(); i++) {
            if (!mFieldBoxes.get(i).isChecked()) {
                hidden.add(mTemplateEntity.mControls.get(i).mControlId);
            }
        }
        // The view's own control and advanced setting are kept only while its type is unchanged.
        boolean sameType = mWorkSheetView != null && mWorkSheetView.viewType == viewType;
        // Example: an edited type-1 view with viewControl c1, saved as type 1, sends c1. Switched
        // to type 2, it sends firstControl(29). Any type other than 1 or 2 without a kept control
        // sends the empty string.
        String viewControl = sameType && !TextUtils.isEmpty(mWorkSheetView.viewControl) ? mWorkSheetView.viewControl
                : viewType == 1 ? firstControl(11, 9) : viewType == 2 ? firstControl(29) : "";
        String advancedSetting = "";
        if (sameType && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            advancedSetting = mGson.toJson(mWorkSheetView.mWorkSheetViewAdvanceSetting);
        } else if (viewType == 4) {
            JsonObject setting = new JsonObject();
            setting.addProperty("begindate", firstControl(15, 16));
            advancedSetting = setting.toString();
        }
        // A new view draws its id, sort, cover and filter values from a fresh WorkSheetView; an
        // edited one keeps its own.
        WorkSheetView old = mWorkSheetView == null ? new WorkSheetView() : mWorkSheetView;
        mPresenter.saveWorksheetView(old.viewId, name, old.sortType, mWorkSheetId, hidden.toString(),
                old.mFilterItems == null ? "" : mGson.toJson(old.mFilterItems), old.sortCid, mAppId, false, old.coverCid, false, "",
                viewType, viewControl, old.coverType, old.showControlName, "", advancedSetting);
    }

    private void done(WorkSheetView view) {
        // Listeners receive the app and worksheet ids with the saved view, or null after a delete,
        // before the screen closes.
        MDEventBus.getBus().post(new EventUpdateWorksheetView(mAppId, mWorkSheetId, view));
        finish();
    }

    @Override
    public void addViewSuccess(WorkSheetView view) {
        done(view);
    }

    @Override
    public void updateViewSuccess(WorkSheetView view) {
        done(view);
    }

    @Override
    public void copyViewSuccess(WorkSheetView view) {
        done(view);
    }

    @Override
    public void deleteViewSuccess(WorkSheetView view) {
        // Null tells listeners that the view is gone.
        done(null);
    }
}
