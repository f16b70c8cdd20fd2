/*
 * ContactAdapter hands this to each holder it creates, for contact clicks.
 */
package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

public interface OnContactItemClickListener {
    void onContactItemClick(int position, Contact contact);
}
