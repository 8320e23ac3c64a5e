/*
 * Binds the view_custom_text_view layout: a FrameLayout root and one TextView found by id. inflate
 * creates the root unattached, adds it to the parent when asked, and passes it to bind. If the
 * TextView is missing, bind throws a NullPointerException naming its id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewCustomTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelLetter;

  private ViewCustomTextViewBinding(@NonNull FrameLayout rootView, @NonNull TextView labelLetter) {
    this.rootView = rootView;
    this.labelLetter = labelLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching happens by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTextViewBinding bind(@NonNull View rootView) {
    // Set before the lookup so that the message after a break names the label_letter id.
    int id;
    missingId: {
      id = R.ViewId.label_letter;
      TextView labelLetter = ViewBindings.findChildViewById(rootView, id);
      if (labelLetter == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewCustomTextViewBinding((FrameLayout) rootView, labelLetter);
    }
    // Reached only after the break above; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
