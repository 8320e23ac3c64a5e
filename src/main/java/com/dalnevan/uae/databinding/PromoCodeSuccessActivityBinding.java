/*
 * Plain view binding, with no expressions, for the success screen. inflate creates the layout and
 * hands its root to bind. bind looks up the toolbar and the Continue button among the root's
 * descendants and either returns a binding holding both or throws, naming the first one missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/** Views of activity_promo_code_success, the screen after a reward code is redeemed. */
public final class PromoCodeSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button continueButton;

  private PromoCodeSuccessActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeSuccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; when attachToParent is true the root
    // is then added to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promo_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar field comes from id toolbar_actionbar; each lookup sets id first, so a break
      // reports that view.
      id = R.id.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PromoCodeSuccessActivityBinding((LinearLayout) rootView, toolbar, continueButton);
    }
    // getResourceName gives the package:id/name form used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
