/*
 * Turns the inflated fragment_number_booking_transfer_confirmation layout into one object whose
 * typed fields point at its views. Either inflate overload inflates the layout and passes the root
 * to bind. bind can also be called on a root the caller inflated. bind looks up twelve child views
 * by ID in a fixed order and builds the holder only if every one is found. The first absent view
 * stops binding with a NullPointerException that names its ID, and getRoot returns the
 * RelativeLayout the holder wraps.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNumberBookingTransferConfirmationBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root. bind casts the given view to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and were each non-null when bind checked them, so callers can
   * use them without null checks for the life of the holder.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final RelativeLayout agreeContainer;

  @NonNull
  public final FrameLayout agreeCheckboxContainer;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final TextView agreeLabel;

  @NonNull
  public final TextView attentionLabel;

  @NonNull
  public final TextView mnpConfirmArLabel;

  @NonNull
  public final TextView mnpConfirmEnLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView transferFromLabel;

  @NonNull
  public final RelativeLayout attentionBodyLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private FragmentNumberBookingTransferConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull CheckBox agreeCheckBox,
      @NonNull RelativeLayout agreeContainer, @NonNull FrameLayout agreeCheckboxContainer,
      @NonNull ImageView operatorImage, @NonNull TextView agreeLabel,
      @NonNull TextView attentionLabel, @NonNull TextView mnpConfirmArLabel,
      @NonNull TextView mnpConfirmEnLabel, @NonNull TextView numberLabel,
      @NonNull TextView transferFromLabel, @NonNull RelativeLayout attentionBodyLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeContainer = agreeContainer;
    this.agreeCheckboxContainer = agreeCheckboxContainer;
    this.operatorImage = operatorImage;
    this.agreeLabel = agreeLabel;
    this.attentionLabel = attentionLabel;
    this.mnpConfirmArLabel = mnpConfirmArLabel;
    this.mnpConfirmEnLabel = mnpConfirmEnLabel;
    this.numberLabel = numberLabel;
    this.transferFromLabel = transferFromLabel;
    this.attentionBodyLayout = attentionBodyLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentNumberBookingTransferConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentNumberBookingTransferConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to the parent,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_number_booking_transfer_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the returned holder refers to the same views that now
    // sit in the parent.
    return bind(root);
  }

  /**
   * The given view must be the layout's root, because the lookups search beneath it and the root
   * itself is cast to RelativeLayout.
   */
  @NonNull
  public static FragmentNumberBookingTransferConfirmationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Each lookup leaves this labeled block on the first null. Only a complete pass reaches the
    // return, so leaving the block means exactly one lookup failed.
    missingId: {
      // The order of lookups decides which ID is reported. If check_agree and label_number are
      // both absent, the break happens at check_agree, and only that name appears in the message.
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.check_agree;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.container_agree;
      RelativeLayout agreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeContainer == null) {
        break missingId;
      }

      id = R.ViewIds.container_agree_checkbox;
      FrameLayout agreeCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckboxContainer == null) {
        break missingId;
      }

      id = R.ViewIds.img_operator;
      ImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_agree;
      TextView agreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (agreeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_attention;
      TextView attentionLabel = ViewBindings.findChildViewById(rootView, id);
      if (attentionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_mnp_confirm_ar;
      TextView mnpConfirmArLabel = ViewBindings.findChildViewById(rootView, id);
      if (mnpConfirmArLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_mnp_confirm_en;
      TextView mnpConfirmEnLabel = ViewBindings.findChildViewById(rootView, id);
      if (mnpConfirmEnLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_number;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_transfer_from;
      TextView transferFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferFromLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_attention_body;
      RelativeLayout attentionBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionBodyLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentNumberBookingTransferConfirmationBinding((RelativeLayout) rootView,
          continueButton, agreeCheckBox, agreeContainer, agreeCheckboxContainer, operatorImage,
          agreeLabel, attentionLabel, mnpConfirmArLabel, mnpConfirmEnLabel, numberLabel,
          transferFromLabel, attentionBodyLayout);
    }
    // Turns the numeric ID left in id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout that lacks a required view fails here at bind
    // time rather than later, when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
