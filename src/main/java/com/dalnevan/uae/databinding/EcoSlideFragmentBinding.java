/*
 * Declares the data-binding type for the fragment_eco_slide layout, exposing its image, card and
 * title views as fields. All inflate and bind overloads end in the library's inflateInternal or
 * bind with that layout resource. The overloads without a component argument use DataBindingUtil's
 * default component. The concrete subclass performs the actual view mapping.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class EcoSlideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleLabel;

  /**
   * The view arguments are assigned as given, with no null check here. The subclass supplies them
   * from its mapped bindings array.
   */
  protected EcoSlideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CardView cardView, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static EcoSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcoSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcoSlideFragmentBinding>inflateInternal(inflater, R.layout.fragment_eco_slide, root, attachToRoot, component);
  }

  @NonNull
  public static EcoSlideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcoSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root
    // somewhere itself.
    return ViewDataBinding.<EcoSlideFragmentBinding>inflateInternal(inflater, R.layout.fragment_eco_slide, null, false, component);
  }

  public static EcoSlideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcoSlideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library verifies the view against fragment_eco_slide and returns the binding for it, and
    // the cast narrows that result to this type.
    return (EcoSlideFragmentBinding)bind(component, view, R.layout.fragment_eco_slide);
  }
}
