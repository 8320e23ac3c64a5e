/*
 * Binds the promotion popup layout, whose root is a CardView, to typed fields for its two buttons,
 * foreground container, image and two labels. Both inflate overloads end in bind. bind looks
 * children up by ID in a fixed order and builds the object only after every lookup succeeds. The
 * first missing child ends the search with a NullPointerException naming its ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentPromotionPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnMoreDetails;

  @NonNull
  public final LinearLayout containerForeground;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelTitle;

  /**
   * Not looked up among the children: bind casts the root itself, so this field and getRoot return
   * the same CardView.
   */
  @NonNull
  public final CardView rootLayout;

  private FragmentPromotionPopupBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull Button btnMoreDetails, @NonNull LinearLayout containerForeground,
      @NonNull ImageView imgMessage, @NonNull TextView labelDesc, @NonNull TextView labelTitle,
      @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMoreDetails = btnMoreDetails;
    this.containerForeground = containerForeground;
    this.imgMessage = imgMessage;
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than the parent.
    // Attaching is done by hand afterwards, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_promotion_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first view not
    // found. For example, with btn_close present and btn_more_details absent, the error names
    // btn_more_details.
    missingId: {
      id = R.ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_more_details;
      Button btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.ViewIds.container_foreground;
      LinearLayout containerForeground = ViewBindings.findChildViewById(rootView, id);
      if (containerForeground == null) {
        break missingId;
      }

      id = R.ViewIds.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.ViewIds.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; if it is not, this throws
      // ClassCastException rather than the NullPointerException below.
      CardView rootLayout = (CardView) rootView;

      return new FragmentPromotionPopupBinding((CardView) rootView, btnClose, btnMoreDetails,
          containerForeground, imgMessage, labelDesc, labelTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
