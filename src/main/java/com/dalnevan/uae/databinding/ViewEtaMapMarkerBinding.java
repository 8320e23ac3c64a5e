/*
 * Gives typed access to the view_eta_map_marker layout: a RelativeLayout root with a container and
 * two labels for the ETA value and its unit. Each inflate path defers to bind, which finds the
 * three children in turn and keeps them with the root. Any child that is missing ends bind with a
 * NullPointerException naming its ID, and the lookups after it are skipped.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewEtaMapMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerEta;

  @NonNull
  public final TextView labelEta;

  @NonNull
  public final TextView labelEtaUnit;

  private ViewEtaMapMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEta, @NonNull TextView labelEta,
      @NonNull TextView labelEtaUnit) {
    this.rootView = rootView;
    this.containerEta = containerEta;
    this.labelEta = labelEta;
    this.labelEtaUnit = labelEtaUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEtaMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEtaMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_eta_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEtaMapMarkerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The container is checked before the two labels, so if all three are missing, its ID is the
      // one reported.
      id = R.ViewIds.container_eta;
      LinearLayout containerEta = ViewBindings.findChildViewById(rootView, id);
      if (containerEta == null) {
        break missingId;
      }

      id = R.ViewIds.label_eta;
      TextView labelEta = ViewBindings.findChildViewById(rootView, id);
      if (labelEta == null) {
        break missingId;
      }

      id = R.ViewIds.label_eta_unit;
      TextView labelEtaUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelEtaUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root class throws
      // ClassCastException.
      return new ViewEtaMapMarkerBinding((RelativeLayout) rootView, containerEta, labelEta,
          labelEtaUnit);
    }
    // getResourceName turns the failed ID into its full name; an ID unknown to the resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
