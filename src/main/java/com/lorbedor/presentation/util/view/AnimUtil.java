package com.lorbedor.presentation.util.view;

public class AnimUtil {
    /**
     * Pixels a list must scroll in one step before a floating button hides or shows.
     */
    public static int FAB_TRANSLATION_RESPONSE_DIFF = 8;
}
