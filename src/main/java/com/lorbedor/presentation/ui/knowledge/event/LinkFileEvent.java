package com.lorbedor.presentation.ui.knowledge.event;

/**
 * A link file added to a field.
 */
public class LinkFileEvent {
}
