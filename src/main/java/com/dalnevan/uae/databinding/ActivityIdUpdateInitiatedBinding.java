/*
 * Gives the update-initiated screen typed access to its title and body labels, its continue,
 * locator and cancel buttons, and its toolbar. Both inflate overloads end in bind, which finds the
 * six views in a fixed order and builds the binding only once all are present, so callers can use
 * any public field without a null check.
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

/**
 * Binds the views of R.layout.activity_id_update_initiated; bind throws instead of building a binding with a null
 * field.
 */
public final class ActivityIdUpdateInitiatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tMessageTitle;

  @NonNull
  public final TextView tMessageBody;

  @NonNull
  public final Button bMessageContinue;

  @NonNull
  public final Button bLocator;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only caller is bind, which runs its null checks first.
   */
  private ActivityIdUpdateInitiatedBinding(@NonNull RelativeLayout rootView, @NonNull TextView tMessageTitle, @NonNull TextView tMessageBody, @NonNull Button bMessageContinue, @NonNull Button bLocator, @NonNull Button bCancel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tMessageTitle = tMessageTitle;
    this.tMessageBody = tMessageBody;
    this.bMessageContinue = bMessageContinue;
    this.bLocator = bLocator;
    this.bCancel = bCancel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdUpdateInitiatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout params from the layout
    // file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdUpdateInitiatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // needs. addView then attaches it when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_id_update_initiated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdUpdateInitiatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so if the locator and cancel buttons
      // are both absent, only locatorButton is reported.
      id = R.ViewIds.messageTitleLabel;
      TextView tMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tMessageTitle == null) {
        break missingId;
      }

      id = R.ViewIds.messageBodyLabel;
      TextView tMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tMessageBody == null) {
        break missingId;
      }

      id = R.ViewIds.messageContinueButton;
      Button bMessageContinue = ViewBindings.findChildViewById(rootView, id);
      if (bMessageContinue == null) {
        break missingId;
      }

      id = R.ViewIds.locatorButton;
      Button bLocator = ViewBindings.findChildViewById(rootView, id);
      if (bLocator == null) {
        break missingId;
      }

      id = R.ViewIds.cancelButton;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // ClassCastException after all six lookups pass.
      return new ActivityIdUpdateInitiatedBinding((RelativeLayout) rootView, tMessageTitle, tMessageBody, bMessageContinue, bLocator, bCancel, toolbar);
    }
    // getResourceName turns the int id into its resource name, so the error names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
