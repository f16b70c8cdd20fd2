package com.lorbedor.presentation.util.socket;

import java.util.UUID;

/**
 * Stand-in for the app's push socket (push is not part of this build): it names this run of the
 * app, so that the server can tell the app's own changes from others' when it pushes them.
 */
public class SocketManager {
    private final String mSocketId = UUID.randomUUID().toString();

    public String getSocketId() {
        return mSocketId;
    }
}
