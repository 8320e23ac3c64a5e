/*
 * Binds the paused-plan home card. inflate builds the viewholder_home_user_packs_paused layout and
 * passes its root to bind, which finds the month-plan label and the paused packs view by ID and
 * wraps them with the CardView root. If either ID is absent, bind throws instead of returning, so
 * a returned binding never holds a null view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksPausedHomeView;

public final class ViewholderHomeUserPacksPausedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView monthPlanLabel;

  @NonNull
  public final UserPacksPausedHomeView packsView;

  private ViewholderHomeUserPacksPausedBinding(@NonNull CardView rootView,
      @NonNull TextView monthPlanLabel, @NonNull UserPacksPausedHomeView packsView) {
    this.rootView = rootView;
    this.monthPlanLabel = monthPlanLabel;
    this.packsView = packsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeUserPacksPausedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeUserPacksPausedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // when attachToParent is true the root is then added explicitly, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewholder_home_user_packs_paused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeUserPacksPausedBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the order shown, so when both views are absent the error names
    // label_this_month_plan, the first one checked.
    missingId: {
      id = R.ViewId.label_this_month_plan;
      TextView monthPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthPlanLabel == null) {
        break missingId;
      }

      id = R.ViewId.view_packs;
      UserPacksPausedHomeView packsView = ViewBindings.findChildViewById(rootView, id);
      if (packsView == null) {
        break missingId;
      }

      return new ViewholderHomeUserPacksPausedBinding((CardView) rootView, monthPlanLabel, packsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
