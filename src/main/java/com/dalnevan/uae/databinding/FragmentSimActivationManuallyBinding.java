/*
 * Gives typed access to the views of the fragment_sim_activation_manually layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and delegate to bind. bind resolves the
 * eight required children in a fixed order and builds the binding only when none is missing.
 * Otherwise it throws with the resource name of the first absent view. After construction the
 * binding holds only final references and no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSimActivationManuallyBinding implements ViewBinding {
  /**
   * Declared as LinearLayout so getRoot can return the concrete root type without a cast at the
   * call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleView;

  @NonNull
  public final MaterialEditText editSimNumber;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoPopupLabel;

  @NonNull
  public final ImageView scanButton;

  @NonNull
  public final VirginButton scanCodeButton;

  @NonNull
  public final Toolbar toolbarActionbar;

  private FragmentSimActivationManuallyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bubbleView, @NonNull MaterialEditText editSimNumber,
      @NonNull ImageView imageView7, @NonNull ImageView infoIcon,
      @NonNull TextView infoPopupLabel, @NonNull ImageView scanButton,
      @NonNull VirginButton scanCodeButton, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.editSimNumber = editSimNumber;
    this.imageView7 = imageView7;
    this.infoIcon = infoIcon;
    this.infoPopupLabel = infoPopupLabel;
    this.scanButton = scanButton;
    this.scanCodeButton = scanCodeButton;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimActivationManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimActivationManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below if requested, so the returned View is always
    // the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_sim_activation_manually, parent, false);
    // A true attachToParent with a null parent fails at addView; callers wanting attachment must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimActivationManuallyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, when a break jumps past the constructor call, the
    // code below still knows which view was absent.
    missingId: {
      id = R.ViewIds.bubbleView;
      ConstraintLayout bubbleView = ViewBindings.findChildViewById(rootView, R.ViewIds.bubbleView);
      if (bubbleView == null) {
        break missingId;
      }

      // The layout ID edit_sim_number backs the field editSimNumber; failure messages use the
      // resource name, not the field name.
      id = R.ViewIds.edit_sim_number;
      MaterialEditText editSimNumber = ViewBindings.findChildViewById(rootView, R.ViewIds.edit_sim_number);
      if (editSimNumber == null) {
        break missingId;
      }

      id = R.ViewIds.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.ViewIds.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.ViewIds.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, R.ViewIds.infoIcon);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.ViewIds.infoPopupLabel;
      TextView infoPopupLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.infoPopupLabel);
      if (infoPopupLabel == null) {
        break missingId;
      }

      id = R.ViewIds.scanButton;
      ImageView scanButton = ViewBindings.findChildViewById(rootView, R.ViewIds.scanButton);
      if (scanButton == null) {
        break missingId;
      }

      id = R.ViewIds.scanCodeButton;
      VirginButton scanCodeButton = ViewBindings.findChildViewById(rootView, R.ViewIds.scanCodeButton);
      if (scanCodeButton == null) {
        break missingId;
      }

      // Looked up last, so if both the toolbar and an earlier view such as scanButton are missing,
      // only scanButton is reported.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, R.ViewIds.toolbar_actionbar);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a tree whose root is not a
      // LinearLayout raises ClassCastException here.
      return new FragmentSimActivationManuallyBinding((LinearLayout) rootView, bubbleView,
          editSimNumber, imageView7, infoIcon, infoPopupLabel, scanButton, scanCodeButton,
          toolbarActionbar);
    }
    // Builds the error text from the resource name, for example "...:id/toolbar_actionbar" when
    // the toolbar lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
