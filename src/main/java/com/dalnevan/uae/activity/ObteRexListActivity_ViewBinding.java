/*
 * Connects the list activity's toolbar, search field, icons and list fields to views found by id
 * in the inflated layout, and routes clear-icon clicks to onClearClick. unbind nulls those fields
 * and detaches the listener; calling it a second time throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ObteRexListActivity_ViewBinding implements Unbinder {
  private ObteRexListActivity target;

  private View clearIconView;

  @UiThread
  public ObteRexListActivity_ViewBinding(final ObteRexListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.edit_search_country, "field 'searchEditText'", EditText.class);
    target.searchIcon = Utils.findRequiredView(source, com.dalnevan.uae.R.id.ic_search, "field 'searchIcon'");
    view = Utils.findRequiredView(source, com.dalnevan.uae.R.id.ic_clear, "field 'clearIcon' and method 'onClearClick'");
    target.clearIcon = view;
    // Kept here so unbind can still remove the listener after the target's fields are cleared.
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearClick();
      }
    });
    target.countriesList = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.list, "field 'countriesList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObteRexListActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.searchIcon = null;
    target.clearIcon = null;
    target.countriesList = null;

    clearIconView.setOnClickListener(null);
    clearIconView = null;
  }
}
