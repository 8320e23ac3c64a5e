/*
 * Wraps the activity_video_verification_success layout with typed fields for a Button, a TextView
 * and an androidx Toolbar. Callers use inflate, which builds the layout and passes its root to
 * bind, or call bind on an existing view. Either way bind checks the three ids in order and throws
 * a NullPointerException naming the first one absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityVideoVerificationSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTermsText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes continueButton before agreeTermsText, the reverse of the field
   * declarations. Because Button extends TextView, a Button would be accepted in the TextView
   * slot, so keep the call in bind matching this order.
   */
  private ActivityVideoVerificationSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull TextView agreeTermsText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.agreeTermsText = agreeTermsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoVerificationSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If several views are absent, the order btn_continue, label_agree_terms, toolbar_actionbar
      // decides which single id the exception reports.
      id = R.id.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.label_agree_terms;
      TextView agreeTermsText = ViewBindings.findChildViewById(rootView, id);
      if (agreeTermsText == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // bind does not check the root's type, so this cast fails with ClassCastException unless the
      // layout's top element is a RelativeLayout.
      return new ActivityVideoVerificationSuccessBinding((RelativeLayout) rootView, continueButton,
          agreeTermsText, toolbar);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
