package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The buttons of a custom page's button tile.
 */
public class ComponentButton {
    @SerializedName("buttonList")
    public ArrayList<ButtonListBean> buttonList;

    /**
     * action 1 opens the worksheet id's view viewId, 2 a new record of it, 3 the page id, 4 the
     * link value.
     */
    public static class ButtonListBean {
        public static final int ACTION_OPEN_VIEW = 1;
        public static final int ACTION_CREATE_RECORD = 2;
        public static final int ACTION_OPEN_PAGE = 3;
        public static final int ACTION_OPEN_LINK = 4;

        @SerializedName("name")
        public String name;
        @SerializedName("action")
        public int action;
        @SerializedName("id")
        public String id;
        @SerializedName("viewId")
        public String viewId;
        @SerializedName("value")
        public String value;
        @SerializedName("param")
        public ArrayList<CustomPageData.UrlParam> params;
    }
}
