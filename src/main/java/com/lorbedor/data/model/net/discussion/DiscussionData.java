package com.lorbedor.data.model.net.discussion;

import com.lorbedor.domain.viewdata.discussion.vm.DiscussionVM;

import java.util.ArrayList;

/**
 * The discussions on a source: their count and one page of them, newest first.
 */
public class DiscussionData {
    public int count;

    public ArrayList<DiscussionVM> discussions;
}
