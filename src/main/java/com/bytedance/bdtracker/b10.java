package com.bytedance.bdtracker;

import android.util.Log;

/**
 * Answer of the "startup" count request; c10 and d10 are those of "active" and "collect".
 */
public class b10 extends RequestCallback {
    public final String type;

    public b10() {
        this("startup");
    }

    public b10(String type) {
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
