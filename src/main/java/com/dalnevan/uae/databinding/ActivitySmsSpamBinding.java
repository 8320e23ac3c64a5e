/*
 * Binds the SMS spam screen's ConstraintLayout root to typed fields for a content layout, a
 * RecyclerView list, an overlay view and the toolbar. The inflate overloads load the layout and
 * pass the root to bind, which resolves the four ids in order and constructs the binding only when
 * all are present. A missing child makes bind throw NullPointerException naming the first absent
 * id, so callers never see a binding with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivitySmsSpamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the id it is bound to: bind looks it up under linearLayout4, so
   * that id, not contentLayout, must exist in the layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as plain View, so any widget under the overlay id passes bind without a cast failure.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivitySmsSpamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView list, @NonNull View overlay,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.list = list;
    this.overlay = overlay;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsSpamBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: null parent and false, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsSpamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sms_spam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsSpamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is linearLayout4, list, overlay, toolbar_actionbar; the first id missing in this
      // order is the one reported.
      id = R.ViewIds.linearLayout4;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Root cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than a missing-view error.
      return new ActivitySmsSpamBinding((ConstraintLayout) rootView, contentLayout, list, overlay,
          toolbarActionbar);
    }
    // The stored id becomes a package:id/entry name, e.g. a message ending in id/linearLayout4
    // when the content layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
