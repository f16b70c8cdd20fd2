/*
 * View contract with one callback that shows the user's groups.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IMyGroupView extends IBaseView {
    void renderGroups(List<Group> groups);
}
