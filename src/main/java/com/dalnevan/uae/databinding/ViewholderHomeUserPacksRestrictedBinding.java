/*
 * Binds the restricted-account home card. inflate builds viewholder_home_user_packs_restricted,
 * and bind collects seven child views by ID into one holder rooted at a CardView: the update-ID
 * button, the alert image, three labels, the alert layout and the restricted packs view. bind
 * checks the IDs one at a time and throws on the first absent one. Callers therefore get either
 * every field set or an exception naming the missing view.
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
import com.dalnevan.uae.view.UserPacksRestrictedHomeView;
import com.dalnevan.uae.view.VirginButton;

public final class ViewholderHomeUserPacksRestrictedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VirginButton updateIdButton;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView cardTitleLabel;

  /**
   * Found by label_title, and kept separate from cardTitleLabel, which comes from
   * label_card_title.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RelativeLayout alertLayout;

  @NonNull
  public final UserPacksRestrictedHomeView packsView;

  private ViewholderHomeUserPacksRestrictedBinding(@NonNull CardView rootView,
      @NonNull VirginButton updateIdButton, @NonNull ImageView alertImage,
      @NonNull TextView bodyLabel, @NonNull TextView cardTitleLabel, @NonNull TextView titleLabel,
      @NonNull RelativeLayout alertLayout, @NonNull UserPacksRestrictedHomeView packsView) {
    this.rootView = rootView;
    this.updateIdButton = updateIdButton;
    this.alertImage = alertImage;
    this.bodyLabel = bodyLabel;
    this.cardTitleLabel = cardTitleLabel;
    this.titleLabel = titleLabel;
    this.alertLayout = alertLayout;
    this.packsView = packsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeUserPacksRestrictedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeUserPacksRestrictedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by hand after
    // inflation.
    View root = inflater.inflate(R.layout.viewholder_home_user_packs_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeUserPacksRestrictedBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // The seven lookups run top to bottom. If label_card_body and layout_alert are both absent, id
    // holds label_card_body when the block is left, so only that view is reported.
    missingId: {
      id = R.ViewId.btn_update_my_id;
      VirginButton updateIdButton = ViewBindings.findChildViewById(rootView, id);
      if (updateIdButton == null) {
        break missingId;
      }

      id = R.ViewId.img_alert;
      // Assigning the generic result to a typed local casts the found view, so a layout view of
      // another class fails with ClassCastException rather than with the missing-view error.
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.ViewId.label_card_body;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewId.label_card_title;
      TextView cardTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleLabel == null) {
        break missingId;
      }

      id = R.ViewId.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewId.layout_alert;
      RelativeLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.ViewId.view_packs;
      UserPacksRestrictedHomeView packsView = ViewBindings.findChildViewById(rootView, id);
      if (packsView == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded; the root itself must be a
      // CardView for this cast.
      return new ViewholderHomeUserPacksRestrictedBinding((CardView) rootView, updateIdButton,
          alertImage, bodyLabel, cardTitleLabel, titleLabel, alertLayout, packsView);
    }
    // getResourceName turns the saved int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
