/*
 * Binds the view_intro_words layout, a LinearLayout root with one TextView, either by inflating it
 * afresh or by wrapping an existing view. bind requires text_left under the root and otherwise
 * throws with that id's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * A view binding class for the layout file view_intro_words.xml.
 */
public final class ViewIntroWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLeft;

  /**
   * Reachable only from bind, so textLeft is never null once a binding exists.
   */
  private ViewIntroWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView textLeft) {
    this.rootView = rootView;
    this.textLeft = textLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntroWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_intro_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntroWordsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.text_left;
      // findChildViewById searches the root's descendants, not the root itself, so text_left has
      // to sit below the LinearLayout.
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      return new ViewIntroWordsBinding((LinearLayout) rootView, textLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewIntroWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and a later
    // addView falls back to the container's defaults.
    return inflate(inflater, null, false);
  }
}
