package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * A picked knowledge file was let go.
 */
public class KcNodeCanceledEvent {
    public Node mNode;

    public KcNodeCanceledEvent() {
    }
}
