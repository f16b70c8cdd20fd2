package com.lorbedor.presentation.ui.knowledge.interfaces;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen that hosts the knowledge file pages: what is picked so far, how many may be, and
 * which extensions may be (null: any).
 */
public interface SelectNodeListener {
    List<Node> getSelectedNodes();

    int getLimit();

    ArrayList<String> getExtensionList();
}
