/*
 * Binds the SIM-choice layout to typed fields: a help image, two clickable LinearLayouts, several
 * labels, an info bubble container, an image and a plain View. inflate creates the tree and passes
 * it to bind. bind looks up the ten views in a fixed order and constructs the binding only when
 * all ten are non-null. The first missing view ends binding with a NullPointerException naming its
 * resource, and the root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Field types follow the layout, not the names: btnHelp is an ImageView and both btnIHave fields
 * are LinearLayouts, so their click handling is whatever those views support.
 */
public final class FragmentSignUpActivationTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, not a Button, despite the btn prefix.
   */
  @NonNull
  public final ImageView btnHelp;

  /**
   * btnIHaveNoSim and btnIHaveSim are LinearLayout containers bound from btn_i_have_no_sim and
   * btn_i_have_sim.
   */
  @NonNull
  public final LinearLayout btnIHaveNoSim;

  @NonNull
  public final LinearLayout btnIHaveSim;

  @NonNull
  public final TextView doYouHaveSimLabel;

  @NonNull
  public final ImageView imageView5;

  /**
   * Bound from label_i_dont_have_sim; the field spells it IDont.
   */
  @NonNull
  public final TextView labelIDontHaveSim;

  @NonNull
  public final TextView labelIHaveSim;

  @NonNull
  public final TextView labelInfoBubble;

  @NonNull
  public final LinearLayout layoutInfoBubble;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view3;

  /**
   * Private; bind reaches it only after each of the ten lookups succeeds.
   */
  private FragmentSignUpActivationTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHelp, @NonNull LinearLayout btnIHaveNoSim,
      @NonNull LinearLayout btnIHaveSim, @NonNull TextView doYouHaveSimLabel,
      @NonNull ImageView imageView5, @NonNull TextView labelIDontHaveSim,
      @NonNull TextView labelIHaveSim, @NonNull TextView labelInfoBubble,
      @NonNull LinearLayout layoutInfoBubble, @NonNull View view3) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.btnIHaveNoSim = btnIHaveNoSim;
    this.btnIHaveSim = btnIHaveSim;
    this.doYouHaveSimLabel = doYouHaveSimLabel;
    this.imageView5 = imageView5;
    this.labelIDontHaveSim = labelIDontHaveSim;
    this.labelIHaveSim = labelIHaveSim;
    this.labelInfoBubble = labelInfoBubble;
    this.layoutInfoBubble = layoutInfoBubble;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpActivationTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpActivationTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to the addView call below, so the view is added at most
    // once while parent can still supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_sign_up_activation_type_selection, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpActivationTypeSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null wins. If both btn_help and view3 were
      // missing, the message would name btn_help.
      id = R.ViewIds.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.ViewIds.btn_i_have_no_sim;
      LinearLayout btnIHaveNoSim = ViewBindings.findChildViewById(rootView, id);
      if (btnIHaveNoSim == null) {
        break missingId;
      }

      id = R.ViewIds.btn_i_have_sim;
      LinearLayout btnIHaveSim = ViewBindings.findChildViewById(rootView, id);
      if (btnIHaveSim == null) {
        break missingId;
      }

      id = R.ViewIds.doYouHaveSimLabel;
      TextView doYouHaveSimLabel = ViewBindings.findChildViewById(rootView, id);
      if (doYouHaveSimLabel == null) {
        break missingId;
      }

      id = R.ViewIds.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.ViewIds.label_i_dont_have_sim;
      TextView labelIDontHaveSim = ViewBindings.findChildViewById(rootView, id);
      if (labelIDontHaveSim == null) {
        break missingId;
      }

      id = R.ViewIds.label_i_have_sim;
      TextView labelIHaveSim = ViewBindings.findChildViewById(rootView, id);
      if (labelIHaveSim == null) {
        break missingId;
      }

      id = R.ViewIds.label_info_bubble;
      TextView labelInfoBubble = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoBubble == null) {
        break missingId;
      }

      id = R.ViewIds.layout_info_bubble;
      LinearLayout layoutInfoBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoBubble == null) {
        break missingId;
      }

      // view3 is searched last, so it is reported only when the nine earlier views were all found.
      id = R.ViewIds.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSignUpActivationTypeSelectionBinding((ConstraintLayout) rootView, btnHelp,
          btnIHaveNoSim, btnIHaveSim, doYouHaveSimLabel, imageView5, labelIDontHaveSim,
          labelIHaveSim, labelInfoBubble, layoutInfoBubble, view3);
    }
    // id still holds the id of the failed lookup, and getResources turns it into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
