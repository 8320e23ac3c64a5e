/*
 * Ties the views of the view_home_user_vvip layout to typed fields: one toggle button and three
 * pack detail views under a LinearLayout root. inflate builds the view tree and passes it to bind.
 * bind looks up each child by resource id and either returns a binding holding all four or throws,
 * naming the first id it could not find.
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

/**
 * A view binding class for the layout file view_home_user_vvip.xml.
 */
public final class ViewHomeUserVvipBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, so it is what getRoot returns and what callers add to
   * a screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton btnSwitchData;

  @NonNull
  public final UserPackDetailsView viewPackData;

  @NonNull
  public final UserPackDetailsView viewPackInternational;

  @NonNull
  public final UserPackDetailsView viewPackLocal;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check there.
   */
  private ViewHomeUserVvipBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton btnSwitchData, @NonNull UserPackDetailsView viewPackData,
      @NonNull UserPackDetailsView viewPackInternational,
      @NonNull UserPackDetailsView viewPackLocal) {
    this.rootView = rootView;
    this.btnSwitchData = btnSwitchData;
    this.viewPackData = viewPackData;
    this.viewPackInternational = viewPackInternational;
    this.viewPackLocal = viewPackLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUserVvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back instead of parent;
    // parent, when given, still supplies LayoutParams for that root. A null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.view_home_user_vvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeUserVvipBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each lookup sets id before searching. Four ids are checked in this order, so a layout
    // lacking both view_pack_data and view_pack_local reports view_pack_data.
    missingId: {
      id = R.id.btn_switch_data;
      ToggleButton btnSwitchData = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchData == null) {
        break missingId;
      }

      id = R.id.view_pack_data;
      UserPackDetailsView viewPackData = ViewBindings.findChildViewById(rootView, id);
      if (viewPackData == null) {
        break missingId;
      }

      id = R.id.view_pack_international;
      UserPackDetailsView viewPackInternational = ViewBindings.findChildViewById(rootView, id);
      if (viewPackInternational == null) {
        break missingId;
      }

      id = R.id.view_pack_local;
      UserPackDetailsView viewPackLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewPackLocal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // even after all four children were found.
      return new ViewHomeUserVvipBinding((LinearLayout) rootView, btnSwitchData, viewPackData,
          viewPackInternational, viewPackLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHomeUserVvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
