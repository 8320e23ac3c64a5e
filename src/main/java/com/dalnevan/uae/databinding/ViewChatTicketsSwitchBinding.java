/*
 * Binds the view_chat_tickets_switch layout, whose root is a RelativeLayout, to a badge count
 * label, a FrameLayout indicator, a LinearLayout switch view and a title label. bind looks up
 * those four by id and throws, naming the first one missing, if any is absent. contentLayout is
 * not looked up: it is the root itself, so contentLayout and getRoot return the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewChatTicketsSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeCountLabel;

  @NonNull
  public final FrameLayout indicatorView;

  /**
   * Holds the root, not a child, so changes to it apply to the whole layout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout switchView;

  @NonNull
  public final TextView titleLabel;

  private ViewChatTicketsSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeCountLabel, @NonNull FrameLayout indicatorView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout switchView,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.badgeCountLabel = badgeCountLabel;
    this.indicatorView = indicatorView;
    this.contentLayout = contentLayout;
    this.switchView = switchView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTicketsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ViewChatTicketsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_tickets_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTicketsSwitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // id is set before each search so a break leaves the missing view's id for the error
      // message.
      id = R.ViewIds.hlp_badge_count;
      TextView badgeCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.indicator;
      FrameLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by a cast instead; id
      // is not updated because this step cannot yield null, only a ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.ViewIds.switchView;
      LinearLayout switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The second cast yields the same reference already held in contentLayout.
      return new ViewChatTicketsSwitchBinding((RelativeLayout) rootView, badgeCountLabel,
          indicatorView, contentLayout, switchView, titleLabel);
    }
    // getResourceName converts the id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
