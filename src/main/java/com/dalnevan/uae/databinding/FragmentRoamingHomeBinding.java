/*
 * Binds the views of the fragment_roaming_home layout to typed final fields, and the
 * ConstraintLayout root also fills the rootContainer field. Either inflate overload inflates that
 * layout and passes its root to bind, and bind can also be called on a tree already inflated from
 * it. bind checks twenty-three child ids in a fixed order. It either builds a binding holding
 * those references or throws a NullPointerException naming the first id not found. After
 * construction the object only hands out the stored references.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

/**
 * All references are final and assigned once by the private constructor, which only bind calls.
 */
public final class FragmentRoamingHomeBinding implements ViewBinding {
  /**
   * The same object as rootContainer; getRoot hands out this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final TextView faqLinkLabel;

  @NonNull
  public final TextView faqsHeaderLabel;

  @NonNull
  public final Button getDataButton;

  @NonNull
  public final Button getMinutesButton;

  @NonNull
  public final AppCompatImageView globeImageView;

  /**
   * Filled from the snake_case id img_list_number_arrow. For the fields built from snake_case ids
   * (this one, layoutFooter, layoutSimsListContainer, listNumberButton, the three toolbar fields
   * and viewProgress), failure messages show the id spelling, not the field name.
   */
  @NonNull
  public final ImageView imgListNumberArrow;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutSimsListContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout listNumberButton;

  @NonNull
  public final VirginButton manageNumbersButton;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final LinearLayout noRoamingAvailableContainer;

  @NonNull
  public final TextView roamingCardBodyLabel;

  @NonNull
  public final CardView roamingCardContainer;

  @NonNull
  public final ImageView roamingImageView;

  /**
   * Not found by a child lookup: bind sets it by casting the root, so it and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView simList;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final VirginProgress viewProgress;

  private FragmentRoamingHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descLabel, @NonNull TextView faqLinkLabel,
      @NonNull TextView faqsHeaderLabel, @NonNull Button getDataButton,
      @NonNull Button getMinutesButton, @NonNull AppCompatImageView globeImageView,
      @NonNull ImageView imgListNumberArrow, @NonNull LinearLayout layoutFooter,
      @NonNull ConstraintLayout layoutSimsListContainer, @NonNull RecyclerView list,
      @NonNull RelativeLayout listNumberButton, @NonNull VirginButton manageNumbersButton,
      @NonNull NestedScrollView nestedScrollView3, @NonNull LinearLayout noRoamingAvailableContainer,
      @NonNull TextView roamingCardBodyLabel, @NonNull CardView roamingCardContainer,
      @NonNull ImageView roamingImageView, @NonNull ConstraintLayout rootContainer,
      @NonNull RecyclerView simList, @NonNull TextView titleLabel,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle, @NonNull VirginProgress viewProgress) {
    this.rootView = rootView;
    this.descLabel = descLabel;
    this.faqLinkLabel = faqLinkLabel;
    this.faqsHeaderLabel = faqsHeaderLabel;
    this.getDataButton = getDataButton;
    this.getMinutesButton = getMinutesButton;
    this.globeImageView = globeImageView;
    this.imgListNumberArrow = imgListNumberArrow;
    this.layoutFooter = layoutFooter;
    this.layoutSimsListContainer = layoutSimsListContainer;
    this.list = list;
    this.listNumberButton = listNumberButton;
    this.manageNumbersButton = manageNumbersButton;
    this.nestedScrollView3 = nestedScrollView3;
    this.noRoamingAvailableContainer = noRoamingAvailableContainer;
    this.roamingCardBodyLabel = roamingCardBodyLabel;
    this.roamingCardContainer = roamingCardContainer;
    this.roamingImageView = roamingImageView;
    this.rootContainer = rootContainer;
    this.simList = simList;
    this.titleLabel = titleLabel;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.viewProgress = viewProgress;
  }

  /**
   * Returns the view passed to bind, narrowed to ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root from its layout_
   * attributes, so that is left to whoever later adds the view to a container.
   */
  @NonNull
  public static FragmentRoamingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoamingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that fit it; attach stays false
    // because attaching here would make inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_roaming_home, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException. The
    // root is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing id. The root is cast partway
   * through the sequence, not at the end, so a root of the wrong type fails before all children
   * have been checked.
   */
  @NonNull
  public static FragmentRoamingHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it names the one that failed, which the
    // error path uses.
    int id;
    // Any break leaves the block and skips the return, so the statements after the block run only
    // on failure.
    missingId: {
      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.faqLinkLabel;
      TextView faqLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (faqLinkLabel == null) {
        break missingId;
      }

      id = R.id.faqsHeaderLabel;
      TextView faqsHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (faqsHeaderLabel == null) {
        break missingId;
      }

      id = R.id.getDataButton;
      Button getDataButton = ViewBindings.findChildViewById(rootView, id);
      if (getDataButton == null) {
        break missingId;
      }

      id = R.id.getMinutesButton;
      Button getMinutesButton = ViewBindings.findChildViewById(rootView, id);
      if (getMinutesButton == null) {
        break missingId;
      }

      id = R.id.globeImageView;
      AppCompatImageView globeImageView = ViewBindings.findChildViewById(rootView, id);
      if (globeImageView == null) {
        break missingId;
      }

      id = R.id.img_list_number_arrow;
      ImageView imgListNumberArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgListNumberArrow == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_sims_list_container;
      ConstraintLayout layoutSimsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimsListContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_number_button;
      RelativeLayout listNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (listNumberButton == null) {
        break missingId;
      }

      id = R.id.manageNumbersButton;
      VirginButton manageNumbersButton = ViewBindings.findChildViewById(rootView, id);
      if (manageNumbersButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView3;
      NestedScrollView nestedScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView3 == null) {
        break missingId;
      }

      id = R.id.noRoamingAvailableContainer;
      LinearLayout noRoamingAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (noRoamingAvailableContainer == null) {
        break missingId;
      }

      id = R.id.roamingCardBodyLabel;
      TextView roamingCardBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (roamingCardBodyLabel == null) {
        break missingId;
      }

      id = R.id.roamingCardContainer;
      CardView roamingCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (roamingCardContainer == null) {
        break missingId;
      }

      id = R.id.roamingImageView;
      ImageView roamingImageView = ViewBindings.findChildViewById(rootView, id);
      if (roamingImageView == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because findChildViewById searches only below the
      // root. Since the cast falls between the roamingImageView and simList lookups, a root that
      // is not a ConstraintLayout throws ClassCastException here, after seventeen successful
      // lookups and before simList is searched.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Example: if only simList is missing, the break leaves id equal to R.id.simList, and the
      // message ends with id/simList.
      id = R.id.simList;
      RecyclerView simList = ViewBindings.findChildViewById(rootView, id);
      if (simList == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as rootContainer, so the private root
      // and that public field refer to one view.
      return new FragmentRoamingHomeBinding((ConstraintLayout) rootView, descLabel, faqLinkLabel,
          faqsHeaderLabel, getDataButton, getMinutesButton, globeImageView, imgListNumberArrow,
          layoutFooter, layoutSimsListContainer, list, listNumberButton, manageNumbersButton,
          nestedScrollView3, noRoamingAvailableContainer, roamingCardBodyLabel, roamingCardContainer,
          roamingImageView, rootContainer, simList, titleLabel, toolbarActionbar, toolbarSubtitle,
          toolbarTitle, viewProgress);
    }
    // The message carries the package-qualified id name, for example
    // "com.dalnevan.uae:id/view_progress".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and inflate declare nothing, and a layout that drops one
    // of these ids fails only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
