package com.lorbedor.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Shows text with its links.
 */
public class MDStringFormatter {
    private final CharSequence mText;
    private boolean mWithLinks;
    private Context mContext;

    public MDStringFormatter(CharSequence text) {
        mText = text == null ? "" : text;
    }

    public MDStringFormatter addEvent(boolean withLinks, Context context) {
        mWithLinks = withLinks;
        mContext = context;
        return this;
    }

    /**
     * The text, with web addresses, e-mail addresses and phone numbers as links when asked for.
     */
    public Spannable format() {
        SpannableString spannable = new SpannableString(mText);
        if (mWithLinks) {
            Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        }
        return spannable;
    }
}
