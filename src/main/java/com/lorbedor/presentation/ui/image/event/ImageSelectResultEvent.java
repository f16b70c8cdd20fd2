package com.lorbedor.presentation.ui.image.event;

/**
 * Images picked for a field.
 */
public class ImageSelectResultEvent {
}
