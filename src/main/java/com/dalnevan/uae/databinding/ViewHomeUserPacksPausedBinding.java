/*
 * Binds the paused-packs layout, a LinearLayout root holding three UserPackDetailsPausedView
 * children and one UserPacksPriceHomeView, to typed fields. inflate builds
 * R.layout.view_home_user_packs_paused and passes it to bind. bind finds the four children by id
 * in order and throws with the name of the first one missing. The same three pack ids are looked
 * up by the regular, restricted and starter bindings, but here they must resolve to the paused
 * view type.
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
import com.dalnevan.uae.view.UserPackDetailsPausedView;
import com.dalnevan.uae.view.UserPacksPriceHomeView;

public final class ViewHomeUserPacksPausedBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPackDetailsPausedView dataPack;

  @NonNull
  public final UserPackDetailsPausedView internationalPack;

  @NonNull
  public final UserPackDetailsPausedView localPack;

  @NonNull
  public final UserPacksPriceHomeView packsPrice;

  /**
   * Reached only from bind, after all four lookups have succeeded, so no field is ever null.
   */
  private ViewHomeUserPacksPausedBinding(@NonNull LinearLayout rootView,
      @NonNull UserPackDetailsPausedView dataPack,
      @NonNull UserPackDetailsPausedView internationalPack,
      @NonNull UserPackDetailsPausedView localPack, @NonNull UserPacksPriceHomeView packsPrice) {
    this.rootView = rootView;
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
  public static ViewHomeUserPacksPausedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserPacksPausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_user_packs_paused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeUserPacksPausedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.view_pack_data;
      // If the view under view_pack_data is not a UserPackDetailsPausedView, this assignment
      // throws ClassCastException rather than returning null.
      UserPackDetailsPausedView dataPack = ViewBindings.findChildViewById(rootView, id);
      if (dataPack == null) {
        break missingId;
      }

      id = R.id.view_pack_international;
      UserPackDetailsPausedView internationalPack = ViewBindings.findChildViewById(rootView, id);
      if (internationalPack == null) {
        break missingId;
      }

      id = R.id.view_pack_local;
      UserPackDetailsPausedView localPack = ViewBindings.findChildViewById(rootView, id);
      if (localPack == null) {
        break missingId;
      }

      id = R.id.view_packs_price;
      // The price view is checked last, so it is named only when all three pack views were found.
      UserPacksPriceHomeView packsPrice = ViewBindings.findChildViewById(rootView, id);
      if (packsPrice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ViewHomeUserPacksPausedBinding((LinearLayout) rootView, dataPack,
          internationalPack, localPack, packsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name of the id that failed, taken from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
