/*
 * Binds the activity_welcome_consideration layout, which has a ConstraintLayout root, to typed
 * fields for its labels, buttons, cards, loaders, two tab-and-pager pairs and one nested binding.
 * Both inflate overloads inflate the layout and pass its root to bind. bind searches for each
 * required child by id in a fixed order and builds the instance only when all of them are present.
 * The child under dealerCodeEntryLayout is not stored as a view; it is handed to
 * ViewDealerCodeDialogBinding.bind, and that binding is kept instead. A missing child makes bind
 * throw a NullPointerException naming the first absent id.
 */
package com.dalnevan.uae.databinding;

import android.widget.ProgressBar;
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.RecyclerTabLayout;

/**
 * Built only through the private constructor called from bind; all fields are final and set once.
 */
public final class ActivityWelcomeConsiderationBinding implements ViewBinding {
  /**
   * Layout root passed to bind, returned by getRoot and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appFeatureContainer;

  @NonNull
  public final ImageView appFeatureIcon;

  @NonNull
  public final TextView appFeatureSubtitleLabel;

  @NonNull
  public final TextView appFeatureTitleLabel;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RealtimeBlurView blurLayout;

  /**
   * Holds the binding built from the child with id dealerCodeEntryLayout, not that child view
   * itself, so its inner views are reached through ViewDealerCodeDialogBinding's members.
   */
  @NonNull
  public final ViewDealerCodeDialogBinding dealerCodeEntryLayout;

  @NonNull
  public final LinearLayout featuresContainer;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View headerSpacer;

  @NonNull
  public final Button joinUsButton;

  @NonNull
  public final RelativeLayout linearLayout8;

  @NonNull
  public final RelativeLayout linearLayout9;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CardView newAppFeaturesCard;

  @NonNull
  public final ConstraintLayout offersCardView;

  @NonNull
  public final RecyclerTabLayout offersTabs;

  @NonNull
  public final ExpandingViewPager offersViewPager;

  @NonNull
  public final TextView openFAQsButton;

  @NonNull
  public final ConstraintLayout othersCardView;

  @NonNull
  public final RecyclerTabLayout othersTabs;

  @NonNull
  public final ExpandingViewPager othersViewPager;

  @NonNull
  public final Button udsDemoButton;

  @NonNull
  public final CardView uspsCardView;

  @NonNull
  public final LinearLayout uspsContainer;

  @NonNull
  public final ImageView uspsIcon;

  @NonNull
  public final LinearLayout uspsPredefinedContainer;

  @NonNull
  public final TextView uspsSubtitleLabel;

  @NonNull
  public final TextView uspsTitleLabel;

  @NonNull
  public final TextView dealerHeader;

  /**
   * This and uspsLoader are the last two constructor parameters and the last two lookups in bind.
   */
  @NonNull
  public final ProgressBar newAppFeaturesLoader;

  @NonNull
  public final ProgressBar uspsLoader;

  /**
   * With this many parameters, several sharing one type, and headerSpacer accepting any View, a
   * wrong argument order would compile without error; the call at the end of bind must match this
   * order exactly.
   */
  private ActivityWelcomeConsiderationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appFeatureContainer, @NonNull ImageView appFeatureIcon,
      @NonNull TextView appFeatureSubtitleLabel, @NonNull TextView appFeatureTitleLabel,
      @NonNull ImageView bgImage, @NonNull RealtimeBlurView blurLayout,
      @NonNull ViewDealerCodeDialogBinding dealerCodeEntryLayout,
      @NonNull LinearLayout featuresContainer, @NonNull View headerSpacer,
      @NonNull Button joinUsButton, @NonNull RelativeLayout linearLayout8,
      @NonNull RelativeLayout linearLayout9, @NonNull Button loginButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull CardView newAppFeaturesCard,
      @NonNull ConstraintLayout offersCardView, @NonNull RecyclerTabLayout offersTabs,
      @NonNull ExpandingViewPager offersViewPager, @NonNull TextView openFAQsButton,
      @NonNull ConstraintLayout othersCardView, @NonNull RecyclerTabLayout othersTabs,
      @NonNull ExpandingViewPager othersViewPager, @NonNull Button udsDemoButton,
      @NonNull CardView uspsCardView, @NonNull LinearLayout uspsContainer,
      @NonNull ImageView uspsIcon, @NonNull LinearLayout uspsPredefinedContainer,
      @NonNull TextView uspsSubtitleLabel, @NonNull TextView uspsTitleLabel, @NonNull TextView dealerHeader, @NonNull ProgressBar newAppFeaturesLoader, @NonNull ProgressBar uspsLoader) {
    this.rootView = rootView;
    this.appFeatureContainer = appFeatureContainer;
    this.appFeatureIcon = appFeatureIcon;
    this.appFeatureSubtitleLabel = appFeatureSubtitleLabel;
    this.appFeatureTitleLabel = appFeatureTitleLabel;
    this.bgImage = bgImage;
    this.blurLayout = blurLayout;
    this.dealerCodeEntryLayout = dealerCodeEntryLayout;
    this.featuresContainer = featuresContainer;
    this.headerSpacer = headerSpacer;
    this.joinUsButton = joinUsButton;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.loginButton = loginButton;
    this.nestedScrollView = nestedScrollView;
    this.newAppFeaturesCard = newAppFeaturesCard;
    this.offersCardView = offersCardView;
    this.offersTabs = offersTabs;
    this.offersViewPager = offersViewPager;
    this.openFAQsButton = openFAQsButton;
    this.othersCardView = othersCardView;
    this.othersTabs = othersTabs;
    this.othersViewPager = othersViewPager;
    this.udsDemoButton = udsDemoButton;
    this.uspsCardView = uspsCardView;
    this.uspsContainer = uspsContainer;
    this.uspsIcon = uspsIcon;
    this.uspsPredefinedContainer = uspsPredefinedContainer;
    this.uspsSubtitleLabel = uspsSubtitleLabel;
    this.uspsTitleLabel = uspsTitleLabel;
    this.dealerHeader = dealerHeader;
    this.newAppFeaturesLoader = newAppFeaturesLoader;
    this.uspsLoader = uspsLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed into bind, narrowed from the View type
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeConsiderationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeConsiderationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the layout root rather than the
    // parent; the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_welcome_consideration, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeConsiderationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Every break leads to the throw after this block, and the return inside is reached only if no
    // lookup fails. When several views are absent, the earliest one in this order is the one
    // reported.
    missingId: {
      // Assigning id before each search keeps it equal to the view being searched for when a break
      // happens.
      id = R.ViewIds.appFeatureContainer;
      // Searches the root's descendants by id; a match of a different class fails here with
      // ClassCastException, which bypasses the missing-view message.
      ConstraintLayout appFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (appFeatureContainer == null) {
        break missingId;
      }

      id = R.ViewIds.appFeatureIcon;
      ImageView appFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (appFeatureIcon == null) {
        break missingId;
      }

      id = R.ViewIds.appFeatureSubtitleLabel;
      TextView appFeatureSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (appFeatureSubtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.appFeatureTitleLabel;
      TextView appFeatureTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (appFeatureTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.ViewIds.blurLayout;
      RealtimeBlurView blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.ViewIds.dealerCodeEntryLayout;
      // Taken as plain View because it is passed on to another binding rather than stored.
      View dealerCodeEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerCodeEntryLayout == null) {
        break missingId;
      }
      // Delegates to ViewDealerCodeDialogBinding.bind on the found child; id is local to this
      // method, so nothing that call looks up can change the name reported below.
      ViewDealerCodeDialogBinding binddealerCodeEntryLayout = ViewDealerCodeDialogBinding.bind(dealerCodeEntryLayout);

      id = R.ViewIds.featuresContainer;
      LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.ViewIds.headerSpacer;
      View headerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (headerSpacer == null) {
        break missingId;
      }

      id = R.ViewIds.joinUsButton;
      Button joinUsButton = ViewBindings.findChildViewById(rootView, id);
      if (joinUsButton == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout8;
      RelativeLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout9;
      RelativeLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.ViewIds.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.ViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.newAppFeaturesCard;
      CardView newAppFeaturesCard = ViewBindings.findChildViewById(rootView, id);
      if (newAppFeaturesCard == null) {
        break missingId;
      }

      id = R.ViewIds.offersCardView;
      ConstraintLayout offersCardView = ViewBindings.findChildViewById(rootView, id);
      if (offersCardView == null) {
        break missingId;
      }

      id = R.ViewIds.offersTabs;
      // RecyclerTabLayout and ExpandingViewPager come from com.dalnevan.uae.view; offers and
      // others each get their own tab-and-pager pair, looked up the same way.
      RecyclerTabLayout offersTabs = ViewBindings.findChildViewById(rootView, id);
      if (offersTabs == null) {
        break missingId;
      }

      id = R.ViewIds.offersViewPager;
      ExpandingViewPager offersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (offersViewPager == null) {
        break missingId;
      }

      id = R.ViewIds.openFAQsButton;
      TextView openFAQsButton = ViewBindings.findChildViewById(rootView, id);
      if (openFAQsButton == null) {
        break missingId;
      }

      id = R.ViewIds.othersCardView;
      ConstraintLayout othersCardView = ViewBindings.findChildViewById(rootView, id);
      if (othersCardView == null) {
        break missingId;
      }

      id = R.ViewIds.othersTabs;
      RecyclerTabLayout othersTabs = ViewBindings.findChildViewById(rootView, id);
      if (othersTabs == null) {
        break missingId;
      }

      id = R.ViewIds.othersViewPager;
      ExpandingViewPager othersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (othersViewPager == null) {
        break missingId;
      }

      id = R.ViewIds.udsDemoButton;
      Button udsDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (udsDemoButton == null) {
        break missingId;
      }

      id = R.ViewIds.uspsCardView;
      CardView uspsCardView = ViewBindings.findChildViewById(rootView, id);
      if (uspsCardView == null) {
        break missingId;
      }

      id = R.ViewIds.uspsContainer;
      LinearLayout uspsContainer = ViewBindings.findChildViewById(rootView, id);
      if (uspsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.uspsIcon;
      ImageView uspsIcon = ViewBindings.findChildViewById(rootView, id);
      if (uspsIcon == null) {
        break missingId;
      }

      id = R.ViewIds.uspsPredefinedContainer;
      LinearLayout uspsPredefinedContainer = ViewBindings.findChildViewById(rootView, id);
      if (uspsPredefinedContainer == null) {
        break missingId;
      }

      id = R.ViewIds.uspsSubtitleLabel;
      TextView uspsSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (uspsSubtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.uspsTitleLabel;
      TextView uspsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (uspsTitleLabel == null) {
        break missingId;
      }

      // dealerHeader and the two loaders come after all other lookups, so one of them is reported
      // only when everything before it was found.
      id = R.ViewIds.dealerHeader;
      TextView dealerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dealerHeader == null) {
        break missingId;
      }

      id = R.ViewIds.newAppFeaturesLoader;
      ProgressBar newAppFeaturesLoader = ViewBindings.findChildViewById(rootView, id);
      if (newAppFeaturesLoader == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, no break remains and the constructor call below runs.
      id = R.ViewIds.uspsLoader;
      ProgressBar uspsLoader = ViewBindings.findChildViewById(rootView, id);
      if (uspsLoader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout here, so a
      // root of another class fails only after all children were found.
      return new ActivityWelcomeConsiderationBinding((ConstraintLayout) rootView,
          appFeatureContainer, appFeatureIcon, appFeatureSubtitleLabel, appFeatureTitleLabel,
          bgImage, blurLayout, binddealerCodeEntryLayout, featuresContainer, headerSpacer,
          joinUsButton, linearLayout8, linearLayout9, loginButton, nestedScrollView,
          newAppFeaturesCard, offersCardView, offersTabs, offersViewPager, openFAQsButton,
          othersCardView, othersTabs, othersViewPager, udsDemoButton, uspsCardView, uspsContainer,
          uspsIcon, uspsPredefinedContainer, uspsSubtitleLabel, uspsTitleLabel, dealerHeader, newAppFeaturesLoader, uspsLoader);
    }
    // Converts the int id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though it reports a missing view, so a
    // caller must catch that type to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
