/*
 * Wires a PredictionHolder to its row layout: it finds the title and description text views, and
 * sends debounced clicks on the root view to the holder's onRootViewClick. unbind clears the two
 * text views and the click listener, and it may run only once.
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

public class PlacesAutoCompleteRecyclerAdapter$PredictionHolder_ViewBinding implements Unbinder {
  private PlacesAutoCompleteRecyclerAdapter.PredictionHolder target;

  private View rootView;

  @UiThread
  public PlacesAutoCompleteRecyclerAdapter$PredictionHolder_ViewBinding(
      final PlacesAutoCompleteRecyclerAdapter.PredictionHolder target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.descriptionLAbel = Utils.findRequiredViewAsType(source, R.id.label_description, "field 'descriptionLAbel'", TextView.class);
    // The root view is held here so that unbind can remove the click listener from it, because the
    // holder keeps no field for it.
    rootView = Utils.findRequiredView(source, R.id.root_view, "method 'onRootViewClick'");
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
    PlacesAutoCompleteRecyclerAdapter.PredictionHolder target = this.target;
    // The first unbind sets target to null, so a repeated call throws instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.descriptionLAbel = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
