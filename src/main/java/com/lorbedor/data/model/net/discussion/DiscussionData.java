package com.lorbedor.data.model.net.discussion;

/**
 * The discussions on a source: their count.
 */
public class DiscussionData {
    public int count;
}
