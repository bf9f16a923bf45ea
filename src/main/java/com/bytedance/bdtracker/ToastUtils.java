/*
 * Shows a toast through the application context, so any code can call it without an Activity once
 * VoApplication has been created.
 */
package com.bytedance.bdtracker;

import android.widget.Toast;

import com.mirorel.bbbql.application.VoApplication;

public class ToastUtils {
    public static void show(String text, int length) {
        Toast.makeText(VoApplication.appContext, text, length).show();
    }
}
