/*
 * Shows a popup over a dimmed activity that lists the worksheet filter items which count as text
 * fields, and reports the one the user taps. The constructor keeps only items that
 * WorkSheetControlUtils accepts against the control list, inflates and sizes the window and sets
 * the dismiss listener, then setView binds the kept items to a RecyclerView adapter. A tap posts
 * EventQuickSearchTextFiledSelected on the shared event bus with the current view and the chosen
 * item, then closes the popup. The activity window's alpha is lowered when shown and set back to 1
 * on dismiss, so those two steps must stay paired.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchSelectTextFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickTextSelectPopWindow extends PopupWindow {

    private final Activity mContext;
    private RecyclerView mRecyclerView;
    private QuickSearchSelectTextFiledAdapter mAdapter;
    /**
     * Holds only the text-type items in their original order; adapter positions index into this
     * list.
     */
    private final ArrayList<WorkSheetFilterItem> mFilterItems;
    private final WorkSheetFilterItem mSelectedControlId;
    private final ArrayList<WorksheetTemplateControl> mControls;
    private final WorkSheetView mWorkSheetView;

    public QuickTextSelectPopWindow(Activity context, ArrayList<WorkSheetFilterItem> filterItems, WorkSheetFilterItem seectedControlId,ArrayList<WorksheetTemplateControl> mAllControls,WorkSheetView currentWroksheetView) {
        mContext = context;
        mWorkSheetView = currentWroksheetView;
        // A null filterItems leaves this list empty, so the adapter still receives a non-null
        // list.
        mFilterItems = new ArrayList<>();
        if (filterItems != null){
            for (WorkSheetFilterItem workSheetFilterItem : filterItems){
                if (WorkSheetControlUtils.isSheetFilterTextType(workSheetFilterItem,mAllControls)){
                    mFilterItems.add(workSheetFilterItem);
                }
            }
        }
        mSelectedControlId = seectedControlId;
        mControls = mAllControls;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pop_quick_search_select_text_filed, null);
        setContentView(view);
        // Screen width minus 32dp; with the 16dp x offset used in showPop this leaves a 16dp
        // margin on each side.
        setWidth(DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32));
        setHeight(RadioGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);//设置PopupWindow是否能够延伸到屏幕外范围
        setTouchable(true);//是否可触摸
        setOutsideTouchable(true);
        // 设置背景颜色,变色
        WindowManager.LayoutParams lp = context.getWindow().getAttributes(); //灰色背景
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        // A background drawable is set so that touches outside the window can dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes both changes showPop makes to the shared activity window: alpha back to 1
                // and FLAG_DIM_BEHIND cleared.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });


        setView(view);
    }

    private void setView(View view){
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A null preselected item reaches the adapter as an empty id instead of null.
        mAdapter = new QuickSearchSelectTextFiledAdapter(mFilterItems,mControls,mSelectedControlId != null ? mSelectedControlId.controlId : "");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter built over mFilterItems, so it indexes the
                // filtered list, not the filterItems passed to the constructor.
                MDEventBus.getBus().post(new EventQuickSearchTextFiledSelected(mWorkSheetView,mFilterItems.get(position)));
                dismiss();
            }
        });
    }


    /**
     * Works as a toggle: calling it while the popup is showing dismisses it instead of showing it
     * again.
     */
    public void showPop(View anchorview, int toolBarHeight) {
        int[] locations = new int[2];
        // Only the y value is used, to place the popup just below the anchor.
        anchorview.getLocationOnScreen(locations);
        if (!isShowing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
            // 设置popupWindow显示的位置，参数依次是参照View，Gravity，x轴的偏移量，y轴的偏移量
            showAtLocation(anchorview, Gravity.NO_GRAVITY, DisplayUtil.dp2Px(16), locations[1] + anchorview.getMeasuredHeight() + DisplayUtil.dp2Px(16));
        } else {
            this.dismiss();
        }
    }

}
