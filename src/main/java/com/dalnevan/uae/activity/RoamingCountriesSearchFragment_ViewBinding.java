/*
 * Connects RoamingCountriesSearchFragment's view fields to views found under a source view and
 * routes focus changes on the search field and debounced clicks on the clear icon to the
 * fragment's handlers. Each lookup is required, so a missing view makes construction fail at once.
 * unbind clears the fields, detaches both listeners and throws IllegalStateException if it is
 * called again.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoamingCountriesSearchFragment_ViewBinding implements Unbinder {
  private RoamingCountriesSearchFragment target;

  /**
   * Kept apart from target so unbind can still detach the listener after the fragment's fields are
   * set to null.
   */
  private View searchEditView;

  private View clearIconView;

  @UiThread
  public RoamingCountriesSearchFragment_ViewBinding(final RoamingCountriesSearchFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the focus listener, which the message text names
    // together.
    view = Utils.findRequiredView(source, R.ViewIds.edit_search_country, "field 'searchEditText' and method 'onFocusChangeOnSearchField'");
    target.searchEditText = Utils.castView(view, R.ViewIds.edit_search_country, "field 'searchEditText'", EditText.class);
    searchEditView = view;
    // hasFocus is ignored, so both gaining and losing focus call the handler.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeOnSearchField();
      }
    });
    target.searchIcon = Utils.findRequiredView(source, R.ViewIds.ic_search, "field 'searchIcon'");
    view = Utils.findRequiredView(source, R.ViewIds.ic_clear, "field 'clearIcon' and method 'onClearClick'");
    target.clearIcon = view;
    clearIconView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one burst of taps clears the text
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    target.countriesList = Utils.findRequiredViewAsType(source, R.ViewIds.list, "field 'countriesList'", RecyclerView.class);
    target.searchContainer = Utils.findRequiredView(source, R.ViewIds.container_search, "field 'searchContainer'");
    target.promptLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_where_are_you_travelling, "field 'promptLabel'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_bg, "field 'backgroundImage'", ImageView.class);
    target.historyLayout = Utils.findRequiredView(source, R.ViewIds.historyLayout, "field 'historyLayout'");
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamingCountriesSearchFragment target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.searchIcon = null;
    target.clearIcon = null;
    target.countriesList = null;
    target.searchContainer = null;
    target.promptLabel = null;
    target.backgroundImage = null;
    target.historyLayout = null;
    target.historyRecyclerView = null;

    // Listeners are detached through the saved view references, since target's fields are already
    // null at this point.
    searchEditView.setOnFocusChangeListener(null);
    searchEditView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
  }
}
