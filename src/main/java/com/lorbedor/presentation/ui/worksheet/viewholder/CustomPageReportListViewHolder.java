/*
 * Renders one report component of a custom page as a RecyclerView row, either as a web page in a
 * WebView or as a native bar, line, pie or number chart. bind picks the path: H5-type components
 * load a report URL built from the component value and a global token, components that already
 * carry a report detail fill total, name, period and particle size and then call
 * renderChartDetail, and components still without detail show a loading or error panel and ask the
 * listener to load the report. The WebView client serves js and css requests from local download
 * paths when the file exists and hands the listener the name, local path and URL otherwise. One
 * legend adapter feeds four legend lists, and renderChartDetail hides them or reveals one.
 * mWorkSheetReportDetail keeps the last detail bound on the native path and drives legend
 * placement.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.mylibs.assist.L;
import com.mylibs.utils.FileUtil;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

/**
 * The action listener passed in may be null, and every callback made through it checks for that
 * first.
 */
public class CustomPageReportListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.tv_total_of_num)
    TextView mTvTotalOfNum;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.iv_data_percent)
    ImageView mIvDataPercent;
    @BindView(R.id.tv_data_percent)
    TextView mTvDataPercent;
    @BindView(R.id.tv_data_filed_value)
    TextView mTvDataFiledValue;
    @BindView(R.id.data_number_chart)
    LinearLayout mDataNumberChart;
    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;
    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;
    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;
    /**
     * Public, so code holding this holder can reach the WebView directly; bind compares its
     * original URL against the next report URL to decide whether to reload.
     */
    @BindView(R.id.webview_chart)
    public WebView mWebviewChart;
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.ll_chart_body)
    LinearLayout mLlChartBody;

    /**
     * Set in bind just before renderChartDetail, which reads its displaySetup for the legend. The
     * H5 and loading paths of bind leave it unchanged, so it can still hold an earlier component's
     * detail there.
     */
    private WorkSheetReportDetail mWorkSheetReportDetail;
    /**
     * Final and created in the constructor; the same instance is set on all four legend lists, so
     * one setDataList call updates whichever list is visible.
     */
    private final WorkSheetReportChartLegendAdapter mAdapter;
    private final CustomPageAdapter.OnCustomPageActionListener mOnCustomPageActionListener;
    private final Context mContext;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.tv_data_filed_name)
    TextView mTvDataFiledName;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
    @BindView(R.id.ll_chart_particle)
    LinearLayout mLlChartParticle;
    @BindView(R.id.ll_data_percent)
    LinearLayout mLlDataPercent;
    @BindView(R.id.recycler_view_legend_left)
    RecyclerView mRecyclerViewLegendLeft;
    @BindView(R.id.recycler_view_legend_right)
    RecyclerView mRecyclerViewLegendRight;
    @BindView(R.id.recycler_view_legend_bottom)
    RecyclerView mRecyclerViewLegendBottom;

    /**
     * Inflates the row without attaching it to parent, because RecyclerView attaches it later. It
     * then binds the views, wires three click targets to the full-screen callback, configures the
     * WebView once for the life of the holder and gives each legend list its layout manager.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public CustomPageReportListViewHolder(ViewGroup parent, CustomPageAdapter.OnCustomPageActionListener onCustomPageActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_report, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnCustomPageActionListener = onCustomPageActionListener;
        // Each click subscription reads getLayoutPosition at click time, not at construction, so a
        // recycled row reports the position it holds when tapped.
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvFullScreenWebview).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlChartBody).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });
        mWebviewChart.setWebViewClient(new WebViewClient() {
            // Millisecond timestamps from onPageStarted and onPageFinished; their difference is
            // logged as load time, e.g. start 1000 and finish 1850 log 850.
            private long mStartTime;
            private long mEndTime;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mStartTime = new Date().getTime();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mEndTime = new Date().getTime();
                L.d("统计图：加载耗时：" + (mEndTime - mStartTime));
                super.onPageFinished(view, url);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                final String url = request.getUrl().toString();
                String path = request.getUrl().getPath();
                final String fileName = request.getUrl().getLastPathSegment();
                L.d("");
                if (!TextUtils.isEmpty(fileName)) {
                    // The test is on the last path segment and has no dot, so names such as app.js
                    // or main.css qualify; anything else goes straight to the default handling at
                    // the end.
                    if (fileName.endsWith("js") || fileName.endsWith("css")) {
                        try {
                            // Maps the file name to a local download path. An existing file is
                            // streamed back; a missing one is reported to the listener through
                            // loadFile with fileName, localPath and the full url, and this request
                            // still falls through to the network.
                            final String localPath = FileUtil.generateDownloadFilePath(fileName, false);
                            if (FileUtil.isFileExist(localPath)) {
                                InputStream inputStream = null;
                                try {
                                    inputStream = new FileInputStream(localPath);
                                    L.d("统计图：找到本地文件，从assest中加载了js");
                                    // The MIME type comes from the URL path, not the file name: a
                                    // path ending in .js gets text/javascript and any other path
                                    // that passed the filter gets text/css.
                                    if (path.endsWith(".js")) {
                                        return new WebResourceResponse("text/javascript", "utf-8", inputStream);
                                    } else {
                                        return new WebResourceResponse("text/css", "utf-8", inputStream);
                                    }
                                } catch (IOException e) {
                                    L.d("统计图：从assest中加载文件失败");
                                    e.printStackTrace();
                                }
                            } else {
                                if (mOnCustomPageActionListener != null) {
                                    mOnCustomPageActionListener.loadFile(fileName, localPath, url);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        mWebviewChart.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // These settings are applied once per holder, so every report page that a recycled row
        // later loads runs with the same JavaScript, storage and zoom configuration.
        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);

        //声明WebSettings子类
        WebSettings webSetting = mWebviewChart.getSettings();

        //支持javascript
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);//当webview调用requestFocus时为webview设置节点
        webSetting.setLoadsImagesAutomatically(true);//设置是否自动加载图片
        //不支持缩放
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        //设定支持viewport
        webSetting.setUseWideViewPort(true);

        //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Keeps the WebView's default user agent and appends a fixed suffix, so pages see the
        // stock agent string followed by that marker.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " Acme Application");
        // setMediaPlaybackRequiresUserGesture exists only from API 17, which the JELLY_BEAN_MR1
        // check guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        webSetting.setDisplayZoomControls(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);

        webSetting.setDatabaseEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);

        // The main and bottom legends scroll horizontally and the left and right ones vertically;
        // mAdapter is assigned here, once, because the field is final.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mAdapter);
        mRecyclerViewLegendBottom.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewLegendBottom.setAdapter(mAdapter);
        mRecyclerViewLegendLeft.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendLeft.setAdapter(mAdapter);
        mRecyclerViewLegendRight.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendRight.setAdapter(mAdapter);
    }

    /**
     * The title shows only when mobile settings exist and titleVisible is true; the text is the
     * mobile title or an empty string, so a null mobile hides the title and clears text left over
     * from a recycled row.
     */
    private void handleTitleShow(CustomPageData.CustomPageComponent control) {
        mTvTitle.setVisibility(!(control.mobile != null && control.mobile.titleVisible) ? View.GONE : View.VISIBLE);
        mTvTitle.setText(!(control.mobile != null && !TextUtils.isEmpty(control.mobile.title)) ? "" : control.mobile.title);
    }

    /**
     * Three branches: an H5 component, a component with a loaded detail, or a component still
     * waiting for one. After the branch, name and particle size are cleared or hidden when detail
     * is null, while the period text changes only when a detail exists.
     */
    public void bind(CustomPageData.CustomPageComponent customPageComponent) {
        handleTitleShow(customPageComponent);
        if (customPageComponent.isH5TypeShow()) {
            mLlWebviewChart.setVisibility(View.VISIBLE);
            mLlOriginChart.setVisibility(View.GONE);
            String token = new GlobalEntity().getToken();
            String oriUrl = mWebviewChart.getOriginalUrl();
            // When the report URL equals the WebView's original URL the method returns here,
            // skipping the reload and also the name, period and particle updates further down.
            if (WorkSheetReportUtils.getH5ReportUrl(customPageComponent.value, token).equals(oriUrl)) {
                //url 相同，退出加载模式
                L.d("统计URL相同，退出加载模式");
                return;
            }
            mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(customPageComponent.value, token));
        } else if (customPageComponent.mWorkSheetReportDetail != null) {
            // The total is built and formatted whenever mShowTotal is set, even for a pie report,
            // where the text is then hidden; a null displaySetup hides the total.
            if (customPageComponent.mWorkSheetReportDetail.displaySetup != null && customPageComponent.mWorkSheetReportDetail.displaySetup.mShowTotal) {
                //总和计算
                String sum = WorkSheetReportUtils.formulateSum(customPageComponent.mWorkSheetReportDetail);
                String sumStr = WorkSheetReportUtils.toWestNumFormat(sum);//计算总和
                mTvTotalOfNum.setText(Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font>" +
                        "<font size=\"7\" color=\"black\"><b><big> " + sumStr + "</big></b></font>"));
                if (customPageComponent.mWorkSheetReportDetail != null && customPageComponent.mWorkSheetReportDetail.reportType == WorkSheetReport.ReportType.PIE) {
                    mTvTotalOfNum.setVisibility(View.GONE);
                } else {
                    mTvTotalOfNum.setVisibility(View.VISIBLE);
                }
            } else {
                mTvTotalOfNum.setVisibility(View.GONE);
            }

            // Stored before renderChartDetail runs because its legend step reads this field rather
            // than the component.
            mWorkSheetReportDetail = customPageComponent.mWorkSheetReportDetail;
            // Copies the component value into reportId, which the nested H5 check below uses to
            // build the URL.
            customPageComponent.mWorkSheetReportDetail.reportId = customPageComponent.value;
            mLlLoading.setVisibility(View.GONE);
            // The detail itself can request H5 display; unlike the outer H5 path, this one loads
            // the URL without comparing it to the current one.
            if (customPageComponent.mWorkSheetReportDetail.isH5TypeShow()) {
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mLlOriginChart.setVisibility(View.GONE);
                String token = new GlobalEntity().getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(customPageComponent.mWorkSheetReportDetail.reportId, token));
            } else {
                mLlWebviewChart.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.VISIBLE);
                // A status of 0 shows the error panel instead of the chart body; any other status
                // renders the chart.
                if (customPageComponent.mWorkSheetReportDetail.status == 0) {
                    mLlError.setVisibility(View.VISIBLE);
                    mLlChartBody.setVisibility(View.GONE);
                } else {
                    mLlError.setVisibility(View.GONE);
                    mLlChartBody.setVisibility(View.VISIBLE);
                    renderChartDetail(customPageComponent);
                }
            }
            // renderChartDetail has already passed the true value to the chart setters; later
            // binds of this component pass false.
            customPageComponent.isFirstLoadDetail = false;

        } else {
            // Without a detail, showLoadError picks the error panel over the loading panel. The
            // listener is asked to load on each bind while isFirstLoadDetail is true, which only
            // turns false once a detail has been bound above.
            mLlChartBody.setVisibility(View.GONE);
            if (customPageComponent.showLoadError) {
                mLlError.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
            } else {
                mLlError.setVisibility(View.GONE);
                mLlLoading.setVisibility(View.VISIBLE);
            }
            if (mOnCustomPageActionListener != null && customPageComponent.isFirstLoadDetail) {
                mOnCustomPageActionListener.onReportLoad(getLayoutPosition());
            }
        }
        mTvReportName.setText(customPageComponent.mWorkSheetReportDetail != null
                ? customPageComponent.mWorkSheetReportDetail.name : "");
        setRangeType(customPageComponent);

        //显示粒度。没有则隐藏该View
        if (customPageComponent.mWorkSheetReportDetail != null
                && customPageComponent.mWorkSheetReportDetail.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(customPageComponent);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the numeric particle type into text through WorkSheetReportUtils and formats it into
     * the report_particle_value string; a null detail leaves the text untouched.
     */
    private void setParticleType(CustomPageData.CustomPageComponent workSheetReport) {
        if (workSheetReport.mWorkSheetReportDetail != null) {
            String particleValue = WorkSheetReportUtils.getParticleTypeStr(workSheetReport.mWorkSheetReportDetail.particleSizeType);
            mTvParticleSize.setText(getString(R.string.report_particle_value, particleValue));
        }
    }

    /**
     * Strings are resolved through ResUtil rather than mContext; the varargs overload below fills
     * format arguments for the period and particle texts.
     */
    public String getString(@StringRes int resId) {
        return ResUtil.getStringRes(resId);
    }

    public String getString(@StringRes int resId, Object... var) {
        return ResUtil.getStringRes(resId, var);
    }

    /**
     * Formats the range text from the whole detail into report_range_value; with a null detail
     * mTvPeriod keeps whatever text it had before.
     */
    private void setRangeType(CustomPageData.CustomPageComponent workSheetReport) {
        if (workSheetReport.mWorkSheetReportDetail != null) {
            String range = WorkSheetReportUtils.getRangeTypeStr(workSheetReport.mWorkSheetReportDetail);
            mTvPeriod.setText(getString(R.string.report_range_value, range));
        }
    }

    /**
     * Shows one of the four chart views for the report type and fills it, then settles axis names,
     * the particle row and the legend. For bar and line reports, map and displaySetup are read
     * without null checks, so both must be set; a report type outside the four cases leaves the
     * chart views as they were.
     */
    private void renderChartDetail(final CustomPageData.CustomPageComponent component) {
        WorkSheetReportDetail workSheetReportDetail = component.mWorkSheetReportDetail;
        // A new list per call, filled by getLegends and handed to the shared adapter for bar, line
        // and pie reports; number reports leave the adapter's previous list in place.
        ArrayList<ReportLegend> mLegends = new ArrayList<>();
        if (!TextUtils.isEmpty(workSheetReportDetail.xaxisName)) {
            mTvXaxisName.setText(workSheetReportDetail.xaxisName);
            mTvXaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvXaxisName.setText("");
            mTvXaxisName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(workSheetReportDetail.yaxisName)) {
            mTvYaxisName.setText(workSheetReportDetail.yaxisName);
            mTvYaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvYaxisName.setText("");
            mTvYaxisName.setVisibility(View.GONE);
        }
        switch (workSheetReportDetail.reportType) {
            case WorkSheetReport.ReportType.BAR:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setBarChartData(component.mWorkSheetReportDetail, mBarChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);
                // Axis names are shown only when map or contrastMap holds data, a null contrastMap
                // counting as empty.
                if (workSheetReportDetail.map.isEmpty()
                        && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mBarChart.setTouchEnabled(false);
                // fontStyle 0 keeps the x labels level; any other value tilts them by -45 degrees
                // and asks for 13 labels.
                if (workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45f);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            case WorkSheetReport.ReportType.LINE:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setLineChartData(component.mWorkSheetReportDetail, mLineChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);
                if (workSheetReportDetail.map.isEmpty()
                        && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mLineChart.setTouchEnabled(false);
                // Same rule as the bar chart, except that level labels here are limited to 4.
                if (workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mLineChart.getXAxis().setLabelRotationAngle(0);
                    mLineChart.getXAxis().setLabelCount(4);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45f);
                    mLineChart.getXAxis().setLabelCount(13);
                }
                break;
            case WorkSheetReport.ReportType.PIE:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setPieChartData(component.mWorkSheetReportDetail, mPieChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, mLegends);
                mAdapter.setDataList(mLegends);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                mPieChart.setTouchEnabled(false);
                // Runs later on the UI thread via post and does nothing when component.mobile is null.
                // A tile 2 wide and more than 5 tall caps the pie at 140dp; other sizes keep their
                // params.
                mPieChart.post(new Runnable() {
                    @Override
                    public void run() {
                        if (component.mobile != null && component.mobile.layout != null) {
                            ViewGroup.LayoutParams params = mPieChart.getLayoutParams();
                            int maxHeight = DisplayUtil.dp2Px(140);
                            //宽为2且高大于5时限制饼图高度
                            boolean isPieShort = component.mobile.layout.w == 2 && (component.mobile.layout.h > 5);
                            if (isPieShort) {
                                params.height = maxHeight;
                                mPieChart.setLayoutParams(params);
                            }
                            mPieChart.setLayoutParams(params);
                        }
                    }
                });
                break;
            case WorkSheetReport.ReportType.NUMBER:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                String normalValue = "";
                // normType 1 to 4 choose the sum, max, min or average label; any other value
                // leaves it empty, so the field name is the y axis name alone. With normType 4 the
                // name becomes the y axis name, a hyphen and the average label.
                switch (workSheetReportDetail.normType) {
                    case 1:
                        normalValue = getString(R.string.normal_sum);
                        break;
                    case 2:
                        normalValue = getString(R.string.normal_max);
                        break;
                    case 3:
                        normalValue = getString(R.string.normal_min);
                        break;
                    case 4:
                        normalValue = getString(R.string.normal_average);
                        break;
                }
                if (TextUtils.isEmpty(normalValue)) {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName + "-" + normalValue);
                }

                // dot is the decimal digit count for the value, and -1 means no fixed count. It
                // comes from the first y axis's ydot; with magnitude 0 and no ydot, a raw number
                // above 1000 gets 0 digits and others keep -1, so 2500.7 gives 0 and 12.5 gives
                // -1. A non-numeric ydot throws in parseInt, caught below, leaving dot at -1.
                int dot = -1;
                String unit = "";
                double value = workSheetReportDetail.number;
                if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
                    try {
                        if (TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            dot = -1;
                        } else {
                            dot = Integer.parseInt(workSheetReportDetail.yAxisList.get(0).ydot);
                        }
                        if (workSheetReportDetail.yAxisList.get(0).magnitude == 0
                                && TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            //如果大于一千
                            if (value > 1000) {
                                dot = 0;
                            } else {
                                dot = -1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The displayed value is the magnitude-adjusted number, while the digit rule above
                // was decided on the raw number.
                value = WorkSheetReportUtils.formatValueMagnitude(workSheetReportDetail);
                // An exception here, such as a null or empty yAxisList, is caught and leaves unit
                // as the empty string.
                try {
                    unit = workSheetReportDetail.yAxisList.get(0).suffix;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-negative dot formats with that many decimals; -1 uses the plain formatter,
                // and the unit is appended in both cases.
                if (dot >= 0) {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(value), dot) + unit);
                } else {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat(String.valueOf(value)) + unit);
                }
                double number = workSheetReportDetail.number;
                double lastNumber = workSheetReportDetail.contrastNumber;

                // contrastType 0 hides the comparison; a null detail or displaySetup falls through
                // to showing it.
                if (component.mWorkSheetReportDetail != null
                        && component.mWorkSheetReportDetail.displaySetup != null
                        && component.mWorkSheetReportDetail.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // If either number is 0 the text is '- -' in gray with no arrow, which also
                    // avoids dividing by a zero lastNumber.
                    if (lastNumber == 0 || number == 0) {

                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        // percent only picks color and icon, the text comes from
                        // getPercentByDetail: 120 against 100 gives 0.2, green and the up icon; 80
                        // against 100 gives -0.2, red and the down icon; equal numbers give 0,
                        // gray and no icon.
                        double percent = (number - lastNumber) / lastNumber;
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(workSheetReportDetail));
                        if (percent < 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (percent > 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_up);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                            mIvDataPercent.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }

        //隐藏X轴Y轴名称
        mTvXaxisName.setVisibility(View.GONE);
        mTvYaxisName.setVisibility(View.GONE);

        //隐藏粒度控件
        mLlChartParticle.setVisibility(View.GONE);

        //是否显示图例
        if (workSheetReportDetail.reportType == WorkSheetReport.ReportType.NUMBER) {
            setAllLegendVisiable(false);
        } else {
            if (mWorkSheetReportDetail != null
                    && mWorkSheetReportDetail.displaySetup != null
                    && mWorkSheetReportDetail.displaySetup.mShowLegend) {
                switch (mWorkSheetReportDetail.displaySetup.mLegendType) {
                    case 1:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                setAllLegendVisiable(false);
            }
        }
    }

    /**
     * Gives all four legend lists the same visibility; every caller here passes false and then
     * reveals at most one list itself.
     */
    private void setAllLegendVisiable(boolean show) {
        mRecyclerViewLegend.setVisibility(!show ? View.GONE : View.VISIBLE);
        mRecyclerViewLegendBottom.setVisibility(!show ? View.GONE : View.VISIBLE);
        mRecyclerViewLegendLeft.setVisibility(!show ? View.GONE : View.VISIBLE);
        mRecyclerViewLegendRight.setVisibility(!show ? View.GONE : View.VISIBLE);
    }
}
