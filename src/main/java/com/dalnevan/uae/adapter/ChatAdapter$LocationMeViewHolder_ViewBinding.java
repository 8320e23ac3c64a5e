/*
 * Looks up the MapView, time label and readRecipe image of ChatAdapter.LocationMeViewHolder by id
 * inside the item view and assigns them to the holder. ButterKnife.bind reaches this class through
 * its name, and unbind() nulls the three fields once.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$LocationMeViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.LocationMeViewHolder target;

  @UiThread
  public ChatAdapter$LocationMeViewHolder_ViewBinding(ChatAdapter.LocationMeViewHolder target,
      View source) {
    this.target = target;

    // The holder calls onCreate and getMapAsync on mapView right after binding, so this lookup
    // must succeed before any map work starts.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'timeLabel'", TextView.class);
    target.readRecipe = Utils.findRequiredViewAsType(source, R.id.img_read_recipe, "field 'readRecipe'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.LocationMeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.timeLabel = null;
    target.readRecipe = null;
  }
}
