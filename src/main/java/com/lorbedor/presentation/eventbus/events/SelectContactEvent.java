package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.local.Contact;

/**
 * A contact was picked or unpicked on one address book page; the other pages bring their rows in
 * step. The source tag names the list the tap came from.
 */
public class SelectContactEvent {
    public final Contact mContact;
    private final String mSourceTag;

    public SelectContactEvent(Contact contact, String sourceTag) {
        mContact = contact;
        mSourceTag = sourceTag;
    }

    public boolean check(String sourceTag) {
        return sourceTag != null && sourceTag.equals(mSourceTag);
    }
}
