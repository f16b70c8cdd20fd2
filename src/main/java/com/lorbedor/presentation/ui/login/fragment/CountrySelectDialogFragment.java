/*
 * A bottom sheet that hosts the country code picker as a child fragment and closes itself when a
 * country is selected. Order matters here: onCreateView inflates the view and wires the back icon,
 * onViewCreated injects the arguments and registers on the event bus, and onActivityCreated then
 * builds the child picker with the injected worksheet control. onDestroy releases the bus
 * registration.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CountrySelectDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {
    @Arg
    @Required(false)
    WorksheetTemplateControl mControl;//工作表的控件
    private ImageView mIvBack;
    private TextView mTvRemove;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copies the arguments into mControl before onActivityCreated runs, so initFragment sees
        // the value. It is null when no control was passed.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_selected, container, false);
        findView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // The optional control is passed on to the child picker. replace swaps out whatever the
        // container already holds.
        CountrySelectFragment countrySelectFragment = Bundler.countrySelectFragment(R.layout.fragment_countryselect)
                .mControl(mControl)
                .create();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, countrySelectFragment)
                .addToBackStack(null)
                .commit();
    }

    private void findView(View mRootView) {
        mIvBack = (ImageView) mRootView.findViewById(R.id.iv_back);
        mTvRemove = (TextView) mRootView.findViewById(R.id.btn_remove);
        // This sheet offers no remove action, so the remove button from the layout is hidden.
        mTvRemove.setVisibility(View.GONE);
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Any SelectCountryEvent posted on the bus closes the sheet.
     */
    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        //接收国际电话区号选择事件
        dismiss();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this sheet, which matches the empty initInjector.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so the bus stops delivering events to a
        // destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }
}
