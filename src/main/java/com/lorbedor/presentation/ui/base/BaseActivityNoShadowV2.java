package com.lorbedor.presentation.ui.base;

/**
 * A screen whose toolbar has no shadow, for content that continues the toolbar's edge (a table's
 * header row).
 */
public abstract class BaseActivityNoShadowV2 extends BaseActivityV2 {
    @Override
    protected void initToolbar() {
        super.initToolbar();
        hideShadow();
    }
}
