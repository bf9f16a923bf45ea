package com.mirorel.bbbql.ui.activitys;

import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.base.BaseActivity;

/**
 * 隐私说明: the layout holds the privacy notes text.
 */
public class PrivacyNotesActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView() {
    }
}
