package com.lorbedor.data.model.net.worksheet;

/**
 * The body that saves a custom page's description and layout flag.
 */
public class UpdateCustomPageData {
    public String appId;
    public String desc;
    public boolean adjustScreen;
}
