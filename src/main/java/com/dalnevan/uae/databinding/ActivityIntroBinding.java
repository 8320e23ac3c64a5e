/*
 * Holds typed references to the views of the activity_intro layout, so callers can reach them
 * without their own id lookups. Both inflate overloads build the view tree and end in bind; a tree
 * that is already inflated can be passed to bind directly. bind casts the root to RelativeLayout,
 * looks up nine child views by id in a fixed order and passes them, with the root, to the private
 * constructor, so a finished instance never holds a null view. If any lookup fails, bind throws
 * instead and names the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Instances come only from bind because the constructor is private, and every field is final and
 * set once there.
 */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * The top of the inflated tree and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Not a separate child: bind fills it from the cast root view, so it and root are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final ImageView simPackImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Stores the references as given without checking them; bind has already made sure none of them
   * is null.
   */
  private ActivityIntroBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout containerProgress, @NonNull ImageView simPackImage,
      @NonNull ImageView logoImage, @NonNull TextView loadingLabel, @NonNull TextView versionLabel,
      @NonNull RelativeLayout backgroundLayout, @NonNull FrameLayout bottomLayout,
      @NonNull FrameLayout topLayout, @NonNull ProgressBar progressLoading) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.containerProgress = containerProgress;
    this.simPackImage = simPackImage;
    this.logoImage = logoImage;
    this.loadingLabel = loadingLabel;
    this.versionLabel = versionLabel;
    this.backgroundLayout = backgroundLayout;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with no parent, so the returned root is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a RelativeLayout, before any child
    // lookup runs.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The lookups run in this order, so when several views are missing only the first one reached
    // is reported; for example, with both img_logo and label_version absent, img_logo is named.
    missingId: {
      id = R.ViewIds.container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.ViewIds.img_animating_sim_pack;
      ImageView simPackImage = ViewBindings.findChildViewById(rootView, id);
      if (simPackImage == null) {
        break missingId;
      }

      id = R.ViewIds.img_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_loading;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_version;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_background;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layoutBottom;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layoutTop;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.ViewIds.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned a view; both root arguments are the same
      // rootView object.
      return new ActivityIntroBinding((RelativeLayout) rootView, rootLayout, containerProgress,
          simPackImage, logoImage, loadingLabel, versionLabel, backgroundLayout, bottomLayout,
          topLayout, progressLoading);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
