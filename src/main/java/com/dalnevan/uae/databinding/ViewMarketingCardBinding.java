/*
 * Binds the view_marketing_card layout, a CardView whose header, body labels, image and footer
 * buttons become seven public fields. bind checks the seven ids in a fixed order and builds the
 * binding only when all are present, so a binding never holds a null view. inflate is the usual
 * entry point, while bind serves a view tree that already exists.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * A view binding class for the layout file view_marketing_card.xml.
 */
public final class ViewMarketingCardBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; the seven child fields all lie below it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VirginButton btnAction;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView imgMarketingPlanFamily;

  @NonNull
  public final TextView labelBody;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * Takes views already checked by bind; nothing here validates them again.
   */
  private ViewMarketingCardBinding(@NonNull CardView rootView, @NonNull VirginButton btnAction,
      @NonNull ImageView btnDismiss, @NonNull RelativeLayout footer,
      @NonNull ImageView imgMarketingPlanFamily, @NonNull TextView labelBody,
      @NonNull TextView labelTitle, @NonNull RelativeLayout layoutHeader) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnDismiss = btnDismiss;
    this.footer = footer;
    this.imgMarketingPlanFamily = imgMarketingPlanFamily;
    this.labelBody = labelBody;
    this.labelTitle = labelTitle;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, then added to parent only when attachToParent is true, so the
    // returned binding's root is the card itself in both cases.
    View root = inflater.inflate(R.layout.view_marketing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketingCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still naming the lookup that failed. Lookups run from btn_action to layout_header, and the
    // first absent one is the one reported.
    missingId: {
      id = R.id.btn_action;
      VirginButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_marketing_plan_family;
      ImageView imgMarketingPlanFamily = ViewBindings.findChildViewById(rootView, id);
      if (imgMarketingPlanFamily == null) {
        break missingId;
      }

      id = R.id.label_body;
      TextView labelBody = ViewBindings.findChildViewById(rootView, id);
      if (labelBody == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; any other root type throws ClassCastException
      // here even though every child was found.
      return new ViewMarketingCardBinding((CardView) rootView, btnAction, btnDismiss, footer,
          imgMarketingPlanFamily, labelBody, labelTitle, layoutHeader);
    }
    // The message is the fixed prefix followed by the full resource name, for example that of
    // btn_dismiss when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMarketingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
