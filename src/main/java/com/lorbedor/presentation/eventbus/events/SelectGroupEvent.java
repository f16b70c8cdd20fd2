package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.local.Group;

/**
 * A group was picked or unpicked on one address book page; the other pages bring their rows in
 * step. The source tag names the list the tap came from.
 */
public class SelectGroupEvent {
    public final Group mGroup;
    private final String mSourceTag;

    public SelectGroupEvent(Group group, String sourceTag) {
        mGroup = group;
        mSourceTag = sourceTag;
    }

    public boolean check(String sourceTag) {
        return sourceTag != null && sourceTag.equals(mSourceTag);
    }
}
