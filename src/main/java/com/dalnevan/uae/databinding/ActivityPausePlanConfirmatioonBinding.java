/*
 * Binds the activity_pause_plan_confirmatioon layout: a ConstraintLayout root holding a confirm
 * button, a description label, a main image and a toolbar. inflate builds the tree and passes its
 * root to bind, which looks up the four children by id in field order and constructs the binding
 * only when all are found. The first absent id ends the lookup and is reported by resource name in
 * a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Instances exist only through bind, whose private constructor receives already-checked, non-null
 * views.
 */
public final class ActivityPausePlanConfirmatioonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityPausePlanConfirmatioonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView descLabel, @NonNull ImageView mainImage,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descLabel = descLabel;
    this.mainImage = mainImage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPausePlanConfirmatioonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPausePlanConfirmatioonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; parent, if given, only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.activity_pause_plan_confirmatioon, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPausePlanConfirmatioonBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any lookup skips the return and falls through to the error path with id naming
    // that view.
    missingId: {
      id = R.ViewIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.ViewIds.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // This id uses underscores while the other three are camelCase; each lookup uses the name
      // exactly as it is declared.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every lookup, so a root of another type throws
      // ClassCastException here.
      return new ActivityPausePlanConfirmatioonBinding((ConstraintLayout) rootView, confirmButton,
          descLabel, mainImage, toolbarActionbar);
    }
    // getResourceName converts the last id tried into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
