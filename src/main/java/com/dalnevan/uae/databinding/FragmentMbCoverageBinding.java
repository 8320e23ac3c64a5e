/*
 * Holds typed references to the views of the fragment_mb_coverage layout, whose root is a
 * RelativeLayout. inflate creates the view tree and passes its root to bind. bind looks up each
 * view by id and either builds the binding or throws, naming the first absent id. Several fields
 * are named differently from their ids, for example myLocationButton from btn_my_location.
 * rootContainer is not looked up at all; it is the root itself.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * View binding for the fragment_mb_coverage layout.
 */
public final class FragmentMbCoverageBinding implements ViewBinding {
  /**
   * Same object as rootContainer; both come from casting the one view given to bind.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final VirginButton checkCoverageAgain2Button;

  @NonNull public final VirginButton checkCoverageAgainButton;

  @NonNull public final VirginButton checkCoverageButton;

  @NonNull public final VirginButton continueButton;

  @NonNull public final ImageView clearIcon;

  @NonNull public final MaterialAutoCompleteTextView deliveryLocationInput;

  @NonNull public final RecyclerView autoCompleteRecycler;

  @NonNull public final RelativeLayout searchHeaderContainer;

  @NonNull public final ImageView ovalImage;

  @NonNull public final ImageView myLocationButton;

  @NonNull public final FrameLayout mapFrame;

  @NonNull public final RelativeLayout mapContainer;

  @NonNull public final RelativeLayout searchContainer;

  /**
   * Refers to the root, not a child, so changes made through it act on the whole layout that
   * getRoot returns.
   */
  @NonNull public final RelativeLayout rootContainer;

  @NonNull public final LinearLayout noServiceLayout;

  @NonNull public final LinearLayout serviceAvailableLayout;

  /**
   * Parameter order follows the lookup order in bind, not the field order. Several parameters
   * share a type (four VirginButton, five RelativeLayout counting rootView, three ImageView), so a
   * misordered argument compiles and binds the wrong view to a field.
   */
  private FragmentMbCoverageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView myLocationButton,
      @NonNull VirginButton checkCoverageAgain2Button, @NonNull VirginButton checkCoverageAgainButton,
      @NonNull VirginButton checkCoverageButton, @NonNull RelativeLayout searchContainer,
      @NonNull RelativeLayout searchHeaderContainer,
      @NonNull VirginButton continueButton, @NonNull MaterialAutoCompleteTextView deliveryLocationInput,
      @NonNull ImageView clearIcon, @NonNull ImageView ovalImage,
      @NonNull FrameLayout mapFrame,
      @NonNull RelativeLayout mapContainer, @NonNull LinearLayout noServiceLayout,
      @NonNull RecyclerView autoCompleteRecycler,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout serviceAvailableLayout) {
    this.rootView = rootView;
    this.checkCoverageAgain2Button = checkCoverageAgain2Button;
    this.checkCoverageAgainButton = checkCoverageAgainButton;
    this.checkCoverageButton = checkCoverageButton;
    this.clearIcon = clearIcon;
    this.continueButton = continueButton;
    this.autoCompleteRecycler = autoCompleteRecycler;
    this.deliveryLocationInput = deliveryLocationInput;
    this.searchHeaderContainer = searchHeaderContainer;
    this.ovalImage = ovalImage;
    this.myLocationButton = myLocationButton;
    this.mapFrame = mapFrame;
    this.mapContainer = mapContainer;
    this.searchContainer = searchContainer;
    this.rootContainer = rootContainer;
    this.noServiceLayout = noServiceLayout;
    this.serviceAvailableLayout = serviceAvailableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMbCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; the parent
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_mb_coverage, parent, false);
    // attachToParent true with a null parent fails at addView, because parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMbCoverageBinding bind(@NonNull View rootView) {
    // Looks up each required view among the root's children; the first missing id is reported.
    int id;
    // When a break exits this block, id holds the id whose lookup just failed. Lookups run in the
    // order below, so when several views are absent, the earliest one is reported.
    missingId: {
      // The ids differ from the field names throughout: btn_my_location becomes myLocationButton,
      // container_search becomes searchContainer, edit_delivery_location becomes
      // deliveryLocationInput, and so on.
      id = R.id.btn_my_location;
      ImageView myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.checkCoverageAgain2Button;
      VirginButton checkCoverageAgain2Button = ViewBindings.findChildViewById(rootView, id);
      if (checkCoverageAgain2Button == null) {
        break missingId;
      }

      id = R.id.checkCoverageAgainButton;
      VirginButton checkCoverageAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (checkCoverageAgainButton == null) {
        break missingId;
      }

      id = R.id.checkCoverageButton;
      VirginButton checkCoverageButton = ViewBindings.findChildViewById(rootView, id);
      if (checkCoverageButton == null) {
        break missingId;
      }

      id = R.id.container_search;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.container_search_header;
      RelativeLayout searchHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.edit_delivery_location;
      MaterialAutoCompleteTextView deliveryLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocationInput == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.img_oval;
      ImageView ovalImage = ViewBindings.findChildViewById(rootView, id);
      if (ovalImage == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The noServiceAvailableLayout id is stored in the noServiceLayout field.
      id = R.id.noServiceAvailableLayout;
      LinearLayout noServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noServiceLayout == null) {
        break missingId;
      }

      id = R.id.recycler_auto_complete;
      RecyclerView autoCompleteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRecycler == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast to RelativeLayout. A root of another type
      // therefore throws ClassCastException at this point, before serviceAvailableLayout is
      // searched for.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.serviceAvailableLayout;
      LinearLayout serviceAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceAvailableLayout == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups succeeded. rootView and rootContainer are passed as
      // the same object.
      return new FragmentMbCoverageBinding((RelativeLayout) rootView,
              myLocationButton, checkCoverageAgain2Button, checkCoverageAgainButton, checkCoverageButton, searchContainer, searchHeaderContainer, continueButton, deliveryLocationInput, clearIcon, ovalImage, mapFrame, mapContainer, noServiceLayout, autoCompleteRecycler, rootContainer, serviceAvailableLayout);
    }
    // For example, if ic_clear is absent while the views searched before it are present, the
    // message names ic_clear with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
