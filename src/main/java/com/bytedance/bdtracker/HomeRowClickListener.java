package com.bytedance.bdtracker;

import android.view.View;

import com.mirorel.bbbql.bean.PartTimeJob;
import com.mirorel.bbbql.ui.fragments.HomeFragment;

/**
 * A home row's click: marks the row as waiting for its reward and plays a video.
 */
public class HomeRowClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int index;
    public final PartTimeJob job;

    public HomeRowClickListener(HomeFragment fragment, int index, PartTimeJob job) {
        this.fragment = fragment;
        this.index = index;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingIndex = index;
        fragment.showVideoAd();
    }
}
