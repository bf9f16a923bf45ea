/*
 * Main screen with three tabs: home, tasks and scratch cards. After the tabs are built, it fetches
 * the device's user from the server and saves it as JSON through UserManager. Tabs and dialogs
 * read that saved user to show the balance and pay rewards. A failed fetch shows a toast and
 * leaves any earlier saved user in place.
 */
package com.mirorel.bbbql.ui.activitys;

import android.widget.Toast;

import androidx.fragment.app.FragmentTabHost;

import com.bytedance.bdtracker.ApiClient;
import com.bytedance.bdtracker.RequestCallback;
import com.bytedance.bdtracker.ToastUtils;
import com.bytedance.bdtracker.UserConverter;
import com.bytedance.bdtracker.UserManager;
import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.base.BaseActivity;
import com.mirorel.bbbql.ui.fragments.HomeFragment;
import com.mirorel.bbbql.ui.fragments.MTaskFragment;
import com.mirorel.bbbql.ui.fragments.ScratchCardFragment;

/**
 * 主页面: tab 0 home, 1 tasks, 2 scratch cards. At start the user is fetched and saved, so that
 * rewards can be paid.
 */
public class MainActivity extends BaseActivity {
    public FragmentTabHost tabHost;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabHost = findViewById(android.R.id.tabhost);
        // setup must come before addTab. Each tab's fragment is placed into the real_tab_content
        // container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        tabHost.addTab(tabHost.newTabSpec("home").setIndicator("首页"), HomeFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("task").setIndicator("任务"), MTaskFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("scratch").setIndicator("刮刮卡"), ScratchCardFragment.class, null);
        // The fetch runs on a worker thread, so the tabs show first and the saved user is updated
        // when the answer arrives on the main thread.
        ApiClient.getInstance().fetchUser(new RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                // Stored as JSON so that UserManager.getUser can parse it back into a UserBean on
                // any later call.
                UserManager.getInstance().saveUser(UserConverter.convert((UserBean) object));
            }

            @Override
            public void onError(Exception e) {
                // On failure nothing is saved, so screens keep the user from an earlier run, or
                // null on a first run.
                ToastUtils.show("服务器异常！", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Gives other code access to the tab host, for example to switch tabs.
     */
    public FragmentTabHost getTabLayout() {
        return tabHost;
    }
}
