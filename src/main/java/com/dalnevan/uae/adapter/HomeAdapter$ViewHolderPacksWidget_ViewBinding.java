/*
 * Binds the plain packs widget holder by filling its packs view and title label after the base
 * binding has run. unbind clears both fields before the base unbind, and a repeated unbind throws
 * because target is nulled the first time.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksRegularHomeView;

import binding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderPacksWidget_ViewBinding extends HomeAdapter$ViewHolderPacksBaseWidget_ViewBinding {
  private HomeAdapter.ViewHolderPacksWidget target;

  @UiThread
  public HomeAdapter$ViewHolderPacksWidget_ViewBinding(HomeAdapter.ViewHolderPacksWidget target, View source) {
    super(target, source);

    this.target = target;

    target.packsView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs, "field 'packsView'", UserPacksRegularHomeView.class);
    // The title field comes from the label_this_month_plan id.
    target.titleLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_this_month_plan, "field 'titleLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ViewHolderPacksWidget target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.packsView = null;
    target.titleLabel = null;

    // Called after this class clears its fields, so the base cleanup always runs last.
    super.unbind();
  }
}
