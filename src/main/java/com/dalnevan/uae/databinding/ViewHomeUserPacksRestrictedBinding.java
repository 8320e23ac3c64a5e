/*
 * Binds the restricted-packs layout, a LinearLayout root with three UserPackDetailsRestrictedView
 * children and a UserPacksPriceHomeView, to typed fields. inflate builds
 * R.layout.view_home_user_packs_restricted and passes it to bind. bind resolves the four children
 * by id in order and throws with the name of the first one missing. Its ids match the paused
 * binding's, so the two differ only in the pack view class each id must resolve to.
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
import com.dalnevan.uae.view.UserPackDetailsRestrictedView;
import com.dalnevan.uae.view.UserPacksPriceHomeView;

public final class ViewHomeUserPacksRestrictedBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPackDetailsRestrictedView dataPack;

  @NonNull
  public final UserPackDetailsRestrictedView internationalPack;

  @NonNull
  public final UserPackDetailsRestrictedView localPack;

  @NonNull
  public final UserPacksPriceHomeView packsPrice;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ViewHomeUserPacksRestrictedBinding(@NonNull LinearLayout rootView,
      @NonNull UserPackDetailsRestrictedView dataPack,
      @NonNull UserPackDetailsRestrictedView internationalPack,
      @NonNull UserPackDetailsRestrictedView localPack, @NonNull UserPacksPriceHomeView packsPrice) {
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
  public static ViewHomeUserPacksRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserPacksRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The view is added below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_user_packs_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id, so at most one name appears in the error.
   */
  @NonNull
  public static ViewHomeUserPacksRestrictedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.view_pack_data;
      // The view found must be a UserPackDetailsRestrictedView, or the assignment throws
      // ClassCastException.
      UserPackDetailsRestrictedView dataPack = ViewBindings.findChildViewById(rootView, id);
      if (dataPack == null) {
        break missingId;
      }

      id = R.id.view_pack_international;
      UserPackDetailsRestrictedView internationalPack = ViewBindings.findChildViewById(rootView, id);
      if (internationalPack == null) {
        break missingId;
      }

      id = R.id.view_pack_local;
      UserPackDetailsRestrictedView localPack = ViewBindings.findChildViewById(rootView, id);
      if (localPack == null) {
        break missingId;
      }

      id = R.id.view_packs_price;
      // Checked last, after all three pack views.
      UserPacksPriceHomeView packsPrice = ViewBindings.findChildViewById(rootView, id);
      if (packsPrice == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws.
      return new ViewHomeUserPacksRestrictedBinding((LinearLayout) rootView, dataPack,
          internationalPack, localPack, packsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the failed id's resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
