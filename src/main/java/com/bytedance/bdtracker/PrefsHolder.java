package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirorel.bbbql.application.VoApplication;

/**
 * The app's SharedPreferences, taken from the application context on each call.
 */
public class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(Context context) {
        prefs = context.getSharedPreferences("youzy", Context.MODE_PRIVATE);
    }

    public static PrefsHolder get() {
        return new PrefsHolder(VoApplication.appContext);
    }
}
