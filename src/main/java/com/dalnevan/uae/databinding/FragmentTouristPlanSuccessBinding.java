/*
 * Binds the sixteen views of the fragment_tourist_plan_success layout, whose root is a ScrollView,
 * to typed final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves every id from the root in a fixed order and calls the private constructor only when all
 * are present. On the first miss it throws a NullPointerException naming the id, so callers either
 * get a fully filled binding or none at all.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * All sixteen views are required, and the instance keeps the same references for its lifetime
 * because every field is final.
 */
public final class FragmentTouristPlanSuccessBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which returns it as a ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field's declared type is a custom button class. The view with this id must be that class
   * or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final VirginButton checkStatusButton;

  @NonNull
  public final AppCompatImageView ivStoreIcon;

  /**
   * Each LinearLayout field and the TextView fields whose names match it are looked up separately
   * from rootView, not from the LinearLayout. bind therefore does not require the text views to
   * sit inside the matching container, only somewhere under the root.
   */
  @NonNull
  public final LinearLayout lEmailInstructionMsg;

  @NonNull
  public final LinearLayout lPaymentMsg;

  @NonNull
  public final LinearLayout lSimCollectionMsg;

  @NonNull
  public final LinearLayout lSimPreferenceMsg;

  @NonNull
  public final TextView touristPlanListSubtitle;

  @NonNull
  public final TextView touristPlanListTitle;

  @NonNull
  public final TextView tvEmailInstructionMsg;

  @NonNull
  public final TextView tvEmailInstructionSubText;

  @NonNull
  public final TextView tvPaymentMsg;

  @NonNull
  public final TextView tvPaymentMsgSubText;

  @NonNull
  public final TextView tvSimCollectionMsg;

  @NonNull
  public final TextView tvSimCollectionSubText;

  @NonNull
  public final TextView tvSimPreferenceMsg;

  @NonNull
  public final TextView tvSimPreferenceSubText;

  /**
   * The constructor is private, so only bind creates instances. Twelve of the parameters are
   * TextViews lying side by side, so their order must match the argument list in bind exactly,
   * because a swap would compile and quietly cross two fields.
   */
  private FragmentTouristPlanSuccessBinding(@NonNull ScrollView rootView,
      @NonNull VirginButton checkStatusButton, @NonNull AppCompatImageView ivStoreIcon,
      @NonNull LinearLayout lEmailInstructionMsg, @NonNull LinearLayout lPaymentMsg,
      @NonNull LinearLayout lSimCollectionMsg, @NonNull LinearLayout lSimPreferenceMsg,
      @NonNull TextView touristPlanListSubtitle, @NonNull TextView touristPlanListTitle,
      @NonNull TextView tvEmailInstructionMsg, @NonNull TextView tvEmailInstructionSubText,
      @NonNull TextView tvPaymentMsg, @NonNull TextView tvPaymentMsgSubText,
      @NonNull TextView tvSimCollectionMsg, @NonNull TextView tvSimCollectionSubText,
      @NonNull TextView tvSimPreferenceMsg, @NonNull TextView tvSimPreferenceSubText) {
    this.rootView = rootView;
    this.checkStatusButton = checkStatusButton;
    this.ivStoreIcon = ivStoreIcon;
    this.lEmailInstructionMsg = lEmailInstructionMsg;
    this.lPaymentMsg = lPaymentMsg;
    this.lSimCollectionMsg = lSimCollectionMsg;
    this.lSimPreferenceMsg = lSimPreferenceMsg;
    this.touristPlanListSubtitle = touristPlanListSubtitle;
    this.touristPlanListTitle = touristPlanListTitle;
    this.tvEmailInstructionMsg = tvEmailInstructionMsg;
    this.tvEmailInstructionSubText = tvEmailInstructionSubText;
    this.tvPaymentMsg = tvPaymentMsg;
    this.tvPaymentMsgSubText = tvPaymentMsgSubText;
    this.tvSimCollectionMsg = tvSimCollectionMsg;
    this.tvSimCollectionSubText = tvSimCollectionSubText;
    this.tvSimPreferenceMsg = tvSimPreferenceMsg;
    this.tvSimPreferenceSubText = tvSimPreferenceSubText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristPlanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The view is attached by the addView call below when
    // attachToParent is true, and that call throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_tourist_plan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception leaves inflate after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTouristPlanSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when a break leaves the block, id still names
      // the view that failed. The checks follow field order, so only the first missing view is
      // reported.
      id = R.ViewIds.checkStatusButton;
      VirginButton checkStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusButton == null) {
        break missingId;
      }

      id = R.ViewIds.ivStoreIcon;
      AppCompatImageView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.ViewIds.lEmailInstructionMsg;
      LinearLayout lEmailInstructionMsg = ViewBindings.findChildViewById(rootView, id);
      if (lEmailInstructionMsg == null) {
        break missingId;
      }

      id = R.ViewIds.lPaymentMsg;
      LinearLayout lPaymentMsg = ViewBindings.findChildViewById(rootView, id);
      if (lPaymentMsg == null) {
        break missingId;
      }

      id = R.ViewIds.lSimCollectionMsg;
      LinearLayout lSimCollectionMsg = ViewBindings.findChildViewById(rootView, id);
      if (lSimCollectionMsg == null) {
        break missingId;
      }

      id = R.ViewIds.lSimPreferenceMsg;
      LinearLayout lSimPreferenceMsg = ViewBindings.findChildViewById(rootView, id);
      if (lSimPreferenceMsg == null) {
        break missingId;
      }

      // This id is also bound by the tourist plan selection layout. Because every lookup here
      // starts from this layout's rootView, the two bindings do not pick up each other's views as
      // long as each gets its own root.
      id = R.ViewIds.touristPlanListSubtitle;
      TextView touristPlanListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (touristPlanListSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.touristPlanListTitle;
      TextView touristPlanListTitle = ViewBindings.findChildViewById(rootView, id);
      if (touristPlanListTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvEmailInstructionMsg;
      TextView tvEmailInstructionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInstructionMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tvEmailInstructionSubText;
      TextView tvEmailInstructionSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInstructionSubText == null) {
        break missingId;
      }

      id = R.ViewIds.tvPaymentMsg;
      TextView tvPaymentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tvPaymentMsgSubText;
      TextView tvPaymentMsgSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMsgSubText == null) {
        break missingId;
      }

      id = R.ViewIds.tvSimCollectionMsg;
      TextView tvSimCollectionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSimCollectionMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tvSimCollectionSubText;
      TextView tvSimCollectionSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimCollectionSubText == null) {
        break missingId;
      }

      id = R.ViewIds.tvSimPreferenceMsg;
      TextView tvSimPreferenceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSimPreferenceMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tvSimPreferenceSubText;
      TextView tvSimPreferenceSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimPreferenceSubText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all sixteen lookups pass. A root of another type
      // throws ClassCastException instead of the missing-view message.
      return new FragmentTouristPlanSuccessBinding((ScrollView) rootView, checkStatusButton,
          ivStoreIcon, lEmailInstructionMsg, lPaymentMsg, lSimCollectionMsg, lSimPreferenceMsg,
          touristPlanListSubtitle, touristPlanListTitle, tvEmailInstructionMsg,
          tvEmailInstructionSubText, tvPaymentMsg, tvPaymentMsgSubText, tvSimCollectionMsg,
          tvSimCollectionSubText, tvSimPreferenceMsg, tvSimPreferenceSubText);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, if tvPaymentMsg is absent, the message names that id, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
