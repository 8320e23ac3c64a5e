/*
 * Binds the dialog_confirmation_small_button layout: it inflates or accepts a root RelativeLayout
 * and resolves the accept and decline ImageButtons and the number label into final fields. inflate
 * hands its result to bind, and bind returns only after every lookup succeeds; otherwise it throws
 * a NullPointerException naming the resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogConfirmationSmallButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAccept;

  @NonNull
  public final ImageButton btnDecline;

  /**
   * Not looked up separately; it is the root view cast to RelativeLayout, so it and getRoot()
   * return the same instance.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView labelNumber;

  private DialogConfirmationSmallButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAccept, @NonNull ImageButton btnDecline,
      @NonNull RelativeLayout container, @NonNull TextView labelNumber) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.container = container;
    this.labelNumber = labelNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationSmallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationSmallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and addView is called by hand, so the returned root is
    // always the inflated layout and not the parent; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_confirmation_small_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationSmallButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_accept;
      ImageButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      ImageButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      // The root is not found by ID, so it is simply cast; a root of another type fails here with
      // ClassCastException instead of the missing-ID message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      return new DialogConfirmationSmallButtonBinding((RelativeLayout) rootView, btnAccept,
          btnDecline, container, labelNumber);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so
    // with only the decline button absent the text ends in id/btn_decline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
