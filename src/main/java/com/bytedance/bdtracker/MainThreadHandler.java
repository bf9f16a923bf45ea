/*
 * Handler bound to the main looper that passes every message to the Owner it was built with. The
 * owner's handleMsg therefore runs on the main thread, whatever thread sent the message.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread Handler that hands each message to its owner.
 */
public class MainThreadHandler extends Handler {
    public interface Owner {
        void handleMsg(Message msg);
    }

    public final Owner owner;

    public MainThreadHandler(Owner owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.handleMsg(msg);
    }
}
