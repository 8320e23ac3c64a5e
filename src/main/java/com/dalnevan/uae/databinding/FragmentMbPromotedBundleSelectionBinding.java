/*
 * Holds typed, final references to the views of the fragment_mb_promoted_bundle_selection layout,
 * whose root must be a FrameLayout. Both inflate overloads end in bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind looks up sixteen child ids in a fixed order.
 * It either builds the holder through the private constructor or throws, naming the first id it
 * could not find. Nothing is looked up again after construction, so getRoot and the fields always
 * return the views found at bind time.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null by construction: bind throws before the constructor runs if any lookup fails.
 */
public final class FragmentMbPromotedBundleSelectionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VirginButton choosePlanButton;

  @NonNull
  public final TextView commitmentPlanDurationLabel;

  @NonNull
  public final TextView commitmentPlanMonthlyPriceLabel;

  @NonNull
  public final TextView commitmentPlanOriginalPriceLabel;

  @NonNull
  public final TextView commitmentPlanPriceLabel;

  @NonNull
  public final ConstraintLayout commitmentPlanPriceLayout;

  /**
   * A NestedScrollView somewhere below the root, separate from rootView itself; its resource entry
   * is container_root, not the camel-case field name.
   */
  @NonNull
  public final NestedScrollView containerRoot;

  @NonNull
  public final TextView deviceSpecsButton;

  @NonNull
  public final TextView faqLabel;

  @NonNull
  public final ImageView icDevice;

  @NonNull
  public final TextView lblBotimPromo;

  @NonNull
  public final TextView lblEntertainerPromo;

  @NonNull
  public final TextView limitedOfferLabel;

  @NonNull
  public final FrameLayout otherPlansButton;

  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final GreenSwitch vatToggle;

  /**
   * Only stores its arguments and checks nothing itself; correctness rests on bind having found
   * every view first.
   */
  private FragmentMbPromotedBundleSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull VirginButton choosePlanButton, @NonNull TextView commitmentPlanDurationLabel,
      @NonNull TextView commitmentPlanMonthlyPriceLabel,
      @NonNull TextView commitmentPlanOriginalPriceLabel, @NonNull TextView commitmentPlanPriceLabel,
      @NonNull ConstraintLayout commitmentPlanPriceLayout, @NonNull NestedScrollView containerRoot,
      @NonNull TextView deviceSpecsButton, @NonNull TextView faqLabel, @NonNull ImageView icDevice,
      @NonNull TextView lblBotimPromo, @NonNull TextView lblEntertainerPromo,
      @NonNull TextView limitedOfferLabel, @NonNull FrameLayout otherPlansButton,
      @NonNull VirginProgress progressView, @NonNull GreenSwitch vatToggle) {
    this.rootView = rootView;
    this.choosePlanButton = choosePlanButton;
    this.commitmentPlanDurationLabel = commitmentPlanDurationLabel;
    this.commitmentPlanMonthlyPriceLabel = commitmentPlanMonthlyPriceLabel;
    this.commitmentPlanOriginalPriceLabel = commitmentPlanOriginalPriceLabel;
    this.commitmentPlanPriceLabel = commitmentPlanPriceLabel;
    this.commitmentPlanPriceLayout = commitmentPlanPriceLayout;
    this.containerRoot = containerRoot;
    this.deviceSpecsButton = deviceSpecsButton;
    this.faqLabel = faqLabel;
    this.icDevice = icDevice;
    this.lblBotimPromo = lblBotimPromo;
    this.lblEntertainerPromo = lblEntertainerPromo;
    this.limitedOfferLabel = limitedOfferLabel;
    this.otherPlansButton = otherPlansButton;
    this.progressView = progressView;
    this.vatToggle = vatToggle;
  }

  /**
   * Returns the root passed to bind, not a new lookup, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root's layout_* attributes get no parent to
   * build layout params from; the caller adds the returned root wherever it belongs.
   */
  @NonNull
  public static FragmentMbPromotedBundleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbPromotedBundleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attach is
    // fixed at false because inflating with attach true returns the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_mb_promoted_bundle_selection, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the root is added with the layout params
      // created during inflation.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any tree carrying these ids. The root itself must be a FrameLayout or the final cast
   * throws ClassCastException, and the children must match their declared types.
   */
  @NonNull
  public static FragmentMbPromotedBundleSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // The labeled block is a single exit for every failed lookup: break skips the constructor call
    // and falls through to the error path, with id still holding the id that failed.
    missingId: {
      id = R.ViewIds.choosePlanButton;
      // findChildViewById returns null when the id is not found under rootView. Its generic result
      // is cast to the variable's type here, so a view of the wrong class fails with
      // ClassCastException rather than the missing-view message.
      VirginButton choosePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanButton == null) {
        break missingId;
      }

      id = R.ViewIds.commitmentPlanDurationLabel;
      TextView commitmentPlanDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanDurationLabel == null) {
        break missingId;
      }

      id = R.ViewIds.commitmentPlanMonthlyPriceLabel;
      TextView commitmentPlanMonthlyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanMonthlyPriceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.commitmentPlanOriginalPriceLabel;
      TextView commitmentPlanOriginalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanOriginalPriceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.commitmentPlanPriceLabel;
      TextView commitmentPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanPriceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.commitmentPlanPriceLayout;
      ConstraintLayout commitmentPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanPriceLayout == null) {
        break missingId;
      }

      // Example: if every lookup through commitmentPlanPriceLayout succeeds but container_root is
      // absent, id equals R.ViewIds.container_root when break runs, and the thrown message names
      // that entry. Later ids are never checked.
      id = R.ViewIds.container_root;
      NestedScrollView containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.ViewIds.deviceSpecsButton;
      TextView deviceSpecsButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpecsButton == null) {
        break missingId;
      }

      id = R.ViewIds.faqLabel;
      TextView faqLabel = ViewBindings.findChildViewById(rootView, id);
      if (faqLabel == null) {
        break missingId;
      }

      id = R.ViewIds.ic_device;
      ImageView icDevice = ViewBindings.findChildViewById(rootView, id);
      if (icDevice == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_botim_promo;
      TextView lblBotimPromo = ViewBindings.findChildViewById(rootView, id);
      if (lblBotimPromo == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_entertainer_promo;
      TextView lblEntertainerPromo = ViewBindings.findChildViewById(rootView, id);
      if (lblEntertainerPromo == null) {
        break missingId;
      }

      id = R.ViewIds.limitedOfferLabel;
      TextView limitedOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferLabel == null) {
        break missingId;
      }

      id = R.ViewIds.otherPlansButton;
      FrameLayout otherPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (otherPlansButton == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.vatToggle;
      GreenSwitch vatToggle = ViewBindings.findChildViewById(rootView, id);
      if (vatToggle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the argument order must match the
      // constructor's parameter order, since several parameters share the TextView type and a swap
      // would still compile.
      return new FragmentMbPromotedBundleSelectionBinding((FrameLayout) rootView, choosePlanButton,
          commitmentPlanDurationLabel, commitmentPlanMonthlyPriceLabel,
          commitmentPlanOriginalPriceLabel, commitmentPlanPriceLabel, commitmentPlanPriceLayout,
          containerRoot, deviceSpecsButton, faqLabel, icDevice, lblBotimPromo, lblEntertainerPromo,
          limitedOfferLabel, otherPlansButton, progressView, vatToggle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
