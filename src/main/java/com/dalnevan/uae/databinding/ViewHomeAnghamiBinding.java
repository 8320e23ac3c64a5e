/*
 * Binds the view_home_anghami layout: a CardView root and one AnghamiHomeWidgetView found by id.
 * inflate builds the root unattached, adds it to the parent when asked, and calls bind. If the
 * widget is not found, bind throws a NullPointerException naming the missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AnghamiHomeWidgetView;

public final class ViewHomeAnghamiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AnghamiHomeWidgetView viewAnghami;

  private ViewHomeAnghamiBinding(@NonNull CardView rootView,
      @NonNull AnghamiHomeWidgetView viewAnghami) {
    this.rootView = rootView;
    this.viewAnghami = viewAnghami;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeAnghamiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAnghamiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_home_anghami, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeAnghamiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewId.view_anghami;
      // The local's declared type is the cast target, so the view with this id must be an
      // AnghamiHomeWidgetView or the cast throws ClassCastException.
      AnghamiHomeWidgetView viewAnghami = ViewBindings.findChildViewById(rootView, id);
      if (viewAnghami == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ViewHomeAnghamiBinding((CardView) rootView, viewAnghami);
    }
    // id still holds view_anghami, the only id tried, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
