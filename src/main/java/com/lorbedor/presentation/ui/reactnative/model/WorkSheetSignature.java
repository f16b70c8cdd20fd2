package com.lorbedor.presentation.ui.reactnative.model;

/**
 * A stored signature image.
 */
public class WorkSheetSignature {
    public int bucket;
    public String key;
}
