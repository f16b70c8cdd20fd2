package com.lorbedor.presentation.ui.base;

/**
 * A screen whose toolbar casts no shadow, for content that continues the toolbar's colour.
 */
public abstract class BaseActivityNoShadowV2 extends BaseActivityV2 {

    @Override
    protected void initToolbar() {
        super.initToolbar();
        hideShadow();
    }
}
