package com.lorbedor.presentation.ui.base;

/**
 * A page without the toolbar's shadow; it sets itself up as BaseFragmentV2 does.
 */
public abstract class BaseFragmentNoShdow extends BaseFragmentV2 {
}
