/*
 * Data-binding base for a roaming search-history row holding a card, a country code, a country
 * name and a flag image. Its one inflate method inflates the row without attaching it and adds it
 * to the parent on request. It then constructs the Impl directly with a null binding component
 * instead of going through DataBindingUtil.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

/**
 * Data-binding base of R.layout.roaming_countries_search_history_item; the Impl beside it maps the
 * views into these fields.
 */
public abstract class RoamingCountriesSearchHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagImage;

  protected RoamingCountriesSearchHistoryItemBinding(Object bindingComponent, View root, int localFieldCount,
      CardView containerIcon, TextView countryCode, TextView countryName, ImageView flagImage) {
    super(bindingComponent, root, localFieldCount);
    this.containerIcon = containerIcon;
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.flagImage = flagImage;
  }

  @NonNull
  public static RoamingCountriesSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row root as the returned view; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.roaming_countries_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the Impl is built directly, the binding component is null rather than
    // DataBindingUtil's default component.
    return new RoamingCountriesSearchHistoryItemBindingImpl(null, root);
  }
}
