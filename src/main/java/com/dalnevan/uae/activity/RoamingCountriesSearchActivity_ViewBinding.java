/*
 * Attaches the activity's views and handlers: the constructor looks up each view by id, stores it
 * in the activity's fields and attaches listeners that call the activity's handler methods. unbind
 * reverses this by nulling those fields and detaching the listeners it set. The label strings
 * passed to each lookup describe the field or method that needs the view.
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

public class RoamingCountriesSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. unbind uses a null value here to detect a second
   * call.
   */
  private RoamingCountriesSearchActivity target;

  /**
   * Kept only so unbind can detach the focus listener.
   */
  private View searchEditView;

  private View clearIconView;

  private View helpButtonView;

  @UiThread
  public RoamingCountriesSearchActivity_ViewBinding(final RoamingCountriesSearchActivity RoamingCountriesSearchActivity, View source) {
    this.target = RoamingCountriesSearchActivity;
    RoamingCountriesSearchActivity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    View view;
    // This one view feeds both the searchEditText field and the focus handler.
    view = Utils.findRequiredView(source, R.id.edit_search_country, "field 'searchEditText' and method 'onFocusChangeOnSearchField'");
    RoamingCountriesSearchActivity.searchEditText = Utils.castView(view, R.id.edit_search_country, "field 'searchEditText'", EditText.class);
    searchEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not passed on, so the handler runs on both focus gain and loss and relies on
        // its own searchExpanded guard.
        RoamingCountriesSearchActivity.onFocusChangeOnSearchField();
      }
    });
    RoamingCountriesSearchActivity.searchIcon = Utils.findRequiredView(source, R.id.ic_search, "field 'searchIcon'");
    view = Utils.findRequiredView(source, R.id.ic_clear, "field 'clearIcon' and method 'onClearClick'");
    RoamingCountriesSearchActivity.clearIcon = view;
    clearIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap clears the field only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RoamingCountriesSearchActivity.onClearClick();
      }
    });
    RoamingCountriesSearchActivity.countriesList = Utils.findRequiredViewAsType(source, R.id.list, "field 'countriesList'", RecyclerView.class);
    RoamingCountriesSearchActivity.searchContainer = Utils.findRequiredView(source, R.id.container_search, "field 'searchContainer'");
    RoamingCountriesSearchActivity.promptLabel = Utils.findRequiredViewAsType(source, R.id.label_where_are_you_travelling, "field 'promptLabel'", TextView.class);
    RoamingCountriesSearchActivity.backgroundImage = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'backgroundImage'", ImageView.class);
    RoamingCountriesSearchActivity.historyLayout = Utils.findRequiredView(source, R.id.historyLayout, "field 'historyLayout'");
    RoamingCountriesSearchActivity.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    // The help button is looked up only for its click handler, and no field in the activity holds
    // it.
    view = Utils.findRequiredView(source, R.id.helpSlugButton, "method 'onHelpSlugClick'");
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RoamingCountriesSearchActivity.onHelpSlugClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamingCountriesSearchActivity target = this.target;
    // A second unbind call throws, because target was nulled on the first call.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    // Detaching the listeners stops the views from calling into the activity after unbind.
    searchEditView.setOnFocusChangeListener(null);
    searchEditView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;

  }
}
