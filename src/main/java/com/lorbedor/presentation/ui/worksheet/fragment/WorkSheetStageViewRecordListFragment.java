/*
 * Loads one batch of a worksheet view's records in initLazyData. render then reads the stage
 * field's options from the returned templates and files each record into the column of its option.
 * mStages and mRows are parallel: index i of mRows holds the records of option i, and render,
 * onDrag and move all index them this way. onDrag lists every stage except the card's own, and a
 * choice calls move. move posts the new value and changes the local lists only after a success
 * reply.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * A stage view's page: a column per option of the view's stage field with the records in that
 * stage as cards. A tap opens the record; a long press picks the card up and offers the other
 * stages to drop it in, which saves the record's stage field.
 */
@RequireBundler
public class WorkSheetStageViewRecordListFragment extends LazyBaseNoShdowFragment implements WorkSheetRowStagePageAdapter.OnRecordClickListener {
    /**
     * Only this single batch is requested, so records beyond the first 1000 never reach a column.
     */
    private static final int PAGE_SIZE = 1000;

    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;

    /**
     * Built directly from the app component's api client rather than injected.
     */
    private WorksheetViewData mWorksheetViewData;
    private WorkSheetRowStagePageAdapter mAdapter;
    /**
     * Null until render runs and stays null when the view's control is not found; move reads its
     * mControlId.
     */
    private WorksheetTemplateControl mStageControl;
    /**
     * Always cleared and refilled together with mRows so both keep the same length.
     */
    private final ArrayList<TaskProjectOption> mStages = new ArrayList<>();
    private final ArrayList<ArrayList<WorksheetRecordListEntity>> mRows = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_stage_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        mWorksheetViewData = new WorksheetViewData(getAppComponent().apiClient());
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        // Horizontal, so the stage columns sit side by side and scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WorkSheetRowStagePageAdapter(getActivity(), mWorkSheetView, mAppId, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initLazyData() {
        // The whole reply is handed to render; errors go only to SimpleSubscriber.
        mWorksheetViewData.getWorkSheetViewRows(mAppWorkSheet.workSheetId, "", 1, "", "", "", false, 1, PAGE_SIZE, 1, mAppId,
                mWorkSheetView.viewId)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(this))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity history) {
                        render(history);
                    }
                });
    }

    /**
     * Each record goes to the column of its stage; a record in no stage is not shown.
     */
    private void render(WorkSheetRecordHistoryEntity history) {
        // Missing templates or no control matching the view's viewControl leave mStageControl
        // null, which gives zero columns and hides every record.
        mStageControl = history.mTemplates == null ? null : WorkSheetControlUtils.getControlById(history.mTemplates.mControls, mWorkSheetView.viewControl);
        mStages.clear();
        mRows.clear();
        if (mStageControl != null && mStageControl.mOptions != null) {
            for (TaskProjectOption option : mStageControl.mOptions) {
                mStages.add(option);
                mRows.add(new ArrayList<>());
            }
        }
        ArrayList<WorksheetRecordListEntity> rows = new ArrayList<>();
        // rows starts empty and is read after this call, one entity per record.
        mWorksheetViewData.generatedViewRowEntity(rows, history, mWorkSheetView, null, getString(R.string.unnamed));
        for (WorksheetRecordListEntity row : rows) {
            int stage = stageOf(row);
            // A stage index of -1 means no option matched, and that record is dropped.
            if (stage >= 0) {
                mRows.get(stage).add(row);
            }
        }
        // The adapter receives the live lists, the same objects that move edits later.
        mAdapter.setData(mStages, mRows);
    }

    private int stageOf(WorksheetRecordListEntity row) {
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(row.mAllControls, mWorkSheetView.viewControl);
        for (int i = 0; control != null && i < mStages.size(); i++) {
            // The quotes make this an exact key match inside the stored value. For example, value
            // ["a1"] matches key a1 but not a12. The first matching option wins, so a value naming
            // two keys lands in the lower index.
            if (control.value != null && control.value.contains("\"" + mStages.get(i).key + "\"")) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onRecordClick(WorksheetRecordListEntity entity) {
        // Opens the tapped record by its row id, with the worksheet as the source.
        Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, 1, 2).mRowId(entity.mRowId)
                .mSourceId(mAppWorkSheet.workSheetId).mAppId(mAppId).start(getActivity());
    }

    @Override
    public void onDrag(BaseViewHolder holder, RecyclerView rowRv, View itemView, final int outPos) {
        // outPos selects the column list, and the holder's adapter position selects the record
        // within it.
        final WorksheetRecordListEntity entity = mRows.get(outPos).get(holder.getAdapterPosition());
        // targets maps dialog positions to stage indices because the card's own stage is left out.
        // With 3 stages and outPos 1, names lists stages 0 and 2, targets is [0, 2], and picking
        // item 1 moves the card to stage 2.
        final ArrayList<Integer> targets = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < mStages.size(); i++) {
            if (i != outPos) {
                targets.add(i);
                names.add(mStages.get(i).value);
            }
        }
        new MaterialDialog.Builder(getActivity())
                .title(entity.formatTitle)
                .items(names)
                .itemsCallback((dialog, view, which, text) -> move(entity, outPos, targets.get(which)))
                .show();
    }

    /**
     * Saves the record's stage field as the stage dropped on; the card moves there once saved.
     */
    private void move(final WorksheetRecordListEntity entity, final int from, final int to) {
        // Holds the single chosen key. Its string form, such as ["k"], is the quoted shape that
        // stageOf searches for.
        JsonArray value = new JsonArray();
        value.add(mStages.get(to).key);
        JsonObject field = new JsonObject();
        field.addProperty("controlid", mStageControl.mControlId);
        field.addProperty("value", value.toString());
        JsonArray fields = new JsonArray();
        fields.add(field);
        // fields is a one-element array of {controlid, value}, sent as a string.
        mWorksheetViewData.updateWorksheetRow(mAppWorkSheet.workSheetId, entity.mRowId, fields.toString(), "", mWorkSheetView.viewId, mAppId)
                .compose(RxUtil.<ResponseBody>commonWithDialog(this))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        // The reply counts as saved only when it parses to an object whose success
                        // is true. A missing key, a non-object body or a read or parse error all
                        // count as failure.
                        boolean saved = false;
                        try {
                            JsonObject answer = new JsonParser().parse(body.string()).getAsJsonObject();
                            saved = answer.has("success") && answer.get("success").getAsBoolean();
                        } catch (Exception e) {
                            saved = false;
                        }
                        if (!saved) {
                            // On failure nothing local changes and the card stays in its column.
                            showMsg(R.string.stage_move_failed);
                            return;
                        }
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mAllControls, mStageControl.mControlId);
                        if (control != null) {
                            // Keeps the entity's stored stage value in step with the column it
                            // moves to.
                            control.value = value.toString();
                        }
                        // entity was taken from mRows, so this removal finds it.
                        mRows.get(from).remove(entity);
                        mRows.get(to).add(entity);
                        // The outer lists are new copies, but the inner column lists are still the
                        // same objects.
                        mAdapter.setData(new ArrayList<>(mStages), new ArrayList<>(mRows));
                    }
                });
    }
}
