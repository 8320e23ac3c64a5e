/*
 * Wraps the show-case layout: a done button and three text labels under a LinearLayout root.
 * inflate builds the tree from R.layout.view_show_case and passes it to bind. bind finds the four
 * children by id and builds the binding, or throws naming the first id it could not find. A
 * returned binding therefore has all four fields set.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewShowCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleDescriptionLabel;

  /**
   * Only bind calls this. Three of the parameters are TextView, so their order must match the
   * arguments in bind, or labels would be stored under the wrong field names.
   */
  private ViewShowCaseBinding(@NonNull LinearLayout rootLayout, @NonNull Button doneButton,
      @NonNull TextView descriptionLabel, @NonNull TextView titleLabel,
      @NonNull TextView titleDescriptionLabel) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.descriptionLabel = descriptionLabel;
    this.titleLabel = titleLabel;
    this.titleDescriptionLabel = titleDescriptionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewShowCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflation rather than inside the inflater. That way
   * the returned root is always the layout's own view. parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ViewShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_show_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up button_done, label_description, label_title and label_title_description in that
   * order. If, for example, both label_title entries were absent, label_title would be reported
   * because it comes first. A root that is not a LinearLayout fails at the cast.
   */
  @NonNull
  public static ViewShowCaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.ViewIds.button_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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

      id = R.ViewIds.label_title_description;
      TextView titleDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionLabel == null) {
        break missingId;
      }

      return new ViewShowCaseBinding((LinearLayout) rootView, doneButton, descriptionLabel,
          titleLabel, titleDescriptionLabel);
    }
    // getResourceName turns the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
