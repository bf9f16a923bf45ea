/*
 * Base activity that sets the subclass's layout, binds its ButterKnife views and then calls
 * initView. This order means bound views are ready inside initView.
 */
package com.mirorel.bbbql.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
