package com.lorbedor.presentation.eventbus.events;

/**
 * The counts of unread items changed.
 */
public class EventUnReadCountUpdated {
    public UnReadCount mUnReadCount;

    public static class UnReadCount {
        /**
         * Friend requests not yet seen.
         */
        public int newFriends;
    }
}
