/*
 * GroupAdapter hands this to each holder it creates, for group clicks.
 */
package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Group;

public interface OnGroupItemClickListener {
    void onGroupItemClick(int position, Group group);
}
