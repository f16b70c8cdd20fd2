package com.lorbedor.data.model.net.app;

import java.util.ArrayList;

/**
 * An app of the user.
 */
public class AppDetailData {
    public String appId;
    public String name;

    // the custom page's calls
    public ArrayList<AppSection> appSections;
}
