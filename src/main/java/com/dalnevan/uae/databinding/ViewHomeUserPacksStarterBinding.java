/*
 * Binds the starter-packs layout, a LinearLayout root with three UserPackDetailsStarterView
 * children, to typed fields. Unlike the paused, regular and restricted bindings, it looks up no
 * price view. inflate builds R.layout.view_home_user_packs_starter and passes it to bind. bind
 * checks the three ids in order and throws with the first missing one's name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPackDetailsStarterView;

public final class ViewHomeUserPacksStarterBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPackDetailsStarterView dataPack;

  @NonNull
  public final UserPackDetailsStarterView internationalPack;

  @NonNull
  public final UserPackDetailsStarterView localPack;

  /**
   * Private, so bind is the only caller, and only after all three views were found.
   */
  private ViewHomeUserPacksStarterBinding(@NonNull LinearLayout rootView,
      @NonNull UserPackDetailsStarterView dataPack,
      @NonNull UserPackDetailsStarterView internationalPack,
      @NonNull UserPackDetailsStarterView localPack) {
    this.rootView = rootView;
    this.dataPack = dataPack;
    this.internationalPack = internationalPack;
    this.localPack = localPack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUserPacksStarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserPacksStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.view_home_user_packs_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all three pack ids.
   */
  @NonNull
  public static ViewHomeUserPacksStarterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.view_pack_data;
      // A view of another class under view_pack_data throws ClassCastException here instead of
      // taking the missing-view path.
      UserPackDetailsStarterView dataPack = ViewBindings.findChildViewById(rootView, id);
      if (dataPack == null) {
        break missingId;
      }

      id = R.id.view_pack_international;
      UserPackDetailsStarterView internationalPack = ViewBindings.findChildViewById(rootView, id);
      if (internationalPack == null) {
        break missingId;
      }

      id = R.id.view_pack_local;
      UserPackDetailsStarterView localPack = ViewBindings.findChildViewById(rootView, id);
      if (localPack == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ViewHomeUserPacksStarterBinding((LinearLayout) rootView, dataPack,
          internationalPack, localPack);
    }
    // id holds the lookup that failed, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
