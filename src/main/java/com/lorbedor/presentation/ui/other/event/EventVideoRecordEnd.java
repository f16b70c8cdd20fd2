package com.lorbedor.presentation.ui.other.event;

/**
 * A recorded video for a field.
 */
public class EventVideoRecordEnd {
}
