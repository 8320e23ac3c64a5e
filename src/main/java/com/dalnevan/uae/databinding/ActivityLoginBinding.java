/*
 * Binds the activity_login layout, whose root is a FrameLayout, to typed fields for eight child
 * views: a container, the two continueWithBELMETRA layouts, an image, an inner LinearLayout, a
 * StatusBarSpacer, a title label and a toolbar. inflate creates the tree and passes it to bind.
 * bind looks the children up in the order the fields are declared and builds an instance only if
 * every one is found. Otherwise it throws with the name of the first missing id. Several fields
 * read ids with other names, such as imageView41, textView59 and toolbar_actionbar.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The FrameLayout that getRoot returns; it is not the public rootView field, which holds a child
   * LinearLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout continueWithBELMETRAButton;

  @NonNull
  public final ConstraintLayout continueWithBELMETRAContainer;

  @NonNull
  public final ImageView image;

  /**
   * Found through the id root_view; despite its name, it is not what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarSpacer statusSpacer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each reference unchecked; bind passes only views it has found.
   */
  private ActivityLoginBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ConstraintLayout continueWithBELMETRAButton,
      @NonNull ConstraintLayout continueWithBELMETRAContainer, @NonNull ImageView image,
      @NonNull LinearLayout rootView, @NonNull StatusBarSpacer statusSpacer,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.continueWithBELMETRAButton = continueWithBELMETRAButton;
    this.continueWithBELMETRAContainer = continueWithBELMETRAContainer;
    this.image = image;
    this.rootView = rootView;
    this.statusSpacer = statusSpacer;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.continueWithBELMETRAButton;
      ConstraintLayout continueWithBELMETRAButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBELMETRAButton == null) {
        break missingId;
      }

      id = R.ViewIds.continueWithBELMETRAContainer;
      ConstraintLayout continueWithBELMETRAContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBELMETRAContainer == null) {
        break missingId;
      }

      // The image field takes the view with id imageView41.
      id = R.ViewIds.imageView41;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.root_view;
      // The local is called rootViewLayout because the parameter already uses the name rootView;
      // it becomes the rootView field.
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.ViewIds.status_spacer;
      StatusBarSpacer statusSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusSpacer == null) {
        break missingId;
      }

      // The titleLabel field takes the view with id textView59.
      id = R.ViewIds.textView59;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all eight lookups have succeeded.
      return new ActivityLoginBinding((FrameLayout) rootView, container,
          continueWithBELMETRAButton, continueWithBELMETRAContainer, image, rootViewLayout,
          statusSpacer, titleLabel, toolbar);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
