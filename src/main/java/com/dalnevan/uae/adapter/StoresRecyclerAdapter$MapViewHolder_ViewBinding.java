/*
 * Binds the expanded store row. The map view and phone label become holder fields, and three
 * clickable views are tied to holder methods: the directions button to onTakeMeThereClicked, the
 * main-map button to onMainMapClicked and the cover to onRootClicked. Each clickable view is kept
 * in a field so unbind can detach its listener; unbind then nulls the holder fields and these
 * references.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.xms.g.maps.MapView;

public class StoresRecyclerAdapter$MapViewHolder_ViewBinding implements Unbinder {
  private StoresRecyclerAdapter.MapViewHolder target;

  /**
   * These three views have no holder field and are kept only so unbind can remove their listeners.
   */
  private View mainMapView;

  private View takeMeThereView;

  private View coverView;

  @UiThread
  public StoresRecyclerAdapter$MapViewHolder_ViewBinding(
      final StoresRecyclerAdapter.MapViewHolder target, View source) {
    this.target = target;

    View view;
    target.mapSnap = Utils.findRequiredViewAsType(source, R.id.map_snap, "field 'mapSnap'", MapView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.label_phone_number, "field 'phoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_take_me_there, "method 'onTakeMeThereClicked'");
    takeMeThereView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the first one, so a double tap starts navigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeMeThereClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_map, "method 'onMainMapClicked'");
    mainMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainMapClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover, "method 'onRootClicked'");
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresRecyclerAdapter.MapViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapSnap = null;
    target.phoneNumber = null;

    // Each listener is removed before its reference is dropped, so afterwards the views no longer
    // call into the holder.
    takeMeThereView.setOnClickListener(null);
    takeMeThereView = null;
    mainMapView.setOnClickListener(null);
    mainMapView = null;
    coverView.setOnClickListener(null);
    coverView = null;
  }
}
