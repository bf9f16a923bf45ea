package com.bytedance.bdtracker;

import android.util.Log;

/**
 * Answer of the "startup" count request; ActiveCountCallback and CollectCountCallback are those of
 * "active" and "collect".
 */
public class CountCallback extends RequestCallback {
    public final String type;

    public CountCallback() {
        this("startup");
    }

    public CountCallback(String type) {
        this.type = type;
    }

    @Override
    public void onSuccess(Object object) {
        Log.i("count", type + ": " + object);
    }

    @Override
    public void onError(Exception e) {
        Log.e("count", type, e);
    }
}
