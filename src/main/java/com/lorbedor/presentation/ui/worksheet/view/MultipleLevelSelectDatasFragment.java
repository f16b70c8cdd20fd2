/*
 * Lets the user pick one record from the hierarchy of a related worksheet, one level at a time.
 * The mPath stack holds the records opened so far; load asks the presenter for the children of the
 * last one, or the top level when the stack is empty, and loadData replaces the shown rows with
 * the answer. A tap on a row's count pushes that row and reloads, a tap on the path label pops one
 * level, and a search with words queries every title control with no parent. A tap on a row's name
 * posts the choice with the control id and pops the picker off the back stack.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The multi-level record picker of a multi-level relation field: the top level of the related
 * worksheet's hierarchy view, a record's children behind its count, a search across the levels. A
 * tap on a record's name picks it (EventMultipleLevelRelevanceSelected) and closes the picker.
 */
public class MultipleLevelSelectDatasFragment extends BaseFragmentV2 implements IMultipleLevelSelectDatasView {

    /**
     * Filled by the worksheet component in initInjector, which is why the field is not private.
     */
    @Inject
    IMultipleLevelSelectDatasPresenter mPresenter;

    /**
     * The detail and the control are set only by newInstance and are not kept in arguments. When
     * either is null, setView pops the picker and initData loads nothing.
     */
    private WorkSheetDetail mWorkSheetDetail;
    private WorksheetTemplateControl mControl;
    /**
     * The related worksheet's view whose id matches the control's viewId, or a new view carrying
     * only that id when none matches.
     */
    private WorkSheetView mWorkSheetView;
    private EditText mEtSearch;
    private TextView mTvPath;
    /**
     * Stack of opened records: the last element is the parent whose children are listed, and an
     * empty stack means the top level.
     */
    private final ArrayList<WorksheetRecordListEntity> mPath = new ArrayList<>();
    /**
     * Rows shown now; loadData replaces the whole list on every answer.
     */
    private final ArrayList<WorksheetRecordListEntity> mList = new ArrayList<>();
    /**
     * Each row has two targets: the name selects the record, and the count opens its children.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_multiple_level_select_data, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final WorksheetRecordListEntity entity = mList.get(position);
            TextView name = holder.itemView.findViewById(R.id.tv_name);
            TextView count = holder.itemView.findViewById(R.id.tv_count);
            name.setText(entity.formatTitle);
            name.setOnClickListener(v -> select(entity));
            // The count shows only for records with at least one child; the text is set either
            // way.
            count.setVisibility(entity.mChidEntitiesCount > 0 ? View.VISIBLE : View.GONE);
            count.setText(getString(R.string.multiple_level_children, entity.mChidEntitiesCount));
            // Pushes the tapped record and reloads, so load takes it as the new parent. With path
            // [A], a tap on B's count gives [A, B] and lists B's children.
            count.setOnClickListener(v -> {
                mPath.add(entity);
                load();
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    };

    /**
     * The picker for the field, over the related worksheet's detail (its template and views).
     */
    public static MultipleLevelSelectDatasFragment newInstance(WorkSheetDetail detail, WorksheetTemplateControl control) {
        // The values go straight into fields, not into the fragment's arguments.
        MultipleLevelSelectDatasFragment fragment = new MultipleLevelSelectDatasFragment();
        fragment.mWorkSheetDetail = detail;
        fragment.mControl = control;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multiple_level_select_datas;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        if (mWorkSheetDetail == null || mControl == null) {
            getFragmentManager().popBackStack();
            return;
        }
        // The loop has no break, so if several views share the id the last one wins; with no match
        // the bare view from this line stays.
        mWorkSheetView = new WorkSheetView(mControl.viewId);
        if (mWorkSheetDetail.mWorkSheetViews != null) {
            for (WorkSheetView view : mWorkSheetDetail.mWorkSheetViews) {
                if (TextUtils.equals(view.viewId, mControl.viewId)) {
                    mWorkSheetView = view;
                }
            }
        }
        mEtSearch = getView().findViewById(R.id.et_search);
        mTvPath = getView().findViewById(R.id.tv_path);
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Pops one level and reloads: [A, B] becomes [A] and lists A's children. At the top level
        // a tap does nothing.
        mTvPath.setOnClickListener(v -> {
            if (!mPath.isEmpty()) {
                mPath.remove(mPath.size() - 1);
                load();
            }
        });
        // Only the IME search action runs a search and consumes the event; other actions fall
        // through.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        // Same guard as in setView, so nothing is requested without a detail and a control.
        if (mWorkSheetDetail == null || mControl == null) {
            return;
        }
        load();
    }

    /**
     * The level open now: the children of the last record opened, or the top level.
     */
    private void load() {
        // A null parent asks for the top level of the hierarchy.
        WorksheetRecordListEntity parent = mPath.isEmpty() ? null : mPath.get(mPath.size() - 1);
        // Builds the breadcrumb: with A then B opened, it reads the all-label followed by " / A /
        // B".
        StringBuilder path = new StringBuilder(getString(R.string.multiple_level_all));
        for (WorksheetRecordListEntity entity : mPath) {
            path.append(" / ").append(entity.formatTitle);
        }
        mTvPath.setText(path);
        // Only the data source, the view and its id, the template, the parent and the control id
        // carry values here; every other argument is empty, zero, false or null.
        mPresenter.getWorkSheetRecordHistory(mControl.mDataSource, "", 0, 0, "", "", false, false, 0, "", mWorkSheetView.viewId,
                null, mWorkSheetView, mWorkSheetDetail.template, "", 0, parent, "", mControl.mControlId, "");
    }

    /**
     * Records whose title holds the words, at any level; no words: the level open now.
     */
    private void search(String words) {
        // Empty words are not a search: they reload the level open now and restore its breadcrumb.
        if (words.isEmpty()) {
            load();
            return;
        }
        // One filter per title control, each matching the words with filterType 1. With a single
        // title control the array holds one object.
        JsonArray filters = new JsonArray();
        for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
            if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                JsonObject filter = new JsonObject();
                filter.addProperty("controlId", control.mControlId);
                filter.addProperty("filterType", 1);
                filter.addProperty("value", words);
                filters.add(filter);
            }
        }
        // The parent passed is null, unlike load, so the search is not held to the open level.
        mPresenter.searchWorkSheetRecordHistory(mControl.mDataSource, "", 0, 0, "", filters.toString(), false, false, 0, "",
                mWorkSheetView.viewId, null, mWorkSheetView, mWorkSheetDetail.template, "", 0, null, "", mControl.mControlId, "");
    }

    private void select(WorksheetRecordListEntity entity) {
        // The control id goes with the record, so the receiver can tell which field the pick
        // belongs to.
        MDEventBus.getBus().post(new EventMultipleLevelRelevanceSelected(mControl.mControlId, entity));
        getFragmentManager().popBackStack();
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> list, int count, boolean hasMorePage, boolean isRefresh) {
        // A null list clears the rows, leaving an empty picker rather than the previous level.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadSearchData(ArrayList<WorksheetRecordListEntity> list) {
        // The label resets to the all-label while mPath stays as it was, so a later path tap or an
        // empty search returns to the level that was open.
        mTvPath.setText(R.string.multiple_level_all);
        // The count is taken from the list size, with no further pages and a refresh.
        loadData(list, list == null ? 0 : list.size(), false, true);
    }

    @Override
    public void showError(Throwable e) {
        // Shows a toast only while attached to an activity and only when the error has a message.
        if (getActivity() != null && e.getMessage() != null) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
