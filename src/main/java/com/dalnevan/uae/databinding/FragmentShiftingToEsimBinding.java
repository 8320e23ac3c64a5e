/*
 * Binds the fragment_shifting_to_esim layout to typed fields: three buttons, three checkboxes, two
 * RelativeLayout containers, an image and two labels. inflate creates the view tree and hands it
 * to bind. bind looks up all eleven views in a fixed order and builds the binding only when every
 * one is present. The first missing view ends binding with a NullPointerException that names its
 * resource. The root itself must be a RelativeLayout, because bind casts it before storing it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Holds direct references to the views, so callers reach them through fields instead of searching
 * the tree on each access.
 */
public final class FragmentShiftingToEsimBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnMoveEsimToNewDevice;

  @NonNull
  public final Button btnTransformToPhysicalSim;

  /**
   * check1, check2 and check3 come from the ids check_1, check_2 and check_3, in that order.
   */
  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final CheckBox check3;

  /**
   * These two containers are separate RelativeLayouts found by id under the root, distinct from
   * the root view even though they share its type.
   */
  @NonNull
  public final RelativeLayout containerShiftingFromEsim;

  @NonNull
  public final RelativeLayout containerShiftingToEsim;

  @NonNull
  public final ImageView imgMoveTo;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelTitle;

  /**
   * Private; bind calls it only after all eleven lookups return non-null views.
   */
  private FragmentShiftingToEsimBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnMoveEsimToNewDevice,
      @NonNull Button btnTransformToPhysicalSim, @NonNull CheckBox check1, @NonNull CheckBox check2,
      @NonNull CheckBox check3, @NonNull RelativeLayout containerShiftingFromEsim,
      @NonNull RelativeLayout containerShiftingToEsim, @NonNull ImageView imgMoveTo,
      @NonNull TextView labelDesc, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnMoveEsimToNewDevice = btnMoveEsimToNewDevice;
    this.btnTransformToPhysicalSim = btnTransformToPhysicalSim;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.containerShiftingFromEsim = containerShiftingFromEsim;
    this.containerShiftingToEsim = containerShiftingToEsim;
    this.imgMoveTo = imgMoveTo;
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentShiftingToEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftingToEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. Attachment is done by hand
    // below, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_shifting_to_esim, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftingToEsimBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null. If btn_continue and check_2
      // were both absent, only btn_continue would be reported.
      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btn_move_esim_to_new_device;
      Button btnMoveEsimToNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveEsimToNewDevice == null) {
        break missingId;
      }

      id = R.ViewIds.btn_transform_to_physical_sim;
      Button btnTransformToPhysicalSim = ViewBindings.findChildViewById(rootView, id);
      if (btnTransformToPhysicalSim == null) {
        break missingId;
      }

      id = R.ViewIds.check_1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.ViewIds.check_2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.ViewIds.check_3;
      CheckBox check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.ViewIds.container_shifting_from_esim;
      RelativeLayout containerShiftingFromEsim = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftingFromEsim == null) {
        break missingId;
      }

      id = R.ViewIds.container_shifting_to_esim;
      RelativeLayout containerShiftingToEsim = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftingToEsim == null) {
        break missingId;
      }

      id = R.ViewIds.img_move_to;
      ImageView imgMoveTo = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveTo == null) {
        break missingId;
      }

      id = R.ViewIds.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout, even when every
      // child view was found.
      return new FragmentShiftingToEsimBinding((RelativeLayout) rootView, btnContinue,
          btnMoveEsimToNewDevice, btnTransformToPhysicalSim, check1, check2, check3,
          containerShiftingFromEsim, containerShiftingToEsim, imgMoveTo, labelDesc, labelTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
