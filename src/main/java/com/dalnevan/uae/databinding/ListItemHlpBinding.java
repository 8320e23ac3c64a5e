/*
 * Binds a list item laid out on a CardView with nine child views: three ImageViews, four TextViews
 * and two containers, one ConstraintLayout and one LinearLayout. inflate builds the tree and
 * passes it to bind, which resolves each child by ID in the order the fields are declared and
 * keeps them as public final fields. The first child that cannot be found ends the search, and
 * bind throws NullPointerException naming that ID, so no binding is built with a null field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemHlpBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Bound to the view with ID imageView41, not to an ID named image.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final ImageView ticketImage;

  @NonNull
  public final TextView ticketMessageLabel;

  @NonNull
  public final TextView titleLabel;

  private ListItemHlpBinding(@NonNull CardView root, @NonNull ImageView image,
      @NonNull ConstraintLayout infoContainer, @NonNull LinearLayout statusContainer,
      @NonNull ImageView statusIcon, @NonNull TextView statusLabel,
      @NonNull TextView subtitleLabel, @NonNull ImageView ticketImage,
      @NonNull TextView ticketMessageLabel, @NonNull TextView titleLabel) {
    this.root = root;
    this.image = image;
    this.infoContainer = infoContainer;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.subtitleLabel = subtitleLabel;
    this.ticketImage = ticketImage;
    this.ticketMessageLabel = ticketMessageLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the card itself, which bind casts to
    // CardView. Attaching then happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_hlp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHlpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break id holds the ID that was not
      // found. For example, a layout missing only statusIcon passes the first three lookups and
      // reports statusIcon.
      id = R.ViewIds.imageView41;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.ViewIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.ViewIds.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.ticketImage;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.ViewIds.ticketMessageLabel;
      TextView ticketMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketMessageLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // All nine lookups succeeded here. The root is cast to CardView, which throws
      // ClassCastException for any other root type.
      return new ListItemHlpBinding((CardView) rootView, image, infoContainer, statusContainer,
          statusIcon, statusLabel, subtitleLabel, ticketImage, ticketMessageLabel, titleLabel);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // ID as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
