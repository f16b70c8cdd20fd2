/*
 * Holds one lazily created, shared instance of a LinkMovementMethod subclass that adds no behavior
 * of its own.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.method.LinkMovementMethod;

/**
 * Opens a link in text on a tap.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
    private static LinkMovementClickMethod sInstance;

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }
}
