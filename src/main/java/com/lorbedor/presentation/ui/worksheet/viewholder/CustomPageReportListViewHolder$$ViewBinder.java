/*
 * Fills each view field of CustomPageReportListViewHolder from its layout by id through
 * ButterKnife's Finder, and returns an unbinder that later sets all those fields back to null.
 * bind must run before the holder touches any of these fields. After unbind they are null again,
 * and a second unbind throws. createUnbinder is the hook through which a subclass can supply its
 * own InnerUnbinder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The bound on T lets this binder fill CustomPageReportListViewHolder or any subclass of it, since
 * every field is set through the target reference.
 */
public class CustomPageReportListViewHolder$$ViewBinder<T extends CustomPageReportListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned only at the end, so if a lookup
    // throws, no unbinder reaches the caller.
    InnerUnbinder unbinder = createUnbinder(target);
    // One View slot is reused for every lookup; it holds a view only between findRequiredView and
    // the cast that stores it.
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every id listed here must exist in the layout the holder inflates.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // castView converts the found view to the field's declared type; a layout view of another type
    // makes the bind fail with the same description.
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mIvFullScreen = finder.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'");
    view = finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'");
    target.mTvReportName = finder.castView(view, R.id.tv_report_name, "field 'mTvReportName'");
    view = finder.findRequiredView(source, R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    target.mTvTotalOfNum = finder.castView(view, R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    // The bar, line and pie chart fields each take their own id, so all three chart views must be
    // in the layout.
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'");
    target.mBarChart = finder.castView(view, R.id.bar_chart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.line_chart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pie_chart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    target.mTvXaxisName = finder.castView(view, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    view = finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    target.mTvYaxisName = finder.castView(view, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    view = finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'");
    target.mIvDataPercent = finder.castView(view, R.id.iv_data_percent, "field 'mIvDataPercent'");
    view = finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'");
    target.mTvDataPercent = finder.castView(view, R.id.tv_data_percent, "field 'mTvDataPercent'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    target.mTvDataFiledValue = finder.castView(view, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    view = finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'");
    target.mDataNumberChart = finder.castView(view, R.id.data_number_chart, "field 'mDataNumberChart'");
    view = finder.findRequiredView(source, R.id.ll_origin_chart, "field 'mLlOriginChart'");
    target.mLlOriginChart = finder.castView(view, R.id.ll_origin_chart, "field 'mLlOriginChart'");
    // The full-screen icon, container and chart view of the web-view chart are bound under ids
    // separate from mIvFullScreen and mLlOriginChart.
    view = finder.findRequiredView(source, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    target.mIvFullScreenWebview = finder.castView(view, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    view = finder.findRequiredView(source, R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    target.mLlWebviewChart = finder.castView(view, R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    view = finder.findRequiredView(source, R.id.webview_chart, "field 'mWebviewChart'");
    target.mWebviewChart = finder.castView(view, R.id.webview_chart, "field 'mWebviewChart'");
    view = finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mRlChartBody = finder.castView(view, R.id.rl_chart_body, "field 'mRlChartBody'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.ll_chart_body, "field 'mLlChartBody'");
    target.mLlChartBody = finder.castView(view, R.id.ll_chart_body, "field 'mLlChartBody'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    target.mRecyclerViewLegend = finder.castView(view, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    target.mTvDataFiledName = finder.castView(view, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = finder.castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'");
    target.mTvParticleSize = finder.castView(view, R.id.tv_particle_size, "field 'mTvParticleSize'");
    view = finder.findRequiredView(source, R.id.ll_chart_particle, "field 'mLlChartParticle'");
    target.mLlChartParticle = finder.castView(view, R.id.ll_chart_particle, "field 'mLlChartParticle'");
    view = finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'");
    target.mLlDataPercent = finder.castView(view, R.id.ll_data_percent, "field 'mLlDataPercent'");
    // The left, right and bottom legend lists are bound in addition to mRecyclerViewLegend, each
    // under its own id.
    view = finder.findRequiredView(source, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    target.mRecyclerViewLegendLeft = finder.castView(view, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    target.mRecyclerViewLegendRight = finder.castView(view, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    target.mRecyclerViewLegendBottom = finder.castView(view, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    // The returned unbinder keeps the target until unbind is called.
    return unbinder;
  }

  /**
   * Called once per bind; a subclass can override it to return an InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target strongly until unbind, so keeping this unbinder keeps the holder reachable.
   */
  protected static class InnerUnbinder<T extends CustomPageReportListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the target reference is dropped, because the overridable
      // unbind(T) needs the target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind set, in the same order; an override that skips super leaves
     * these fields set.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mIvFullScreen = null;
      target.mTvReportName = null;
      target.mTvTotalOfNum = null;
      target.mBarChart = null;
      target.mLineChart = null;
      target.mPieChart = null;
      target.mTvXaxisName = null;
      target.mTvYaxisName = null;
      target.mIvDataPercent = null;
      target.mTvDataPercent = null;
      target.mTvDataFiledValue = null;
      target.mDataNumberChart = null;
      target.mLlOriginChart = null;
      target.mIvFullScreenWebview = null;
      target.mLlWebviewChart = null;
      target.mWebviewChart = null;
      target.mRlChartBody = null;
      target.mLlLoading = null;
      target.mLlError = null;
      target.mLlChartBody = null;
      target.mRecyclerViewLegend = null;
      target.mTvDataFiledName = null;
      target.mTvPeriod = null;
      target.mTvParticleSize = null;
      target.mLlChartParticle = null;
      target.mLlDataPercent = null;
      target.mRecyclerViewLegendLeft = null;
      target.mRecyclerViewLegendRight = null;
      target.mRecyclerViewLegendBottom = null;
    }
  }
}
