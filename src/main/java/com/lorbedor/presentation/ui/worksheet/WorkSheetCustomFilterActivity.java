/*
 * Lets the user add a keyword to a worksheet's filter conditions and hands the result back over
 * the event bus. Bundler.inject fills the @Arg fields from the launch extras. The save button then
 * copies mItems and adds one Like condition, joined with AND, for each TITLE control cached in
 * WeakDataHolder under this worksheet's id. It posts the list as EventSaveCustomFilterItems and
 * finishes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the custom filter editor: its shortest form, which answers the conditions it was
 * opened with and, for words typed, one "title contains" condition, as EventSaveCustomFilterItems.
 */
@RequireBundler
public class WorkSheetCustomFilterActivity extends SimpleScreenActivity {
    @Arg
    String mFilterId;
    @Arg
    int mType;
    @Arg
    boolean mCanEditPublic;
    @Arg
    String mWorkSheetId;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    ArrayList<WorkSheetFilterItem> mItems;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.custom_filter_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mWorkSheetId;
    }

    // The shortest screen that answers EventSaveCustomFilterItems.
    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_custom_filter;
    }

    @Override
    protected void setView() {
        super.setView();
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Copies the list so the caller's list is left untouched; a null mItems becomes an empty
        // list, so the event always carries a list.
        ArrayList<WorkSheetFilterItem> items = mItems == null ? new ArrayList<>() : new ArrayList<>(mItems);
        // Trimming makes input of only spaces count as empty, so it adds nothing.
        String words = ((EditText) findViewById(R.id.et_keyword)).getText().toString().trim();
        // The drawer keeps the worksheet's fields under this key.
        Object controls = WeakDataHolder.getInstance()
                .getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
        // Both conditions are needed: with no cached controls, typed words are dropped and only
        // the original items are posted.
        if (!words.isEmpty() && controls != null) {
            // Unchecked cast, so an entry of any other type throws ClassCastException here.
            for (WorksheetTemplateControl control : (ArrayList<WorksheetTemplateControl>) controls) {
                // Each TITLE control gets its own condition, and with no TITLE control nothing is
                // added.
                if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                    WorkSheetFilterItem item = new WorkSheetFilterItem();
                    item.controlId = control.mControlId;
                    item.dataType = control.mType;
                    item.filterType = WorkSheetFilterItem.FilterType.Like;
                    item.spliceType = WorkSheetFilterItem.SpliceType.AND;
                    // Holds the trimmed text as the single value, e.g. "  abc " gives ["abc"].
                    item.values = new ArrayList<>(Collections.singletonList(words));
                    items.add(item);
                }
            }
        }
        MDEventBus.getBus().post(new EventSaveCustomFilterItems(items));
        finish();
    }
}
