package com.mirorel.bbbql.bean;

/**
 * A home row: one video to watch for a reward.
 */
public class PartTimeJob {
    public float rewardNum;

    public PartTimeJob(float rewardNum) {
        this.rewardNum = rewardNum;
    }

    public float getRewardNum() {
        return rewardNum;
    }
}
