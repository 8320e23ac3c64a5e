/*
 * Wraps the layout_contact_us_card tree, a CardView holding an arrow icon, an option icon, a
 * notification badge, a subtitle and a title. inflate inflates without attaching, adds the root to
 * the parent only on request, and hands the tree to bind. bind looks up the five child ids in a
 * fixed order and stops at the first that is missing, throwing a NullPointerException with that
 * resource name. The card field is the root view itself, so getRoot and card return the same
 * CardView.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Each field is final and non-null once constructed, since bind rejects any missing child before
 * calling the constructor.
 */
public final class LayoutContactUsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView contactOptionArrow;

  @NonNull
  public final AppCompatImageView contactOptionIcon;

  @NonNull
  public final TextView contactOptionNotificationBadge;

  @NonNull
  public final TextView contactOptionSubtitle;

  @NonNull
  public final TextView contactOptionTitle;

  /**
   * Same object as rootView, exposed as a public field so callers can style the card directly.
   */
  @NonNull
  public final CardView card;

  /**
   * Private, so only bind constructs instances, after every required child has been found.
   */
  private LayoutContactUsCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView contactOptionArrow, @NonNull AppCompatImageView contactOptionIcon,
      @NonNull TextView contactOptionNotificationBadge, @NonNull TextView contactOptionSubtitle,
      @NonNull TextView contactOptionTitle, @NonNull CardView card) {
    this.rootView = rootView;
    this.contactOptionArrow = contactOptionArrow;
    this.contactOptionIcon = contactOptionIcon;
    this.contactOptionNotificationBadge = contactOptionNotificationBadge;
    this.contactOptionSubtitle = contactOptionSubtitle;
    this.contactOptionTitle = contactOptionTitle;
    this.card = card;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactUsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactUsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the card the parent's layout params without attaching it
    // yet. The explicit addView attaches it when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_contact_us_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactUsCardBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if both the icon and the subtitle were
      // missing, only the icon's id would be reported, because the search stops at the first null.
      id = R.id.contactOptionArrow;
      AppCompatImageView contactOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionArrow == null) {
        // Skips the remaining lookups and the constructor, landing on the error path after the
        // block.
        break missingId;
      }

      id = R.id.contactOptionIcon;
      AppCompatImageView contactOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionIcon == null) {
        break missingId;
      }

      id = R.id.contactOptionNotificationBadge;
      TextView contactOptionNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionNotificationBadge == null) {
        break missingId;
      }

      id = R.id.contactOptionSubtitle;
      TextView contactOptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.contactOptionTitle;
      TextView contactOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionTitle == null) {
        break missingId;
      }

      // Not looked up, because the card is the root itself. The cast throws ClassCastException if
      // the layout's root is not a CardView.
      CardView card = (CardView) rootView;

      // rootView is passed twice, as the root and as card, so both fields hold the same view.
      return new LayoutContactUsCardBinding((CardView) rootView, contactOptionArrow,
          contactOptionIcon, contactOptionNotificationBadge, contactOptionSubtitle,
          contactOptionTitle, card);
    }
    // Reached only after a lookup returned null. getResourceName turns the numeric id into its
    // resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
