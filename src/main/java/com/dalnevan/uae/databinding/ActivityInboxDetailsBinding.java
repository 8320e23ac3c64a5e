/*
 * Binds the inbox message details screen. Its root is a NestedScrollView holding an image, a web
 * view body, two text labels, a progress bar and a toolbar. inflate loads the layout and hands the
 * root to bind. bind looks up the six children in turn and either builds the binding or throws,
 * naming the first view it could not find. All fields are final and set once by the private
 * constructor, so a returned binding has every view present.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.RigidWebView;

public final class ActivityInboxDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imagePromotion;

  /**
   * Typed as RigidWebView, not TextView. Content for it goes through the web view type, and the
   * label_body lookup must find a view of that type.
   */
  @NonNull
  public final RigidWebView labelBody;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private, so bindings come only from bind or from inflate, which calls bind. That path
   * guarantees every argument was found.
   */
  private ActivityInboxDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imagePromotion, @NonNull RigidWebView labelBody,
      @NonNull TextView labelDescription, @NonNull TextView labelTitle,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.imagePromotion = imagePromotion;
    this.labelBody = labelBody;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
    this.progressBar = progressBar;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds the returned root to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_inbox_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for reporting. If both image_promotion and progress_bar are absent, the
      // message names image_promotion, because the first null exits the block.
      id = R.ViewIds.image_promotion;
      ImageView imagePromotion = ViewBindings.findChildViewById(rootView, id);
      if (imagePromotion == null) {
        break missingId;
      }

      id = R.ViewIds.label_body;
      RigidWebView labelBody = ViewBindings.findChildViewById(rootView, id);
      if (labelBody == null) {
        break missingId;
      }

      id = R.ViewIds.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The progress bar is required like the other children. A layout without it fails bind even
      // though the text views are present.
      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here; any other root type throws ClassCastException.
      return new ActivityInboxDetailsBinding((NestedScrollView) rootView, imagePromotion, labelBody,
          labelDescription, labelTitle, progressBar, toolbarActionbar);
    }
    // id still holds the ID of the lookup that returned null. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
