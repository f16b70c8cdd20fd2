/*
 * Shows the buttons the backend returns for the given app, worksheet, view id and row id as a
 * vertical list of text items. The @Arg fields are the ones
 * WorkSheetBtnListActivityBundler.Parser.into writes, keyed by the strings in its Keys. initData
 * fetches the buttons through WorksheetViewData, and renderButtons turns them into clickable
 * items. A tap posts one EventWorkSheetBtnClick on MDEventBus and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

/**
 * The buttons of a row (or of a view's selected rows) from the backend; a tap hands the button
 * back to the list that opened this screen as EventWorkSheetBtnClick.
 */
@RequireBundler
public class WorkSheetBtnListActivity extends BaseActivityV2 {
    /**
     * Key prefix, joined to the row id, of the row's fields in WeakDataHolder.
     */
    public static final String LongClickControls = "LongClickControls";

    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mRowId;
    @Arg
    String mTitle;
    /**
     * mClass and mEventBusId play no part in loading the buttons. They are passed unchanged into
     * each EventWorkSheetBtnClick.
     */
    @Arg
    Class mClass;
    @Arg
    String mEventBusId;
    @Arg
    boolean isFromRecordDetail;
    @Arg
    @Required(false)
    boolean mAllowEditRow;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    boolean mHidePiliang;
    @Arg
    @Required(false)
    boolean noNeedLoadData;
    @Arg
    @Required(false)
    boolean isFromBin;
    @Arg
    @Required(false)
    boolean isMoreEntityClick;

    private LinearLayout mLlButtons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_btn_list;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound; the screen loads its data itself in initData.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(mTitle);
        mLlButtons = (LinearLayout) findViewById(R.id.ll_buttons);
    }

    @Override
    protected void initData() {
        // When mWorkSheetView is absent, a null view id is sent instead of reading viewId from a
        // null field. Each list that arrives in onNext is handed to renderButtons.
        new WorksheetViewData(getApplicationComponent().apiClient())
                .getWorkSheetViewBtns(mAppId, mWorkSheetId, mWorkSheetView == null ? null : mWorkSheetView.viewId, mRowId)
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>commonWithDialog(this))
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> buttons) {
                        renderButtons(buttons);
                    }
                });
    }

    private void renderButtons(ArrayList<WorkSheetRowBtn> buttons) {
        // Earlier items are cleared first, so a later emission replaces the list instead of adding
        // to it.
        mLlButtons.removeAllViews();
        // With no buttons, the screen shows a single no_btn_click message, and the loop below adds
        // nothing.
        if (buttons.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.no_btn_click);
            mLlButtons.addView(empty);
        }
        for (final WorkSheetRowBtn btn : buttons) {
            TextView item = new TextView(this);
            item.setText(btn.name);
            // The padding is 32 pixels on every side and is not scaled by screen density.
            item.setPadding(32, 32, 32, 32);
            // A button flagged disable is still listed, but the item is disabled, so taps on it do
            // not reach the click listener.
            item.setEnabled(!btn.disable);
            item.setOnClickListener(v -> {
                // The tapped button and mRowId are sent together with the caller's mEventBusId and
                // mClass; the last event argument is always null here. finish() follows, so the
                // screen closes after a single choice.
                MDEventBus.getBus().post(new EventWorkSheetBtnClick(mEventBusId, mClass, btn, mRowId, null));
                finish();
            });
            mLlButtons.addView(item);
        }
    }
}
