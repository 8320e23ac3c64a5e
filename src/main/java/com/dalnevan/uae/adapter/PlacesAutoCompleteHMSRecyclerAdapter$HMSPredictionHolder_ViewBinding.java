/*
 * Wires an HMSPredictionHolder to its row layout: it finds the title and description text views,
 * and sends clicks on the root view to the holder's onRootViewClick. unbind reverses all of this
 * and may run only once for each binding.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class PlacesAutoCompleteHMSRecyclerAdapter$HMSPredictionHolder_ViewBinding implements Unbinder {
  private PlacesAutoCompleteHMSRecyclerAdapter.HMSPredictionHolder target;

  private View rootView;

  @UiThread
  public PlacesAutoCompleteHMSRecyclerAdapter$HMSPredictionHolder_ViewBinding(
      final PlacesAutoCompleteHMSRecyclerAdapter.HMSPredictionHolder target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.descriptionLAbel = Utils.findRequiredViewAsType(source, R.id.label_description, "field 'descriptionLAbel'", TextView.class);
    // The root view is kept in this object rather than on the holder so that unbind can later
    // remove the click listener set here.
    rootView = Utils.findRequiredView(source, R.id.root_view, "method 'onRootViewClick'");
    // The debouncing listener keeps rapid repeat taps from each calling onRootViewClick.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRootViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacesAutoCompleteHMSRecyclerAdapter.HMSPredictionHolder target = this.target;
    // target is set to null by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.descriptionLAbel = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
