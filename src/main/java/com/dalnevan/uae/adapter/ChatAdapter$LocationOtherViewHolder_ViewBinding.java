/*
 * Binds the MapView, time label and sender profile image of ChatAdapter.LocationOtherViewHolder to
 * the views with those ids in the item layout. unbind() clears them and throws if called twice.
 * ButterKnife.bind in the holder finds this class by name.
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

public class ChatAdapter$LocationOtherViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.LocationOtherViewHolder target;

  @UiThread
  public ChatAdapter$LocationOtherViewHolder_ViewBinding(ChatAdapter.LocationOtherViewHolder target,
      View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'timeLabel'", TextView.class);
    // profileImage is checked only as ImageView here, unlike the PorterShapeImageView that the
    // image rows require.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.img_agent_profile, "field 'profileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.LocationOtherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.timeLabel = null;
    target.profileImage = null;
  }
}
