/*
 * Inflates the new-email layout and keeps typed references to its ScrollView root and eight child
 * views. Both inflate overloads end in bind, which looks up each child by ID in a fixed order and
 * passes all of them to the private constructor, so each public field is set once and is never
 * null. If any lookup fails, bind throws a NullPointerException naming the first missing ID, and
 * the IDs after it are not checked.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class ActivityEnterNewEmailBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ScrollView, so binding a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout defaultViewsContainer;

  @NonNull
  public final MaterialEditText emailEditText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEnterNewEmailBinding(@NonNull ScrollView rootView, @NonNull Button cancelButton,
      @NonNull Button submitButton, @NonNull LinearLayout defaultViewsContainer,
      @NonNull MaterialEditText emailEditText, @NonNull ImageView icon,
      @NonNull TextView descriptionLabel, @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.defaultViewsContainer = defaultViewsContainer;
    this.emailEditText = emailEditText;
    this.icon = icon;
    this.descriptionLabel = descriptionLabel;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but parent is still passed so the root's layout params are built
    // from it. Attaching by hand below keeps the returned view the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_enter_new_email, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterNewEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. For
    // example, if btn_submit is absent, id stays R.ViewIds.btn_submit and the message names that
    // resource.
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_default_views;
      LinearLayout defaultViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultViewsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.edit_email;
      MaterialEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEnterNewEmailBinding((ScrollView) rootView, cancelButton, submitButton,
          defaultViewsContainer, emailEditText, icon, descriptionLabel, titleLabel, toolbar);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
