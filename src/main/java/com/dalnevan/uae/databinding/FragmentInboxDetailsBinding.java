/*
 * Gives typed access to a detail screen with a promotion image, title and description texts, a
 * progress bar and a body view of the app's RigidWebView class. The inflate overloads build the
 * tree and call bind, which resolves the five views in a fixed order. bind throws naming the first
 * missing ID; otherwise it casts the root to NestedScrollView and returns the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.RigidWebView;

public final class FragmentInboxDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final RigidWebView bodyWebView;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentInboxDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView promotionImage, @NonNull RigidWebView bodyWebView,
      @NonNull TextView descriptionLabel, @NonNull TextView titleLabel,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.promotionImage = promotionImage;
    this.bodyWebView = bodyWebView;
    this.descriptionLabel = descriptionLabel;
    this.titleLabel = titleLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used for layout params only; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_inbox_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxDetailsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // id is set before each search so the break path can name the missing view. If image_promotion
    // is absent, the block exits at once, and the other four lookups are skipped.
    missingId: {
      id = R.ViewIds.image_promotion;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_body;
      // Despite the label_body ID, the view must be a RigidWebView. Any other class throws
      // ClassCastException on this assignment rather than producing the missing-view message.
      RigidWebView bodyWebView = ViewBindings.findChildViewById(rootView, id);
      if (bodyWebView == null) {
        break missingId;
      }

      id = R.ViewIds.label_description;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all five views exist; a root that is not a NestedScrollView makes this
      // cast throw.
      return new FragmentInboxDetailsBinding((NestedScrollView) rootView, promotionImage,
          bodyWebView, descriptionLabel, titleLabel, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
