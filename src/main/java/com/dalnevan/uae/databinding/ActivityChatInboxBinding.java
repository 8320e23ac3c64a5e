/*
 * Binds the chat inbox layout to typed fields for a ConstraintLayout, a ChatTicketsSwitch, a
 * toolbar and a ViewPager under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up the four views in order and throws a NullPointerException naming the first missing ID,
 * or else builds the binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ChatTicketsSwitch;

public final class ActivityChatInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Comes from an ID lookup rather than from the root view, so it is a separate field from the
   * private root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootViewLayout;

  /**
   * A custom view type found with the same generic lookup; a view with this ID but a different
   * class fails the cast.
   */
  @NonNull
  public final ChatTicketsSwitch ticketsSwitch;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityChatInboxBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout rootViewLayout, @NonNull ChatTicketsSwitch ticketsSwitch,
      @NonNull Toolbar toolbarActionbar, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.rootViewLayout = rootViewLayout;
    this.ticketsSwitch = ticketsSwitch;
    this.toolbarActionbar = toolbarActionbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChatInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; attaching happens before bind, so a
    // failed lookup still leaves the root in the parent.
    View root = inflater.inflate(R.layout.activity_chat_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatInboxBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: with rootView, ticketsSwitch and toolbar_actionbar present but viewPager absent, id
    // ends as R.ViewIds.viewPager and the exception names it.
    missingId: {
      id = R.ViewIds.rootView;
      ConstraintLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ticketsSwitch;
      ChatTicketsSwitch ticketsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all four views exist; the root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityChatInboxBinding((LinearLayout) rootView, rootViewLayout, ticketsSwitch,
          toolbarActionbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
