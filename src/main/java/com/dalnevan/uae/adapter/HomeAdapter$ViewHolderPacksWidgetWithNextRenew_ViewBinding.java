/*
 * Binds the next-renewal packs widget holder. After the base binding runs, the constructor fills
 * four fields on the target: the tab layout, the current packs view, the next-renewal packs view
 * and the promotion badge. unbind nulls the same four and then delegates to the base unbind. No
 * click listeners are set, so there is nothing to detach, and a second unbind throws
 * IllegalStateException because target is nulled on the first.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksRegularHomeView;

import binding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderPacksWidgetWithNextRenew_ViewBinding extends HomeAdapter$ViewHolderPacksBaseWidget_ViewBinding {
  private HomeAdapter.ViewHolderPacksWidgetWithNextRenew target;

  @UiThread
  public HomeAdapter$ViewHolderPacksWidgetWithNextRenew_ViewBinding(HomeAdapter.ViewHolderPacksWidgetWithNextRenew target, View source) {
    super(target, source);

    this.target = target;

    target.tabsLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.layout_tabs, "field 'tabsLayout'", TabLayout.class);
    target.packsView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs, "field 'packsView'", UserPacksRegularHomeView.class);
    // Here both pack views are UserPacksRegularHomeView, whereas the paused variant requires the
    // paused view type.
    target.nextRenewalPacksView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs_next_renewal, "field 'nextRenewalPacksView'", UserPacksRegularHomeView.class);
    target.promotionBadge = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_promotion, "field 'promotionBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ViewHolderPacksWidgetWithNextRenew target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabsLayout = null;
    target.packsView = null;
    target.nextRenewalPacksView = null;
    target.promotionBadge = null;

    // The base cleanup runs only after this class has cleared its own four fields.
    super.unbind();
  }
}
