/*
 * Binds the view_virgin_progrss layout, a LinearLayout root with an image and a label inside it.
 * bind finds the two children, throwing with the name of the first one missing. It stores the root
 * twice: as rootView for getRoot and as progressLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewVirginProgrssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView progressLabel;

  private ViewVirginProgrssBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progressLayout, @NonNull ImageView progressImage,
      @NonNull TextView progressLabel) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.progressImage = progressImage;
    this.progressLabel = progressLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirginProgrssBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes do not become LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirginProgrssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.view_virgin_progrss, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirginProgrssBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_progress is checked before label_progress, so if both are missing the message names
      // image_progress.
      id = R.id.image_progress;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.label_progress;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      // The cast happens only after both children are found. If a child is missing, the
      // NullPointerException is thrown before a wrong root type could raise ClassCastException.
      LinearLayout progressLayout = (LinearLayout) rootView;

      return new ViewVirginProgrssBinding((LinearLayout) rootView, progressLayout, progressImage,
          progressLabel);
    }
    // The message carries the resource name of the missing child, not its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
