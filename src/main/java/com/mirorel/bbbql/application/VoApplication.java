/*
 * Keeps the application in a static field as a Context for code that has none of its own. The
 * field is null until onCreate runs.
 */
package com.mirorel.bbbql.application;

import android.app.Application;
import android.content.Context;

public class VoApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
