/*
 * Base fragment that inflates its layout once and keeps it in mRootView. ButterKnife binding,
 * initRecycler, initListeners and loadAd run in that order only on the first onCreateView. Later
 * calls return the same view, so state set on it survives tab switches.
 */
package com.mirorel.bbbql.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * The view is made, bound and set up once; a tab that comes back gets the same view again.
 */
public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    public Context mContext;
    public View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the fragment to be attached to an Activity. Subclasses use mActivity
        // and mContext from this point on.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds and sets up the view. Without this check, every return to the
        // tab would re-inflate and load another ad.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            initRecycler();
            initListeners();
            loadAd();
        }
        return mRootView;
    }

    public abstract int getLayoutId();

    public abstract void initRecycler();

    public abstract void initListeners();

    public abstract void loadAd();
}
