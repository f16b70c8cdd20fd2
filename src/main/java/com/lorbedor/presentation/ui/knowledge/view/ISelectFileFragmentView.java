/*
 * What the file-picking presenter needs from its view: a redraw hook and the allowed extensions.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface ISelectFileFragmentView extends IBaseView {
    void renderList();

    ArrayList<String> getExtensionList();
}
