/*
 * Holds direct references to the children of list_item_ticket, a CardView row with an agent image,
 * agent name, last message, last update, unread count and product image. Callers get an instance
 * from inflate, which inflates detached and attaches by hand if asked, or from bind on a view that
 * is already inflated. bind checks each required child in a fixed order and throws with the
 * resource name of the first one absent, so a constructed binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

public final class ListItemTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PorterShapeImageView agentProfileImage;

  @NonNull
  public final TextView agentNameLabel;

  @NonNull
  public final TextView lastMessageLabel;

  @NonNull
  public final TextView lastUpdateLabel;

  @NonNull
  public final TextView unreadCountLabel;

  @NonNull
  public final ImageView productTypeImage;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final ConstraintLayout ticketContainer;

  private ListItemTicketBinding(@NonNull CardView rootView,
      @NonNull PorterShapeImageView agentProfileImage, @NonNull TextView agentNameLabel,
      @NonNull TextView lastMessageLabel, @NonNull TextView lastUpdateLabel,
      @NonNull TextView unreadCountLabel, @NonNull ImageView productTypeImage,
      @NonNull RelativeLayout rowLayout, @NonNull ConstraintLayout ticketContainer) {
    this.rootView = rootView;
    this.agentProfileImage = agentProfileImage;
    this.agentNameLabel = agentNameLabel;
    this.lastMessageLabel = lastMessageLabel;
    this.lastUpdateLabel = lastUpdateLabel;
    this.unreadCountLabel = unreadCountLabel;
    this.productTypeImage = productTypeImage;
    this.rowLayout = rowLayout;
    this.ticketContainer = ticketContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the row gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view separately lets the parent supply
    // layout params while the method still returns the row rather than the parent. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.list_item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The check order decides which ID is reported when several are absent: img_agent_profile is
      // tested first and ticketContainer last.
      id = R.ViewIds.img_agent_profile;
      PorterShapeImageView agentProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (agentProfileImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_agent_name;
      TextView agentNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (agentNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_message;
      TextView lastMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_update;
      TextView lastUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_unread_count;
      TextView unreadCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.productTypeImage;
      ImageView productTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (productTypeImage == null) {
        break missingId;
      }

      id = R.ViewIds.relativeLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ticketContainer;
      ConstraintLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ListItemTicketBinding((CardView) rootView, agentProfileImage, agentNameLabel,
          lastMessageLabel, lastUpdateLabel, unreadCountLabel, productTypeImage, rowLayout,
          ticketContainer);
    }
    // Reached only through a break, when id still holds the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
