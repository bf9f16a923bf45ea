/*
 * Home tab that lists twenty generated part-time tasks, each row showing a random reward and
 * duration. It also has a floating button that switches MainActivity to tab 2, and a privacy link.
 * Row clicks go to HomeRowClickListener. showVideoAd uses a counter kept in preferences to
 * alternate between the reward video and a preloaded full-screen video, falling back to the reward
 * video when none is loaded. When a reward arrives, the row at pendingIndex, if set, is removed, a
 * fresh task is appended and a completion dialog shows the amount.
 */
package com.mirorel.bbbql.ui.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.AdManager;
import com.bytedance.bdtracker.CoinDialog;
import com.bytedance.bdtracker.FullScreenAdCallback;
import com.bytedance.bdtracker.PrefsHolder;
import com.bytedance.bdtracker.RewardCompleteDialog;
import com.bytedance.bdtracker.RewardVideoListener;
import com.bytedance.bdtracker.HomeFullScreenListener;
import com.bytedance.bdtracker.HomeRowClickListener;
import com.bytedance.bdtracker.PermissionLogger;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirorel.bbbql.bean.PartTimeJob;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.PrivacyNotesActivity;
import com.mirorel.bbbql.ui.base.BaseFragment;
import com.mirorel.bbbql.utils.DividerDecoration;
import com.mirorel.bbbql.weight.FloatDragLayout;
import com.lbvolunteer.youzy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.apache.commons.lang3.RandomUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.id_rv_part)
    public RecyclerView mRvPart;
    @BindView(R.id.fdl_go)
    public FloatDragLayout floatDragLayout;

    public List<PartTimeJob> partJobs = new ArrayList<>();
    public CommonAdapter partAdapter;
    /**
     * -1 means no row is pending; onReward removes the row at this index and resets it to -1.
     */
    public int pendingIndex = -1;
    /**
     * Labels for the duration column, one picked at random on each bind.
     */
    public String[] durations = new String[]{
            "10", "15", "20", "25", "30"
    };

    /**
     * Created on the first reward and reused afterwards.
     */
    public RewardCompleteDialog rewardDialog;

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    public void loadAd() {
        AdManager.getInstance(mActivity).loadRewardVideo(false);
    }

    @Override
    public void initListeners() {
        // The cast requires the host activity to be MainActivity.
        floatDragLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mContext).getTabLayout().setCurrentTab(2);
            }
        });
    }

    @Override
    public void initRecycler() {
        for (int i = 0; i < 20; i++) {
            // RandomUtils.nextInt excludes its upper bound, so the values are 5 to 29 and rewards
            // run from 0.5 to 2.9.
            partJobs.add(new PartTimeJob(RandomUtils.nextInt(5, 30) / 10.0F));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRvPart.setLayoutManager(layoutManager);
        partAdapter = new CommonAdapter<PartTimeJob>(mActivity, R.layout.item_home_part_time, partJobs) {
            @Override
            public void convert(ViewHolder holder, PartTimeJob job, final int i) {
                RelativeLayout relativeLayout = holder.getView(R.id.id_rl_gocomplete);
                TextView tvTime = holder.getView(R.id.id_tv_ad_time);
                TextView tvRewardNum = holder.getView(R.id.id_tv_rewardnum);
                TextView tvRewardName = holder.getView(R.id.id_tv_reward_name);
                // Appends a literal 0 after the reward's text, so a value printed as 1.5 shows as
                // +1.50.
                tvRewardNum.setText("+" + job.getRewardNum()+"0");
                // A new listener is made on every bind and carries this row's position and job.
                relativeLayout.setOnClickListener(new HomeRowClickListener(HomeFragment.this,i, job));
                // Chosen again on every bind, so a row's shown duration can change when it is
                // rebound while scrolling.
                tvTime.setText(durations[RandomUtils.nextInt(0, durations.length)]+"''");
            }
        };
        mRvPart.setAdapter(partAdapter);
        DividerDecoration decoration = new DividerDecoration(mActivity, ContextCompat.getDrawable(mActivity, R.drawable.recycle_item_high_color));
        mRvPart.addItemDecoration(decoration);
    }

    @OnClick(R.id.tv_yinsi)
    public void onClick() {
        Intent intent = new Intent(mContext, PrivacyNotesActivity.class);
        // arg_type 1 is passed to the privacy page.
        intent.putExtra("arg_type", 1);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("HomeFragment", "onRequestPermissionsResult");
        // The result is only logged here and through PermissionLogger.
        PermissionLogger.log(requestCode,permissions,grantResults);
    }

    /**
     * Set to true by the reward listener's onAdVideoBarClick.
     */
    public boolean adBarClicked;
    public void showVideoAd() {
        // The count is read, then stored plus one before any ad shows. The first call uses 0
        // (reward), the second 1 (full-screen if loaded) and the third 2 (reward).
        int videoCount = PrefsHolder.get().prefs.getInt("videoCount", 0);
        PrefsHolder.get().prefs.edit().putInt("videoCount", videoCount + 1).apply();
        // For a non-negative count this is 0 or 1, so the final else is reached only for a
        // negative stored count.
        int turn = videoCount % 2;
            if (turn == 0) {
                showRewardAd(videoCount);
            } else if (turn == 1) {
                // With no full-screen ad in fullScreenAd, an odd turn falls back to the reward ad and
                // calls loadFullScreenVideo().
                if (AdManager.getInstance(mActivity).fullScreenAd != null) {
                    AdManager adManager = AdManager.getInstance(mActivity);
                    HomeFullScreenListener fullScreenListener = new HomeFullScreenListener(this, videoCount);
                    TTFullScreenVideoAd fullScreenAd = adManager.fullScreenAd;
                    if (fullScreenAd != null) {
                        // The interaction listener wraps AdManager and a HomeFullScreenListener
                        // holding videoCount before the ad is shown.
                        fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenAdCallback(adManager, fullScreenListener));
                    }
                    AdManager.getInstance(mActivity).fullScreenAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    // Cleared after showing, so later odd turns use the reward fallback until
                    // fullScreenAd is set again.
                    AdManager.getInstance(mActivity).fullScreenAd = null;
                } else {
                    showRewardAd(videoCount);
                    // Starts loading a full-screen ad for the next odd turn.
                    AdManager.getInstance(mActivity).loadFullScreenVideo();
                }
            } else {
                showRewardAd(videoCount);
            }
    }

    public final void showRewardAd(final int videoCount) {
        AdManager adManager = AdManager.getInstance(mActivity);
        AdManager.RewardEventListener rewardListener = new AdManager.RewardEventListener() {
            @Override
            public void onReward(float reward) {
                // A pendingIndex of -1 means the reward did not come from a list row, so the list
                // is left as it is.
                if (pendingIndex != -1) {
                    partJobs.remove(pendingIndex);
                    // After the removal the list holds 19 tasks, so one new task is appended to
                    // keep it at 20.
                    if (partJobs.size() < 20)
                        partJobs.add(new PartTimeJob(RandomUtils.nextInt(5, 30) / 10.0F));
                    partAdapter.notifyDataSetChanged();
                    pendingIndex = -1;
                }
                if (rewardDialog == null) rewardDialog = new RewardCompleteDialog(mContext);
                rewardDialog.show();
                if (rewardDialog.hintText != null) rewardDialog.hintText.setText("完成视频广告奖励任务");
                rewardDialog.showReward(reward);
                // Holds when videoCount is even: a count of 0 gives 1 and shows CoinDialog, while 1 gives
                // 2 and does not.
                if ((videoCount + 1) == 1 || (videoCount + 1) % 2 == 1) {
                    new CoinDialog(mContext).show();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                adBarClicked = true;
            }
        };
        // Reads the reward ad AdManager holds now; showRewardVideo below is called in either case.
        TTRewardVideoAd rewardAd = adManager.rewardVideoAd;
        // The listener is attached only when AdManager has a reward ad in rewardVideoAd.
        if (rewardAd != null) {
            rewardAd.setRewardAdInteractionListener(new RewardVideoListener(adManager, rewardListener));
        }
        AdManager.getInstance(mActivity).showRewardVideo();
    }

}
