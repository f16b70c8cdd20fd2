package com.lorbedor.presentation.ui.worksheet.util;

import android.net.Uri;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.ReportMap;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.net.common.NetConstant;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Numbers as reports and fields show them.
 */
public class WorkSheetReportUtils {
    /**
     * A number as typed, without its thousands separators: "1,234.5" gives "1234.5".
     */
    public static String removeWestNumFormat(String value, int dot) {
        return value == null ? "" : value.replace(",", "");
    }

    /**
     * A number with dot decimals and, when asked, thousands separators: 1234.5 with 2 gives
     * "1,234.50". Text that is not a number stays as it is.
     */
    public static String toWestNumFormatWithDotHasK(String value, int dot, boolean hasK) {
        try {
            BigDecimal number = new BigDecimal(removeWestNumFormat(value, dot)).setScale(Math.max(dot, 0), RoundingMode.DOWN);
            StringBuilder pattern = new StringBuilder(hasK ? "#,##0" : "0");
            if (dot > 0) {
                pattern.append('.');
                for (int i = 0; i < dot; i++) {
                    pattern.append('0');
                }
            }
            return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    // the custom page's calls

    /**
     * The server's H5 chart page of a report, for the signed-in user.
     */
    public static String getH5ReportUrl(String reportId, String token) {
        String host = NetConstant.HOST.endsWith("/") ? NetConstant.HOST.substring(0, NetConstant.HOST.length() - 1) : NetConstant.HOST;
        return host + "/mobilechart/" + Uri.encode(reportId) + "?access_token=" + Uri.encode(token);
    }

    /**
     * The sum of the report's values.
     */
    public static String formulateSum(WorkSheetReportDetail detail) {
        BigDecimal sum = BigDecimal.ZERO;
        if (detail.map != null) {
            for (ReportMap map : detail.map) {
                sum = sum.add(BigDecimal.valueOf(map.value));
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    /**
     * A number with thousands separators and its own decimals: "1234.5" gives "1,234.5".
     */
    public static String toWestNumFormat(String value) {
        int dot = value == null || value.indexOf('.') < 0 ? 0 : value.length() - value.indexOf('.') - 1;
        return toWestNumFormatWithDotHasK(value, dot, true);
    }

    public static String toWestNumFormatWithDot(String value, int dot) {
        return toWestNumFormatWithDotHasK(value, dot, true);
    }

    public static String getParticleTypeStr(int particleSizeType) {
        String[] names = LorbedorApp.getInstance().getResources().getStringArray(R.array.report_particle_types);
        return particleSizeType >= 0 && particleSizeType < names.length ? names[particleSizeType] : "";
    }

    /**
     * The report's time range; a custom one as the server words it.
     */
    public static String getRangeTypeStr(WorkSheetReportDetail detail) {
        String[] names = LorbedorApp.getInstance().getResources().getStringArray(R.array.report_range_types);
        if (detail.rangeType < 0 || detail.rangeType >= names.length || names[detail.rangeType].isEmpty()) {
            return detail.rangeValue == null ? "" : detail.rangeValue;
        }
        return names[detail.rangeType];
    }

    public static void setBarChartData(WorkSheetReportDetail detail, BarChart chart, boolean firstLoad) {
        setChartData(detail, chart);
    }

    public static void setLineChartData(WorkSheetReportDetail detail, LineChart chart, boolean firstLoad) {
        setChartData(detail, chart);
    }

    public static void setPieChartData(WorkSheetReportDetail detail, PieChart chart, boolean firstLoad) {
        setChartData(detail, chart);
    }

    private static void setChartData(WorkSheetReportDetail detail, Chart chart) {
        ChartData data = new ChartData(detail.yaxisName);
        if (detail.map != null) {
            for (ReportMap map : detail.map) {
                data.addEntry(map.x, (float) map.value);
            }
        }
        chart.setData(data);
    }

    /**
     * One legend entry for each of the report's groups, in the report's colour.
     */
    public static void getLegends(WorkSheetReportDetail detail, ArrayList<ReportLegend> legends) {
        if (detail.map != null) {
            for (ReportMap map : detail.map) {
                legends.add(new ReportLegend(map.x, detail.reportColor));
            }
        }
    }

    /**
     * The number in the unit of the first value axis: thousands, ten thousands or millions.
     */
    public static double formatValueMagnitude(WorkSheetReportDetail detail) {
        int magnitude = detail.yAxisList == null || detail.yAxisList.isEmpty() ? 0 : detail.yAxisList.get(0).magnitude;
        double[] units = {1, 1000, 10000, 1000000};
        return detail.number / units[Math.max(0, Math.min(magnitude, units.length - 1))];
    }

    /**
     * The change against the previous period, "+20%" or "-12.5%".
     */
    public static CharSequence getPercentByDetail(WorkSheetReportDetail detail) {
        if (detail.contrastNumber == 0) {
            return "";
        }
        BigDecimal percent = BigDecimal.valueOf((detail.number - detail.contrastNumber) * 100 / detail.contrastNumber)
                .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return (percent.signum() > 0 ? "+" : "") + percent.toPlainString() + "%";
    }
}
