package com.mirorel.bbbql.bean;

/**
 * The user as the server sends it: balance, videos watched, days signed in and whether today's
 * sign-in is done.
 */
public class UserBean {
    public float amount;
    public int videocou;
    public int signDays;
    public boolean signToday;

    public float getAmount() {
        return amount;
    }

    public int getVideocou() {
        return videocou;
    }

    public void setVideocou(int videocou) {
        this.videocou = videocou;
    }

    public int getSignDays() {
        return signDays;
    }

    public boolean isSignToday() {
        return signToday;
    }
}
