/*
 * Wraps a card layout that holds one custom child view and exposes both the card and that view as
 * typed fields. inflate builds the layout and passes its root to bind. bind requires the child
 * with the view_netflix id and a CardView root before it constructs the binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.NetflixView;

public final class ViewHomeNetflixBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the view whose id is view_netflix, so the field name and the id differ; searching
   * the layout for the field name will not find it.
   */
  @NonNull
  public final NetflixView netflixView;

  private ViewHomeNetflixBinding(@NonNull CardView rootView, @NonNull NetflixView netflixView) {
    this.rootView = rootView;
    this.netflixView = netflixView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_netflix, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNetflixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a failure always reports the view_netflix id.
    missingId: {
      id = R.ViewId.view_netflix;
      NetflixView netflixView = ViewBindings.findChildViewById(rootView, id);
      if (netflixView == null) {
        break missingId;
      }

      // Casts the root to CardView; a layout with a different root type throws ClassCastException
      // here.
      return new ViewHomeNetflixBinding((CardView) rootView, netflixView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
