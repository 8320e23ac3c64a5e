/*
 * Wires the home fragment's list, offline bar, notifications container and notifications expander,
 * with its label and image, to views found in the layout, and routes expander taps to the
 * fragment's onExpandNotificationsClick. The expander view is also kept in a field of this class,
 * so unbind can clear the fragment's fields first and still detach the click listener afterwards.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept here rather than read back from target, because unbind nulls target.notificationsExpander
   * before it removes the listener.
   */
  private View viewLayoutNotificationsExpander;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.offlineBarView = Utils.findRequiredView(source, R.id.layout_offline_bar, "field 'offlineBarView'");
    target.notificationsContainer = Utils.findRequiredViewAsType(source, R.id.layout_notifications_container, "field 'notificationsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_notifications_expander, "field 'notificationsExpander' and method 'onExpandNotificationsClick'");
    target.notificationsExpander = view;
    viewLayoutNotificationsExpander = view;
    // The debouncing listener drops rapid repeat taps, and the anonymous class captures target, so
    // the expander view keeps the fragment reachable until this listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpandNotificationsClick();
      }
    });
    target.notificationsExpanderLabel = Utils.findRequiredViewAsType(source, R.id.label_notifications_expander, "field 'notificationsExpanderLabel'", TextView.class);
    target.notificationsExpanderImage = Utils.findRequiredViewAsType(source, R.id.img_notifications_expander, "field 'notificationsExpanderImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.offlineBarView = null;
    target.notificationsContainer = null;
    target.notificationsExpander = null;
    target.notificationsExpanderLabel = null;
    target.notificationsExpanderImage = null;

    // Clearing the listener drops the fragment reference held by the anonymous class; skipping
    // this would leave the view pointing at the fragment after unbind.
    viewLayoutNotificationsExpander.setOnClickListener(null);
    viewLayoutNotificationsExpander = null;
  }
}
