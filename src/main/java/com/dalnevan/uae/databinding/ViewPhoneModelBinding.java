/*
 * Binds the phone model card layout: a CardView root holding a model label, a price label and an
 * inner LinearLayout. inflate builds the tree and hands the root to bind, which casts it, finds
 * the three children by ID and returns them together. The root is exposed twice, as getRoot and as
 * the cardView field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewPhoneModelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final LinearLayout rootView2;

  private ViewPhoneModelBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView modelLabel, @NonNull TextView priceLabel, @NonNull LinearLayout rootView2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.modelLabel = modelLabel;
    this.priceLabel = priceLabel;
    this.rootView2 = rootView2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent without attaching applies the parent's layout params. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_phone_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any ID is set. A root that is not a CardView therefore throws
      // ClassCastException before any child check, and cardView is the same object as the root.
      CardView cardView = (CardView) rootView;

      // Lookups run in a fixed order, so the exception names the first absent child: modelLabel,
      // then priceLabel, then rootView.
      id = R.id.modelLabel;
      TextView modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // rootView2 is found by the ID rootView. It is a child LinearLayout, distinct from the
      // CardView root held in the private rootView field.
      id = R.id.rootView;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      return new ViewPhoneModelBinding((CardView) rootView, cardView, modelLabel, priceLabel,
          rootView2);
    }
    // id still holds the ID that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
