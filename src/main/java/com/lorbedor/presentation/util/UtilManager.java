/*
 * Holds the helpers the screens share, and each accessor returns the same instance every time.
 * Toastor, PreferenceManager and KF5Manager come in through the constructor. SocketManager and
 * DownloadInteractor are created with each UtilManager, so every UtilManager has its own pair.
 */
package com.lorbedor.presentation.util;

import com.lorbedor.presentation.util.socket.SocketManager;

import com.lorbedor.data.repository.download.DownloadInteractor;

import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.presentation.util.kf5.KF5Manager;

/**
 * The helpers every screen reaches through util().
 */
public class UtilManager {
    private final Toastor mToastor;
    private final PreferenceManager mPreferenceManager;
    private final KF5Manager mKF5Manager;
    /**
     * Created with no arguments by a field initializer, which runs before the constructor body.
     */
    private final SocketManager mSocketManager = new SocketManager();

    public UtilManager(Toastor toastor, PreferenceManager preferenceManager, KF5Manager kF5Manager) {
        mToastor = toastor;
        mPreferenceManager = preferenceManager;
        mKF5Manager = kF5Manager;
    }

    public Toastor toastor() {
        return mToastor;
    }

    public PreferenceManager preferenceManager() {
        return mPreferenceManager;
    }

    public KF5Manager kF5Manager() {
        return mKF5Manager;
    }

    public SocketManager socketManager() {
        return mSocketManager;
    }

    // the custom page's calls
    private final DownloadInteractor mDownloadInteractor = new DownloadInteractor();

    public DownloadInteractor downloadInteractor() {
        return mDownloadInteractor;
    }
}
