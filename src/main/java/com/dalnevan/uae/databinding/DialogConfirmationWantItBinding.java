/*
 * Gives typed access to the dialog_confirmation_want_it layout, whose root is a LinearLayout
 * holding accept and decline ImageButtons and a number label. Callers either inflate the layout
 * here or pass an already inflated root to bind; both paths resolve the same three children and
 * build one holder with final fields. A missing child stops construction with an exception instead
 * of yielding a partly filled binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogConfirmationWantItBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAccept;

  @NonNull
  public final ImageButton btnDecline;

  /**
   * Alias of the root; bind stores the same LinearLayout here and in rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelNumber;

  private DialogConfirmationWantItBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAccept, @NonNull ImageButton btnDecline,
      @NonNull LinearLayout container, @NonNull TextView labelNumber) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.container = container;
    this.labelNumber = labelNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationWantItBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationWantItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirmation_want_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationWantItBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run accept, decline, then label; if both buttons were absent, only btn_accept would
    // be reported, because the block is left at the first null.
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

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      return new DialogConfirmationWantItBinding((LinearLayout) rootView, btnAccept, btnDecline,
          container, labelNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
