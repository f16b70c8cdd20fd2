package com.lorbedor.data.model.net.app;

/**
 * An app of the user.
 */
public class AppDetailData {
    public String appId;
    public String name;
}
