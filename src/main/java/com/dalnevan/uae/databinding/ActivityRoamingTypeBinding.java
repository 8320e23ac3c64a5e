/*
 * Holds typed references to the roaming type screen's views: a toolbar, country flag and name,
 * pass and pack cards with their icons and labels, available and not-available roaming containers,
 * a warning area and other labels and images. Both inflate overloads inflate the layout without
 * attaching through the inflater and end in bind. bind looks up 26 IDs in a fixed order under the
 * root and throws for the first one absent. The holder's fields are final and set once in the
 * private constructor, so each inflated view tree gets its own binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityRoamingTypeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionsContainer;

  /**
   * countryFlag, helpSlugButton, imgBg, passIcon and roamingIcon are typed AppCompatImageView,
   * while openPass and openRoaming are plain ImageView; AppCompat-specific calls compile only on
   * the first group.
   */
  @NonNull
  public final AppCompatImageView countryFlag;

  @NonNull
  public final TextView countryName;

  /**
   * Typed as TextView despite its name, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView countryRateButton;

  @NonNull
  public final TextView faqLinkLabel;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final AppCompatImageView helpSlugButton;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final TextView lblIncludingCountries;

  @NonNull
  public final TextView newBadgeLabel;

  @NonNull
  public final ImageView openPass;

  @NonNull
  public final ImageView openRoaming;

  /**
   * packButton and passButton are CardViews, which carry no text of their own; their titles and
   * subtitles are the separate label fields below.
   */
  @NonNull
  public final CardView packButton;

  @NonNull
  public final TextView packSubtitleLabel;

  @NonNull
  public final TextView packTitleLabel;

  @NonNull
  public final CardView passButton;

  /**
   * A ConstraintLayout found by its own ID, distinct from the ConstraintLayout root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout passButtonContent;

  @NonNull
  public final AppCompatImageView passIcon;

  @NonNull
  public final TextView passSubtitleLabel;

  @NonNull
  public final TextView passTitleLabel;

  /**
   * Both roamingAvailableContainer and roamingNoAvailableContainer must exist in the layout for
   * bind to succeed; nothing in this class sets either one's visibility.
   */
  @NonNull
  public final LinearLayout roamingAvailableContainer;

  @NonNull
  public final AppCompatImageView roamingIcon;

  @NonNull
  public final ConstraintLayout roamingNoAvailableContainer;

  /**
   * Bound from the toolbar_actionbar ID, the same ID the router step bindings look up for their
   * toolbars.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final FrameLayout warningContainer;

  @NonNull
  public final TextView warningLabel;

  private ActivityRoamingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionsContainer, @NonNull AppCompatImageView countryFlag,
      @NonNull TextView countryName, @NonNull TextView countryRateButton,
      @NonNull TextView faqLinkLabel, @NonNull FrameLayout frameLayout4,
      @NonNull AppCompatImageView helpSlugButton, @NonNull AppCompatImageView imgBg,
      @NonNull TextView lblIncludingCountries, @NonNull TextView newBadgeLabel,
      @NonNull ImageView openPass, @NonNull ImageView openRoaming, @NonNull CardView packButton,
      @NonNull TextView packSubtitleLabel, @NonNull TextView packTitleLabel,
      @NonNull CardView passButton, @NonNull ConstraintLayout passButtonContent,
      @NonNull AppCompatImageView passIcon, @NonNull TextView passSubtitleLabel,
      @NonNull TextView passTitleLabel, @NonNull LinearLayout roamingAvailableContainer,
      @NonNull AppCompatImageView roamingIcon,
      @NonNull ConstraintLayout roamingNoAvailableContainer, @NonNull Toolbar toolbarActionbar,
      @NonNull FrameLayout warningContainer, @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.countryRateButton = countryRateButton;
    this.faqLinkLabel = faqLinkLabel;
    this.frameLayout4 = frameLayout4;
    this.helpSlugButton = helpSlugButton;
    this.imgBg = imgBg;
    this.lblIncludingCountries = lblIncludingCountries;
    this.newBadgeLabel = newBadgeLabel;
    this.openPass = openPass;
    this.openRoaming = openRoaming;
    this.packButton = packButton;
    this.packSubtitleLabel = packSubtitleLabel;
    this.packTitleLabel = packTitleLabel;
    this.passButton = passButton;
    this.passButtonContent = passButtonContent;
    this.passIcon = passIcon;
    this.passSubtitleLabel = passSubtitleLabel;
    this.passTitleLabel = passTitleLabel;
    this.roamingAvailableContainer = roamingAvailableContainer;
    this.roamingIcon = roamingIcon;
    this.roamingNoAvailableContainer = roamingNoAvailableContainer;
    this.toolbarActionbar = toolbarActionbar;
    this.warningContainer = warningContainer;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoamingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoamingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which bind needs, rather
    // than the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_roaming_type, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoamingTypeBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in field order. Any null breaks to the throw after this block, so the reported
    // ID is the first absent one in this order even when later ones are absent too.
    missingId: {
      id = R.ViewIds.actionsContainer;
      // The found view is cast to the variable's type, so an existing view of the wrong class
      // throws ClassCastException instead of the missing-view error.
      LinearLayoutCompat actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.countryFlag;
      AppCompatImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.ViewIds.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.ViewIds.countryRateButton;
      TextView countryRateButton = ViewBindings.findChildViewById(rootView, id);
      if (countryRateButton == null) {
        break missingId;
      }

      id = R.ViewIds.faqLinkLabel;
      TextView faqLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (faqLinkLabel == null) {
        break missingId;
      }

      id = R.ViewIds.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.ViewIds.helpSlugButton;
      AppCompatImageView helpSlugButton = ViewBindings.findChildViewById(rootView, id);
      if (helpSlugButton == null) {
        break missingId;
      }

      // The img_bg ID is also looked up by the purchase confirmation binding, but here the view
      // must be an AppCompatImageView, not just an ImageView.
      id = R.ViewIds.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The layout ID is lbl_including_countries while the field is lblIncludingCountries; layout
      // changes must keep this lookup in step.
      id = R.ViewIds.lbl_including_countries;
      TextView lblIncludingCountries = ViewBindings.findChildViewById(rootView, id);
      if (lblIncludingCountries == null) {
        break missingId;
      }

      id = R.ViewIds.newBadgeLabel;
      TextView newBadgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.openPass;
      ImageView openPass = ViewBindings.findChildViewById(rootView, id);
      if (openPass == null) {
        break missingId;
      }

      id = R.ViewIds.openRoaming;
      ImageView openRoaming = ViewBindings.findChildViewById(rootView, id);
      if (openRoaming == null) {
        break missingId;
      }

      id = R.ViewIds.packButton;
      CardView packButton = ViewBindings.findChildViewById(rootView, id);
      if (packButton == null) {
        break missingId;
      }

      id = R.ViewIds.packSubtitleLabel;
      TextView packSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (packSubtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.packTitleLabel;
      TextView packTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (packTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.passButton;
      CardView passButton = ViewBindings.findChildViewById(rootView, id);
      if (passButton == null) {
        break missingId;
      }

      id = R.ViewIds.passButtonContent;
      ConstraintLayout passButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (passButtonContent == null) {
        break missingId;
      }

      id = R.ViewIds.passIcon;
      AppCompatImageView passIcon = ViewBindings.findChildViewById(rootView, id);
      if (passIcon == null) {
        break missingId;
      }

      id = R.ViewIds.passSubtitleLabel;
      TextView passSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (passSubtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.passTitleLabel;
      TextView passTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (passTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.roamingAvailableContainer;
      LinearLayout roamingAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (roamingAvailableContainer == null) {
        break missingId;
      }

      id = R.ViewIds.roamingIcon;
      AppCompatImageView roamingIcon = ViewBindings.findChildViewById(rootView, id);
      if (roamingIcon == null) {
        break missingId;
      }

      id = R.ViewIds.roamingNoAvailableContainer;
      ConstraintLayout roamingNoAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (roamingNoAvailableContainer == null) {
        break missingId;
      }

      // The field toolbarActionbar comes from the underscore ID toolbar_actionbar.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.warningContainer;
      FrameLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.ViewIds.warningLabel;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The 27 arguments must follow the constructor's
      // parameter order, since several neighbours share a type and a swap would still compile.
      return new ActivityRoamingTypeBinding((ConstraintLayout) rootView, actionsContainer,
          countryFlag, countryName, countryRateButton, faqLinkLabel, frameLayout4, helpSlugButton,
          imgBg, lblIncludingCountries, newBadgeLabel, openPass, openRoaming, packButton,
          packSubtitleLabel, packTitleLabel, passButton, passButtonContent, passIcon,
          passSubtitleLabel, passTitleLabel, roamingAvailableContainer, roamingIcon,
          roamingNoAvailableContainer, toolbarActionbar, warningContainer, warningLabel);
    }
    // Example: if only warningLabel is missing, all 25 earlier lookups succeed and id holds the
    // warningLabel ID at the break. The message then names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
