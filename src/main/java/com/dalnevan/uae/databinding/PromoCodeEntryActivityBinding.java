/*
 * Plain view binding, with no data-binding expressions, for the reward-code entry screen. inflate
 * creates the layout and passes its root to bind, which finds the toolbar, header image, code
 * field, error label and submit button among the root's descendants. bind either returns a binding
 * with every field set or throws, so holders of a binding need no null checks on its fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/** Views of activity_promo_code_entry, the reward-code entry screen: the code field, its error and the submit button. */
public final class PromoCodeEntryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final EditText promoCodeEditText;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final Button submitButton;

  private PromoCodeEntryActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView headerImage, @NonNull EditText promoCodeEditText, @NonNull TextView errorLabel, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerImage = headerImage;
    this.promoCodeEditText = promoCodeEditText;
    this.errorLabel = errorLabel;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeEntryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeEntryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, while a given parent
    // still supplies layout params. addView then attaches the root on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_promo_code_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeEntryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first view
    // that was not found.
    missingId: {
      // The toolbar field comes from the view whose id is toolbar_actionbar.
      id = R.id.toolbar_actionbar;
      // Searches the root's descendants but never the root itself.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.promoCodeEditText;
      EditText promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PromoCodeEntryActivityBinding((LinearLayout) rootView, toolbar, headerImage, promoCodeEditText, errorLabel, submitButton);
    }
    // Turns the id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
