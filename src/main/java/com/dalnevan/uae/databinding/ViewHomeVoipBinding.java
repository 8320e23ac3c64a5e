/*
 * Binds the view_home_voip layout, a CardView root holding one VoipView, to typed fields. inflate
 * creates the tree and bind fetches the single child, throwing with its resource name when it is
 * absent.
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
import com.dalnevan.uae.view.VoipView;

/**
 * A view binding class for the layout file view_home_voip.xml.
 */
public final class ViewHomeVoipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VoipView viewVoip;

  private ViewHomeVoipBinding(@NonNull CardView rootView, @NonNull VoipView viewVoip) {
    this.rootView = rootView;
    this.viewVoip = viewVoip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeVoipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends LayoutParams here; the root is added afterwards only on request, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_home_voip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeVoipBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.view_voip;
      VoipView viewVoip = ViewBindings.findChildViewById(rootView, id);
      if (viewVoip == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a CardView.
      return new ViewHomeVoipBinding((CardView) rootView, viewVoip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHomeVoipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
