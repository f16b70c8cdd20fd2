package com.lorbedor.presentation.ui.addressbook.interfaces;

/**
 * The rows of the address book's header.
 */
public interface OnHeaderClickListener {
    void onNewContactClick();

    void onMyContactClick();

    void onMyGroupClick();

    void onAppClick();

    void onOtherCollaboratorsClick();
}
