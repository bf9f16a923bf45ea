/*
 * Binds the six ScratchActivity view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which throws if a view is
 * missing or of another type. unbind nulls the fields and its own target, so a second unbind fails
 * with IllegalStateException.
 */
package com.mirorel.bbbql.ui.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.bbbql.weight.GuaGuaView;
import com.lbvolunteer.youzy.R;

public class ScratchActivity_ViewBinding implements Unbinder {
  public ScratchActivity target;

  @UiThread
  public ScratchActivity_ViewBinding(ScratchActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.guaGuaView = Utils.findRequiredViewAsType(source, R.id.gua_view, "field 'guaGuaView'", GuaGuaView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvMaxmoney = Utils.findRequiredViewAsType(source, R.id.tv_maxmoney, "field 'tvMaxmoney'", TextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaGuaView = null;
    target.tvHint = null;
    target.tvMaxmoney = null;
    target.grid = null;
    target.mBannerContainer = null;
    target.toolbar = null;
  }
}
