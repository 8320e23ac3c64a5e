/*
 * Wires the country row holder's two view fields to the matching views in its item layout, and
 * clears them on unbind. The constructor looks up each id inside source and assigns it. unbind
 * drops the holder reference before clearing, so a second call finds null and throws.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class UnlimitedInternationalBoosterCountriesRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnlimitedInternationalBoosterCountriesRecyclerAdapter.ViewHolder target;

  @UiThread
  public UnlimitedInternationalBoosterCountriesRecyclerAdapter$ViewHolder_ViewBinding(UnlimitedInternationalBoosterCountriesRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not an
    // ImageView or TextView.
    target.flagIconImage = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'flagIconImage'", ImageView.class);
    target.countryNameLabel = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'countryNameLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlimitedInternationalBoosterCountriesRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIconImage = null;
    target.countryNameLabel = null;
  }
}
