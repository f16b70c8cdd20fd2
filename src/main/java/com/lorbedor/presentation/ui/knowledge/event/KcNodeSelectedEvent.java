package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * A knowledge file was picked.
 */
public class KcNodeSelectedEvent {
    public Node mNode;

    public KcNodeSelectedEvent() {
    }
}
