/*
 * Binds the regular-packs layout, a LinearLayout root holding a ToggleButton, three
 * UserPackDetailsView children and a UserPacksPriceHomeView, to typed fields. inflate builds
 * R.layout.view_home_user_packs_regular and passes it to bind. bind finds the five children by id
 * in order and throws with the first missing name. It shares the pack and price ids with the
 * paused and restricted bindings but expects UserPackDetailsView for the packs.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPackDetailsView;
import com.dalnevan.uae.view.UserPacksPriceHomeView;

public final class ViewHomeUserPacksRegularBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ToggleButton, so the view under btn_switch_data carries a checked state that callers can
   * read or set.
   */
  @NonNull
  public final ToggleButton switchDataButton;

  @NonNull
  public final UserPackDetailsView dataPack;

  @NonNull
  public final UserPackDetailsView internationalPack;

  @NonNull
  public final UserPackDetailsView localPack;

  @NonNull
  public final UserPacksPriceHomeView packsPrice;

  /**
   * Private, so instances come only from bind, with all five views already found.
   */
  private ViewHomeUserPacksRegularBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton switchDataButton, @NonNull UserPackDetailsView dataPack,
      @NonNull UserPackDetailsView internationalPack, @NonNull UserPackDetailsView localPack,
      @NonNull UserPacksPriceHomeView packsPrice) {
    this.rootView = rootView;
    this.switchDataButton = switchDataButton;
    this.dataPack = dataPack;
    this.internationalPack = internationalPack;
    this.localPack = localPack;
    this.packsPrice = packsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUserPacksRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserPacksRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The add below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_user_packs_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every id below.
   */
  @NonNull
  public static ViewHomeUserPacksRegularBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Looked up first, so if it and any pack view are both missing, the message names
      // btn_switch_data.
      id = R.id.btn_switch_data;
      ToggleButton switchDataButton = ViewBindings.findChildViewById(rootView, id);
      if (switchDataButton == null) {
        break missingId;
      }

      id = R.id.view_pack_data;
      // A view under view_pack_data of another class, such as a paused or restricted pack view,
      // throws ClassCastException here.
      UserPackDetailsView dataPack = ViewBindings.findChildViewById(rootView, id);
      if (dataPack == null) {
        break missingId;
      }

      id = R.id.view_pack_international;
      UserPackDetailsView internationalPack = ViewBindings.findChildViewById(rootView, id);
      if (internationalPack == null) {
        break missingId;
      }

      id = R.id.view_pack_local;
      UserPackDetailsView localPack = ViewBindings.findChildViewById(rootView, id);
      if (localPack == null) {
        break missingId;
      }

      id = R.id.view_packs_price;
      UserPacksPriceHomeView packsPrice = ViewBindings.findChildViewById(rootView, id);
      if (packsPrice == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout.
      return new ViewHomeUserPacksRegularBinding((LinearLayout) rootView, switchDataButton, dataPack,
          internationalPack, localPack, packsPrice);
    }
    // Names the first id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
