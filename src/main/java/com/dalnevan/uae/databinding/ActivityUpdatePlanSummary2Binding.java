/*
 * Holds typed references to the views of the activity_update_plan_summary2 layout, so callers
 * reach them without their own lookups. inflate builds that layout from a LayoutInflater and hands
 * its root to bind. bind looks up each required child by id and stops at the first one that is
 * absent; when all are present, it passes the root and every child to the private constructor.
 * Every field is final and set once, so fresh views need a new inflate or bind. The root is a
 * NestedScrollView, which getRoot returns.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot; instances come only
 * from inflate or bind, since the constructor is private.
 */
public final class ActivityUpdatePlanSummary2Binding implements ViewBinding {
  /**
   * The bound root, exposed only through getRoot. bind casts it to NestedScrollView only after
   * every child has been found, so a root of another class fails with ClassCastException, not with
   * the missing-view message.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public fields are declared in alphabetical order of name, not in on-screen order, and both the
   * constructor parameters and the lookups in bind follow that same order; a new view has to be
   * added at the matching place in all three.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final CardView cardSwitchToSocial;

  @NonNull
  public final CardView containerNetflixPromotion;

  @NonNull
  public final LinearLayout containerNumber;

  @NonNull
  public final CardView containerPaymentFailed;

  /**
   * The alphabetical order scatters the digit cards and their digit labels: fifthDigitCard comes
   * before firstDigitCard, and secondDigitCard and thirdDigitCard sit near the end, so match them
   * by name, not by position.
   */
  @NonNull
  public final CardView fifthDigitCard;

  @NonNull
  public final CardView firstDigitCard;

  @NonNull
  public final CardView forthDigitCard;

  @NonNull
  public final ImageView imgAnghami;

  @NonNull
  public final TextView labelDays;

  @NonNull
  public final TextView labelFifthDigit;

  @NonNull
  public final TextView labelFirstDigit;

  @NonNull
  public final TextView labelForthDigit;

  @NonNull
  public final TextView labelNetflixDesc;

  @NonNull
  public final TextView labelSecondDigit;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelThankYou;

  @NonNull
  public final TextView labelThirdDigit;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView massageSwitchToSocial;

  @NonNull
  public final TextView messageUpdateAgain;

  @NonNull
  public final LinearLayout messageUpdateAgainContainer;

  @NonNull
  public final LinearLayout noCCInfoBubbleView;

  @NonNull
  public final TextView noCCInfoLabel;

  @NonNull
  public final CardView secondDigitCard;

  @NonNull
  public final CardView thirdDigitCard;

  @NonNull
  public final TextView titleNextMonth;

  /**
   * Only stores references and checks nothing, relying on bind to have rejected any null child. Of
   * the 29 parameters, labelDays through labelThirdDigit are nine TextViews in a row, so swapping
   * two of them at the call site, e.g. labelFirstDigit and labelFifthDigit, still compiles and
   * silently wires each field to the other's view.
   */
  private ActivityUpdatePlanSummary2Binding(@NonNull NestedScrollView rootView,
      @NonNull Button btnClose, @NonNull CardView cardSwitchToSocial,
      @NonNull CardView containerNetflixPromotion, @NonNull LinearLayout containerNumber,
      @NonNull CardView containerPaymentFailed, @NonNull CardView fifthDigitCard,
      @NonNull CardView firstDigitCard, @NonNull CardView forthDigitCard, @NonNull ImageView imgAnghami,
      @NonNull TextView labelDays, @NonNull TextView labelFifthDigit,
      @NonNull TextView labelFirstDigit, @NonNull TextView labelForthDigit,
      @NonNull TextView labelNetflixDesc, @NonNull TextView labelSecondDigit,
      @NonNull TextView labelSubtitle, @NonNull TextView labelThankYou,
      @NonNull TextView labelThirdDigit, @NonNull LinearLayout layoutWarning,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView massageSwitchToSocial,
      @NonNull TextView messageUpdateAgain, @NonNull LinearLayout messageUpdateAgainContainer,
      @NonNull LinearLayout noCCInfoBubbleView, @NonNull TextView noCCInfoLabel,
      @NonNull CardView secondDigitCard, @NonNull CardView thirdDigitCard,
      @NonNull TextView titleNextMonth) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardSwitchToSocial = cardSwitchToSocial;
    this.containerNetflixPromotion = containerNetflixPromotion;
    this.containerNumber = containerNumber;
    this.containerPaymentFailed = containerPaymentFailed;
    this.fifthDigitCard = fifthDigitCard;
    this.firstDigitCard = firstDigitCard;
    this.forthDigitCard = forthDigitCard;
    this.imgAnghami = imgAnghami;
    this.labelDays = labelDays;
    this.labelFifthDigit = labelFifthDigit;
    this.labelFirstDigit = labelFirstDigit;
    this.labelForthDigit = labelForthDigit;
    this.labelNetflixDesc = labelNetflixDesc;
    this.labelSecondDigit = labelSecondDigit;
    this.labelSubtitle = labelSubtitle;
    this.labelThankYou = labelThankYou;
    this.labelThirdDigit = labelThirdDigit;
    this.layoutWarning = layoutWarning;
    this.lottieAnimationView = lottieAnimationView;
    this.massageSwitchToSocial = massageSwitchToSocial;
    this.messageUpdateAgain = messageUpdateAgain;
    this.messageUpdateAgainContainer = messageUpdateAgainContainer;
    this.noCCInfoBubbleView = noCCInfoBubbleView;
    this.noCCInfoLabel = noCCInfoLabel;
    this.secondDigitCard = secondDigitCard;
    this.thirdDigitCard = thirdDigitCard;
    this.titleNextMonth = titleNextMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePlanSummary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePlanSummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so inflate returns this layout's own root rather than the parent, which is the
    // view bind needs; that is why attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_update_plan_summary2, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only on views from inflate. Children are found
   * with ViewBindings.findChildViewById under rootView, in the fixed field order; the first absent
   * one ends the search, and views after it are never looked up.
   */
  @NonNull
  public static ActivityUpdatePlanSummary2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup leaves the labeled block by break, with id still set to that view's id. The
    // code after the block runs only in that case, because the success path returns from inside
    // the block.
    missingId: {
      // Lookup order decides which missing id gets reported: if btn_close and title_next_month are
      // both absent, the message names btn_close, the first one checked.
      id = ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.card_switch_to_social;
      CardView cardSwitchToSocial = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitchToSocial == null) {
        break missingId;
      }

      id = ViewIds.container_netflix_promotion;
      CardView containerNetflixPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerNetflixPromotion == null) {
        break missingId;
      }

      id = ViewIds.container_number;
      LinearLayout containerNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerNumber == null) {
        break missingId;
      }

      id = ViewIds.container_payment_failed;
      CardView containerPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentFailed == null) {
        break missingId;
      }

      // Some ids are camelCase, like this one and noCCInfoBubbleView, while others are snake_case.
      // The field name is the camelCase form either way, so btn_close becomes btnClose and
      // fifthDigitCard keeps its name.
      id = ViewIds.fifthDigitCard;
      CardView fifthDigitCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthDigitCard == null) {
        break missingId;
      }

      id = ViewIds.firstDigitCard;
      CardView firstDigitCard = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitCard == null) {
        break missingId;
      }

      id = ViewIds.forthDigitCard;
      CardView forthDigitCard = ViewBindings.findChildViewById(rootView, id);
      if (forthDigitCard == null) {
        break missingId;
      }

      id = ViewIds.img_anghami;
      ImageView imgAnghami = ViewBindings.findChildViewById(rootView, id);
      if (imgAnghami == null) {
        break missingId;
      }

      id = ViewIds.label_days;
      TextView labelDays = ViewBindings.findChildViewById(rootView, id);
      if (labelDays == null) {
        break missingId;
      }

      id = ViewIds.label_fifth_digit;
      TextView labelFifthDigit = ViewBindings.findChildViewById(rootView, id);
      if (labelFifthDigit == null) {
        break missingId;
      }

      id = ViewIds.label_first_digit;
      TextView labelFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstDigit == null) {
        break missingId;
      }

      id = ViewIds.label_forth_digit;
      TextView labelForthDigit = ViewBindings.findChildViewById(rootView, id);
      if (labelForthDigit == null) {
        break missingId;
      }

      id = ViewIds.label_netflix_desc;
      TextView labelNetflixDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelNetflixDesc == null) {
        break missingId;
      }

      id = ViewIds.label_second_digit;
      TextView labelSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondDigit == null) {
        break missingId;
      }

      id = ViewIds.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = ViewIds.label_thank_you;
      TextView labelThankYou = ViewBindings.findChildViewById(rootView, id);
      if (labelThankYou == null) {
        break missingId;
      }

      id = ViewIds.label_third_digit;
      TextView labelThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (labelThirdDigit == null) {
        break missingId;
      }

      id = ViewIds.layout_warning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds.massage_switch_to_social;
      TextView massageSwitchToSocial = ViewBindings.findChildViewById(rootView, id);
      if (massageSwitchToSocial == null) {
        break missingId;
      }

      id = ViewIds.message_update_again;
      TextView messageUpdateAgain = ViewBindings.findChildViewById(rootView, id);
      if (messageUpdateAgain == null) {
        break missingId;
      }

      id = ViewIds.message_update_again_container;
      LinearLayout messageUpdateAgainContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageUpdateAgainContainer == null) {
        break missingId;
      }

      id = ViewIds.noCCInfoBubbleView;
      LinearLayout noCCInfoBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (noCCInfoBubbleView == null) {
        break missingId;
      }

      id = ViewIds.noCCInfoLabel;
      TextView noCCInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (noCCInfoLabel == null) {
        break missingId;
      }

      id = ViewIds.secondDigitCard;
      CardView secondDigitCard = ViewBindings.findChildViewById(rootView, id);
      if (secondDigitCard == null) {
        break missingId;
      }

      id = ViewIds.thirdDigitCard;
      CardView thirdDigitCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigitCard == null) {
        break missingId;
      }

      id = ViewIds.title_next_month;
      TextView titleNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (titleNextMonth == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The argument order must match the constructor
      // parameter order exactly, since the compiler cannot catch a swap between neighbours of the
      // same type.
      return new ActivityUpdatePlanSummary2Binding((NestedScrollView) rootView, btnClose,
          cardSwitchToSocial, containerNetflixPromotion, containerNumber, containerPaymentFailed,
          fifthDigitCard, firstDigitCard, forthDigitCard, imgAnghami, labelDays, labelFifthDigit,
          labelFirstDigit, labelForthDigit, labelNetflixDesc, labelSecondDigit, labelSubtitle,
          labelThankYou, labelThirdDigit, layoutWarning, lottieAnimationView, massageSwitchToSocial,
          messageUpdateAgain, messageUpdateAgainContainer, noCCInfoBubbleView, noCCInfoLabel,
          secondDigitCard, thirdDigitCard, titleNextMonth);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never yields a binding with a null field, which keeps the @NonNull
    // annotations on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
