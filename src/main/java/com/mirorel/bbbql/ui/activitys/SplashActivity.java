/*
 * Shows a splash ad and then hands over to MainActivity. initView sends the startup and active
 * counts when StartupState.launched is set, creates the ad loader, arms a five-second timeout
 * message and requests the splash ad through SplashAdCallback. On the first run it also reports
 * the app's label once, remembered by a preference flag. handleMsg and onResume both lead to
 * gotoMain: the timeout does so if adLoaded is still false, and a return after onStop skips the
 * rest of the splash. gotoMain starts MainActivity, empties the ad container and finishes.
 */
package com.mirorel.bbbql.ui.activitys;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bytedance.bdtracker.ActiveCountCallback;
import com.bytedance.bdtracker.CollectCountCallback;
import com.bytedance.bdtracker.CountCallback;
import com.bytedance.bdtracker.HttpUtils;
import com.bytedance.bdtracker.SplashAdCallback;
import com.bytedance.bdtracker.StartupState;
import com.bytedance.bdtracker.AdSdkProvider;
import com.bytedance.bdtracker.PrefsHolder;
import com.bytedance.bdtracker.ToastUtils;
import com.bytedance.bdtracker.MainThreadHandler;
import com.bytedance.bdtracker.ServerApi;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.mirorel.bbbql.application.VoApplication;
import com.mirorel.bbbql.ui.base.BaseActivity;
import com.lbvolunteer.youzy.R;

/**
 * Implements MainThreadHandler.Owner so its handler can deliver messages back through handleMsg(Message).
 */
public class SplashActivity extends BaseActivity implements MainThreadHandler.Owner {

    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;
    public TTAdNative adNative;
    public final MainThreadHandler handler = new MainThreadHandler(this);
    public boolean adLoaded;
    public boolean stopped;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initView() {
        // The two count requests are sent only while StartupState.launched is true.
        if (StartupState.launched) {
            HttpUtils.get("http://" + ServerApi.host + "/count.do?" + "sc=" + ServerApi.encodeQuery(ServerApi.countQuery("startup")), new CountCallback());
            HttpUtils.get("http://" + ServerApi.host + "/count.do?" + "sc=" + ServerApi.encodeQuery(ServerApi.countQuery("active")), new ActiveCountCallback());
        }
        // adNative must exist before loadSplashAd is called below.
        adNative = AdSdkProvider.getAdManager().createAdNative(this);
        // Message 1 fires after 5 s; if adLoaded is still false then, handleMsg goes to the main
        // page.
        handler.sendEmptyMessageDelayed(1, 5000);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The SDK load timeout is the same 5000 ms as the handler delay above.
        this.adNative.loadSplashAd(adSlot, new SplashAdCallback(this), 5000);

        //获取APP名
        if (PrefsHolder.get().prefs.getBoolean("isUploadName", false)) return;
        // Reached only while isUploadName is unset. The flag is written right after the request is
        // issued, whatever its outcome, so later launches skip this block.
        PackageManager packageManager = VoApplication.appContext.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // On NameNotFoundException applicationInfo stays null, and the label resource from the
            // context's own ApplicationInfo is read instead.
            applicationInfo = packageManager.getApplicationInfo(VoApplication.appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String applicationName;
        if (applicationInfo != null) {
            applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        } else
            applicationName = VoApplication.appContext.getResources().getString(VoApplication.appContext.getApplicationInfo().labelRes);
        // When both lookups yield an empty name, the app_name string resource is used.
        if (TextUtils.isEmpty(applicationName)) applicationName = getResources().getString(com.wang.avi.R.string.app_name);
        // The collect query and its two urlEncoded values are joined first, and the whole string
        // then goes through encodeQuery as the sc parameter.
        HttpUtils.get("http://" + ServerApi.host+"/count.do?" + "sc=" + ServerApi.encodeQuery
                (ServerApi.countQuery("collect") + "&collect_type=" + ServerApi.urlEncode("app名称") + "&collect_content=" + ServerApi.urlEncode(applicationName)), new CollectCountCallback());
        PrefsHolder.get().prefs.edit().putBoolean("isUploadName", true).apply();
    }

    @Override
    public void onResume() {
        // 已经离开过本页面（onStop），回来时直接跳转到主页面
        if (stopped) {
            // Removes the pending timeout message so it cannot call gotoMain a second time after
            // this call.
            handler.removeCallbacksAndMessages(null);
            gotoMain();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Read by onResume to tell a return from the first display.
        stopped = true;
    }

    /**
     * Lets code that holds only an activity reference trigger gotoMain.
     */
    public static void skipToMain(SplashActivity activity) {
        activity.gotoMain();
    }

    public final void gotoMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // The container field is null before binding and after unbind, hence the check.
        if (mSplashContainer != null) mSplashContainer.removeAllViews();
        finish();
    }

    @Override
    public void handleMsg(Message msg) {
        // Only what == 1 is handled; other messages are ignored.
        switch (msg.what) {
            case 1:
                if (!adLoaded) {
                    ToastUtils.show("广告已超时，跳到主页面", Toast.LENGTH_SHORT);
                    gotoMain();
                }
                break;
        }
    }

}
