/*
 * Inflates activity_quick_tips and exposes its got-it button, lamp image, scrolling main layout,
 * tips RecyclerView, title label and toolbar as final fields. inflate passes the root to bind,
 * which resolves the six children in declaration order and builds the binding only after all of
 * them are found. A missing child stops the search at once and surfaces as a NullPointerException
 * naming that child's resource; later ids are not checked. Because the fields are final, a binding
 * always refers to the views it was built with.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityQuickTipsBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final ImageView lampImage;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final RecyclerView tipsRecycler;

  @NonNull
  public final TextView titleLabel;

  /**
   * Looked up under id toolbar_actionbar, not toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityQuickTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button gotItButton,
      @NonNull ImageView lampImage, @NonNull NestedScrollView mainLayout,
      @NonNull RecyclerView tipsRecycler, @NonNull TextView titleLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.lampImage = lampImage;
    this.mainLayout = mainLayout;
    this.tipsRecycler = tipsRecycler;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_tips, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickTipsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.ViewIds.gotItButton;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.ViewIds.lampImage;
      ImageView lampImage = ViewBindings.findChildViewById(rootView, id);
      if (lampImage == null) {
        break missingId;
      }

      id = R.ViewIds.mainLayout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tipsRecycler;
      RecyclerView tipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all six lookups returned views.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityQuickTipsBinding((ConstraintLayout) rootView, gotItButton, lampImage,
          mainLayout, tipsRecycler, titleLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
