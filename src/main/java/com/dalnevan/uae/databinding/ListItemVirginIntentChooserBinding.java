/*
 * Binds one list_item_virgin_intent_chooser item: a SquareLinearLayout root holding an app icon
 * ImageView and an app name TextView. bind looks up img_app_icon and then label_app_name, which
 * are exposed as appIcon and appName. The first one absent stops the lookups and is named in the
 * thrown exception.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.SquareLinearLayout;

public final class ListItemVirginIntentChooserBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  private ListItemVirginIntentChooserBinding(@NonNull SquareLinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVirginIntentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVirginIntentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_virgin_intent_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVirginIntentChooserBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed; for example, a missing name
    // label reports R.ViewIds.label_app_name.
    missingId: {
      id = R.ViewIds.img_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.ViewIds.label_app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root must be a SquareLinearLayout; any other root type throws ClassCastException here.
      return new ListItemVirginIntentChooserBinding((SquareLinearLayout) rootView, appIcon,
          appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
