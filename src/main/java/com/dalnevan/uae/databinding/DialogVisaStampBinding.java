/*
 * Binds the dialog_visa_stamp layout to typed fields: a RelativeLayout root with a continue Button
 * and a body TextView. bind looks up btn_continue and then label_body, and throws
 * NullPointerException naming the first absent id. The root is stored twice, as rootLayout for
 * getRoot and as rootContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogVisaStampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button continueButton;

  /**
   * Holds the same instance that getRoot returns, because it comes from the cast root and not from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView bodyLabel;

  private DialogVisaStampBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button continueButton, @NonNull RelativeLayout rootContainer,
      @NonNull TextView bodyLabel) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.rootContainer = rootContainer;
    this.bodyLabel = bodyLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogVisaStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisaStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does that, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_visa_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisaStampBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast runs between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException once btn_continue is found, before label_body is checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.label_body;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      return new DialogVisaStampBinding((RelativeLayout) rootView, continueButton, rootContainer,
          bodyLabel);
    }
    // id holds whichever of btn_continue or label_body failed, and only that one is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
