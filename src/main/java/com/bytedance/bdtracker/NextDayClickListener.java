package com.bytedance.bdtracker;

import android.view.View;
import android.widget.TextView;

import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.fragments.DayRewardAdapter;

/**
 * The week strip's next-day cell: starts the same sign-in as the sign-in task's button.
 */
public class NextDayClickListener implements View.OnClickListener {
    public final DayRewardAdapter adapter;

    public NextDayClickListener(DayRewardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.taskFragment.showRewardAd(adapter.taskFragment.getString(R.string.mor_sign), (TextView) v);
    }
}
