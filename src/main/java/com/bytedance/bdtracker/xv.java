package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread Handler that hands each message to its owner.
 */
public class xv extends Handler {
    public interface a {
        void a(Message msg);
    }

    public final a owner;

    public xv(a owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.a(msg);
    }
}
