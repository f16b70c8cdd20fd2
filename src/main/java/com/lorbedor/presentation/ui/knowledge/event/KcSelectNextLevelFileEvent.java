package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * A knowledge folder was tapped: its page opens next.
 */
public class KcSelectNextLevelFileEvent {
    public Node mNode;

    public KcSelectNextLevelFileEvent() {
    }
}
