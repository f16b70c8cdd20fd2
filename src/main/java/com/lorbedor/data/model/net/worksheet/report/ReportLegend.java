package com.lorbedor.data.model.net.worksheet.report;

/**
 * One entry of a chart's legend: a series' name and colour.
 */
public class ReportLegend {
    public String name;
    public String color;

    public ReportLegend(String name, String color) {
        this.name = name;
        this.color = color;
    }
}
