package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import java.util.ArrayList;

/**
 * A custom page (dashboard) of an app: its tiles (components), laid out on a grid of two columns.
 * appId is the page's own id; apkId the app it belongs to.
 */
public class CustomPageData {
    @SerializedName("apkId")
    public String apkId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("desc")
    public String desc;
    @SerializedName("adjustScreen")
    public boolean adjustScreen;
    @SerializedName("components")
    public ArrayList<CustomPageComponent> components;

    /**
     * One tile. type 0 empty, 1 report (value: the report id), 2 rich text (value: HTML), 3 embedded
     * page (value: its URL), 4 buttons.
     */
    public static class CustomPageComponent {
        @SerializedName("type")
        public int type;
        @SerializedName("value")
        public String value;
        /**
         * Parameters added to the URL, each a fixed text or a value of the user, app or page.
         */
        @SerializedName("param")
        public ArrayList<UrlParam> params;
        @SerializedName("button")
        public ComponentButton mComponentButton;
        @SerializedName("mobile")
        public Mobile mobile;
        public boolean isKnowledgeUrl;
        /**
         * The knowledge file a knowledge link points at, once looked up.
         */
        public Node mNode;
        public WorkSheetReportDetail mWorkSheetReportDetail;
        public boolean isFirstLoadDetail = true;
        public boolean showLoadError;

        /**
         * Reports show as the server's H5 chart.
         */
        public boolean isH5TypeShow() {
            return true;
        }

        public static class Mobile {
            @SerializedName("titleVisible")
            public boolean titleVisible;
            @SerializedName("title")
            public String title;
            @SerializedName("layout")
            public LayoutBean layout;
        }

        /**
         * w: 1 half the width, 2 the full width; h: the height in grid units.
         */
        public static class LayoutBean {
            @SerializedName("w")
            public int w;
            @SerializedName("h")
            public int h;
        }
    }

    /**
     * key=value added to a URL; value is fixed text unless type names a value to fill in
     * (userId, userName, email, mobilePhone, appId, appName, pageId).
     */
    public static class UrlParam {
        @SerializedName("key")
        public String key;
        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public String value;
    }
}
