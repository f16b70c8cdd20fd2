/*
 * Wraps one private SharedPreferences file named lorbedor, reading and writing boolean and string
 * values by key.
 */
package com.lorbedor.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and saved state, in one SharedPreferences file.
 */
public class PreferenceManager {
    private final SharedPreferences mPreferences;

    public PreferenceManager(Context context) {
        mPreferences = context.getSharedPreferences("lorbedor", Context.MODE_PRIVATE);
    }

    public boolean get(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public String get(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a get
     * right after a put already sees the new value.
     */
    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
