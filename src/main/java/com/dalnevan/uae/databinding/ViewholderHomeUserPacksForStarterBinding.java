/*
 * Binds the starter-plan home card. inflate builds the view tree from
 * viewholder_home_user_packs_for_starter and passes its root to bind. bind finds the update
 * button, the title, the termination alert include and the packs view by ID, and wraps them in one
 * holder rooted at a CardView. bind throws at the first ID it cannot find, so it never returns a
 * partly filled binding.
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
import com.dalnevan.uae.view.UserPacksStarterHomeView;
import com.dalnevan.uae.view.VirginButton;

public final class ViewholderHomeUserPacksForStarterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VirginButton updatePlanButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * This is a nested binding, not a view; the alert's own child views are reached through it.
   */
  @NonNull
  public final ViewCardTerminationAlertBinding terminationAlertBinding;

  @NonNull
  public final UserPacksStarterHomeView packsView;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ViewholderHomeUserPacksForStarterBinding(@NonNull CardView rootView,
      @NonNull VirginButton updatePlanButton, @NonNull TextView titleLabel,
      @NonNull ViewCardTerminationAlertBinding terminationAlertBinding,
      @NonNull UserPacksStarterHomeView packsView) {
    this.rootView = rootView;
    this.updatePlanButton = updatePlanButton;
    this.titleLabel = titleLabel;
    this.terminationAlertBinding = terminationAlertBinding;
    this.packsView = packsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeUserPacksForStarterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater so the root gets layout params from it, but the root is
   * attached here by hand; with attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ViewholderHomeUserPacksForStarterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_home_user_packs_for_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeUserPacksForStarterBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // A lookup that returns null breaks out of this labelled block with id still set to that
    // view's ID. For example, if the button is found but label_title is not, the error names
    // label_title and the later lookups never run.
    missingId: {
      id = R.ViewId.btn_update_plan;
      VirginButton updatePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePlanButton == null) {
        break missingId;
      }

      id = R.ViewId.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewId.layout_termination_alert;
      View layoutTerminationAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminationAlert == null) {
        break missingId;
      }
      ViewCardTerminationAlertBinding terminationAlertBinding = ViewCardTerminationAlertBinding.bind(layoutTerminationAlert);

      id = R.ViewId.view_packs;
      UserPacksStarterHomeView packsView = ViewBindings.findChildViewById(rootView, id);
      if (packsView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root class throws
      // ClassCastException here.
      return new ViewholderHomeUserPacksForStarterBinding((CardView) rootView, updatePlanButton,
          titleLabel, terminationAlertBinding, packsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
