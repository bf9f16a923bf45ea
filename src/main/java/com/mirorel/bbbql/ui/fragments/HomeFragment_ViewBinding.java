/*
 * Binds the two HomeFragment view fields and routes clicks on the privacy link to
 * HomeFragment.onClick through ButterKnife's DebouncingOnClickListener, which ignores further
 * clicks until it re-enables itself. unbind nulls the fields, detaches that click listener and
 * clears its own target, so a second call throws IllegalStateException.
 */
package com.mirorel.bbbql.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirorel.bbbql.weight.FloatDragLayout;
import com.lbvolunteer.youzy.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View privacyView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRvPart = Utils.findRequiredViewAsType(source, R.id.id_rv_part, "field 'mRvPart'", RecyclerView.class);
    target.floatDragLayout = Utils.findRequiredViewAsType(source, R.id.fdl_go, "field 'floatDragLayout'", FloatDragLayout.class);
    // Kept in a field so unbind can remove its click listener.
    privacyView = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    privacyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPart = null;
    target.floatDragLayout = null;

    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
