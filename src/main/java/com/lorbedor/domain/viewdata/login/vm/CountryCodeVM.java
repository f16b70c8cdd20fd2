/*
 * Wraps a country for the picker, choosing its shown name and its index letter once, in the
 * constructor.
 */
package com.lorbedor.domain.viewdata.login.vm;

import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.base.IListItem;

/**
 * A country row of the picker: the country and the letter it is listed under.
 */
public class CountryCodeVM implements IListItem {
    private final CountryCode mData;
    private final String mName;
    private final String mFirstLetter;

    public CountryCodeVM(CountryCode data, boolean isEnglish) {
        mData = data;
        // The Chinese name is used unless English is asked for or that name is null or empty.
        mName = isEnglish || data.zh == null || data.zh.isEmpty() ? data.en : data.zh;
        String letter = data.en == null || data.en.isEmpty() ? "#" : data.en.substring(0, 1).toUpperCase();
        // Only a letter can serve as an index: "Åland" gives "Å", while a digit, a bracket or a
        // missing English name gives "#".
        mFirstLetter = Character.isLetter(letter.charAt(0)) ? letter : "#";
    }

    public Object getData() {
        return mData;
    }

    public String getName() {
        return mName;
    }

    public String getFirstLetter() {
        return mFirstLetter;
    }
}
