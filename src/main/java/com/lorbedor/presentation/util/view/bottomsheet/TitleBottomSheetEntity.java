/*
 * Holds one sheet entry's id, title and icon. Entries start enabled, and TitleBottomSheet.Builder
 * can switch them off in place.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

/**
 * One entry of a bottom sheet.
 */
public class TitleBottomSheetEntity {
    public int mId;
    public String mTitle;
    public int mIconRes;
    public boolean mEnabled = true;

    public TitleBottomSheetEntity(int id, String title, int iconRes) {
        mId = id;
        mTitle = title;
        mIconRes = iconRes;
    }
}
