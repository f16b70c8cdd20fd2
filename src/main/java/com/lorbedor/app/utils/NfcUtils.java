package com.lorbedor.app.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device's NFC adapter and what foreground dispatch needs to hand the tags read while a
 * screen is in front back to that screen, and the NDEF records of a tag's intent.
 */
public class NfcUtils {
    public static NfcAdapter mNfcAdapter;
    public static PendingIntent mPendingIntent;
    public static IntentFilter[] mIntentFilter;
    public static String[][] mTechList;

    /**
     * The adapter is null on a device without NFC.
     */
    public NfcUtils(Activity activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mPendingIntent = PendingIntent.getActivity(activity, 0, intent,
                Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        mIntentFilter = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        mTechList = new String[][]{{Ndef.class.getName()}};
    }

    /**
     * The records of every NDEF message the intent carries, in order; null when it carries none.
     */
    public static NdefRecord[] readNFCFromTag(Intent intent) {
        Parcelable[] messages = intent == null ? null : intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages == null) {
            return null;
        }
        List<NdefRecord> records = new ArrayList<>();
        for (Parcelable message : messages) {
            Collections.addAll(records, ((NdefMessage) message).getRecords());
        }
        return records.toArray(new NdefRecord[0]);
    }
}
