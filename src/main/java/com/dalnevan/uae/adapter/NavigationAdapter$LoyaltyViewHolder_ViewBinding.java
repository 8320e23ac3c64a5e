/*
 * Attaches the loyalty row holder's title, description, lock icon and points gauge to views
 * located by id, and releases them on unbind. The gauge is cast to LoyaltyPointsGauge, so the
 * layout must use that view class under this id or the lookup throws.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.gauge.LoyaltyPointsGauge;

public class NavigationAdapter$LoyaltyViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.LoyaltyViewHolder target;

  @UiThread
  public NavigationAdapter$LoyaltyViewHolder_ViewBinding(NavigationAdapter.LoyaltyViewHolder target,
      View source) {
    this.target = target;
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_loyalty_title, "field 'title'", TextView.class);
    target.descLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_loyalty_desc, "field 'descLabel'", TextView.class);
    target.lockImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'lockImage'", ImageView.class);
    // The id is used exactly as spelled in the resources. Renaming it needs the same change in the
    // holder's BindView annotation.
    target.pointGauge = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loayltPointsGauge, "field 'pointGauge'", LoyaltyPointsGauge.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.LoyaltyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title = null;
    target.descLabel = null;
    target.lockImage = null;
    target.pointGauge = null;
  }
}
