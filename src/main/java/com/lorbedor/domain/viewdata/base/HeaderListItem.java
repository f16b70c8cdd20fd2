package com.lorbedor.domain.viewdata.base;

/**
 * A header row of a list: its title.
 */
public class HeaderListItem implements IListItem {
    private final String mTitle;

    public HeaderListItem(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
