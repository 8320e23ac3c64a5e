/*
 * Binds the views of the activity_credit_share layout to typed final fields, so a screen can reach
 * each one without doing its own lookups. The inflate overloads build the view tree and hand its
 * outermost view to bind. bind looks up 89 child views by id in a fixed order and, only when every
 * one is found, passes them all to the private constructor. One absent view makes bind throw a
 * NullPointerException naming the first missing id, so a binding object exists only with every
 * field filled. getRoot returns the outermost FrameLayout, which callers show as the screen's
 * content.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.HorizontalPickerView;
import com.dalnevan.uae.view.MaskedEditText;
import com.dalnevan.uae.view.SideNavBar;
import com.dalnevan.uae.view.VirginPaymentView;
import com.dalnevan.uae.view.VirginProgress;

/**
 * Holds one final reference per looked-up view, plus the root. No field is reassigned after
 * construction. Because bind refuses to build an instance while any lookup is null, every field
 * can be read without a null check.
 */
public final class ActivityCreditShareBinding implements ViewBinding {
  /**
   * The outermost view, the same object bind received, cast to FrameLayout. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Field order here matches the constructor parameters and the argument list in bind. Each field
   * keeps the static type that bind requested from its lookup.
   */
  @NonNull
  public final Button addRecipientButton;

  @NonNull
  public final ImageView additionalSimsButton;

  /**
   * The ConstraintLayout fields are containers looked up like any leaf view. The binding sets no
   * visibility on them, so which of them is shown is decided by the code that uses the binding.
   */
  @NonNull
  public final ConstraintLayout additionalSimsContainer;

  /**
   * The three RecyclerView fields (this one, groupsMembersRecycler and recentlySharedWithRecycler)
   * get no adapter or layout manager here. The binding only hands over the instances the layout
   * created.
   */
  @NonNull
  public final RecyclerView additionalSimsRecycler;

  /**
   * Declared as the app's HorizontalPickerView type, so the layout element with this id has to be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final HorizontalPickerView amountPickerRv;

  @NonNull
  public final TextView amountToShareLabel;

  @NonNull
  public final TextView changeDataAmountButton;

  /**
   * Buttons are exposed without listeners, and the binding registers no click handling on any
   * field, so every interaction is wired by the caller.
   */
  @NonNull
  public final Button changeNumberButton;

  @NonNull
  public final TextView changeReceiverNumberButton;

  @NonNull
  public final TextView confirmTitleLabel;

  @NonNull
  public final ConstraintLayout confirmationContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View contactsSeparator;

  @NonNull
  public final View contactsSeparator2;

  @NonNull
  public final ConstraintLayout containerEnterMobileNumber;

  @NonNull
  public final ConstraintLayout containerMobileNumber;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final TextView displayNameLabel;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorDescLabel;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ImageView groupsMembersButton;

  @NonNull
  public final ConstraintLayout groupsMembersContainer;

  @NonNull
  public final TextView groupsMembersLabel;

  @NonNull
  public final RecyclerView groupsMembersRecycler;

  /**
   * guideline and guideline1 are separate fields of the same Guideline type, filled from two
   * different ids. They pass the same required check as every visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView keyLabel;

  @NonNull
  public final TextView learnMoreLabel;

  /**
   * Holds the Lottie animation view only as a reference. Nothing in the binding loads or starts an
   * animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout mobileNumberDetailsContainer;

  /**
   * Exposes the MaskedEditText type directly, so callers reach its own methods without a cast.
   */
  @NonNull
  public final MaskedEditText mobileNumberEdit;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final ConstraintLayout noMoreSharesLeftView;

  /**
   * VirginPaymentView and VirginProgress are app view types. As with every field, the binding
   * stores the instance the layout created and configures nothing on it.
   */
  @NonNull
  public final VirginPaymentView paymentView;

  @NonNull
  public final ImageView pickContactButton;

  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final ImageView recentlySharedButton;

  @NonNull
  public final ConstraintLayout recentlySharedContainer;

  @NonNull
  public final TextView recentlySharedWithLabel;

  @NonNull
  public final RecyclerView recentlySharedWithRecycler;

  @NonNull
  public final TextView remainingSharesLabel;

  /**
   * Not the same object as root. root is the outermost FrameLayout handed to bind, while this is a
   * LinearLayout found among its descendants under the id rootView. In bind its local is named
   * rootView2 because the parameter already uses the name rootView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sharedAmountDetailsLabel;

  @NonNull
  public final TextView sharedAmountLabel;

  @NonNull
  public final TextView sharedAmountWithLabel;

  @NonNull
  public final TextView sharedAmountWithNumberLabel;

  @NonNull
  public final SideNavBar sideNavBar;

  /**
   * step2Views and step3Views are two independent ConstraintLayout fields from two ids. The
   * binding imposes no ordering or exclusivity between them.
   */
  @NonNull
  public final ConstraintLayout step2Views;

  @NonNull
  public final ConstraintLayout step3Views;

  @NonNull
  public final ConstraintLayout successContainer;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView toShareNameLabel;

  @NonNull
  public final TextView toSharePhoneLabel;

  /**
   * Filled from the id toolbar_actionbar. The underscore spelling of the id differs from this
   * camel-case field name, so a text search for one will not find the other.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView uaeFlagImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView yourAdditionalSimsLabel;

  /**
   * This field and the 19 after it are filled from ids read through ViewIds rather than id in
   * bind. Otherwise they follow the same required, non-null rule as every other field.
   */
  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final LinearLayout amountSection;

  @NonNull
  public final LinearLayout recipientSection;

  @NonNull
  public final LinearLayout limitWarningLayout;

  @NonNull
  public final TextView limitWarningText;

  @NonNull
  public final TextView amountDescription;

  @NonNull
  public final TextView familyHeader;

  @NonNull
  public final TextView friendsHeader;

  @NonNull
  public final TextView confirmationAmount;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final TextView recipientNumber;

  @NonNull
  public final TextView changeAmountButton;

  @NonNull
  public final TextView changeRecipientButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView successAmount;

  @NonNull
  public final TextView successRecipientName;

  @NonNull
  public final TextView successRecipientNumber;

  @NonNull
  public final TextView successSharedAmount;

  @NonNull
  public final Button verifyNumberButton;

  /**
   * The last field and the last constructor parameter. A view added after it must be appended at
   * the same position in the constructor signature, its body and the call in bind, or the
   * positional arguments shift.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Private, so instances come only from bind. Many parameters share a type (dozens are TextView),
   * so swapping two of them in the call from bind would still compile and silently bind the wrong
   * views. Parameters, assignments and call arguments have to stay in the same order.
   */
  private ActivityCreditShareBinding(@NonNull FrameLayout root,
      @NonNull Button addRecipientButton, @NonNull ImageView additionalSimsButton,
      @NonNull ConstraintLayout additionalSimsContainer,
      @NonNull RecyclerView additionalSimsRecycler, @NonNull HorizontalPickerView amountPickerRv,
      @NonNull TextView amountToShareLabel, @NonNull TextView changeDataAmountButton,
      @NonNull Button changeNumberButton, @NonNull TextView changeReceiverNumberButton,
      @NonNull TextView confirmTitleLabel, @NonNull ConstraintLayout confirmationContainer,
      @NonNull ConstraintLayout constraintLayout, @NonNull View contactsSeparator,
      @NonNull View contactsSeparator2, @NonNull ConstraintLayout containerEnterMobileNumber,
      @NonNull ConstraintLayout containerMobileNumber, @NonNull Button continueButton,
      @NonNull TextView descLabel, @NonNull TextView displayNameLabel,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorDescLabel,
      @NonNull TextView errorLabel, @NonNull Button finishButton,
      @NonNull ImageView groupsMembersButton, @NonNull ConstraintLayout groupsMembersContainer,
      @NonNull TextView groupsMembersLabel, @NonNull RecyclerView groupsMembersRecycler,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull ImageView imageView10,
      @NonNull ImageView imageView8, @NonNull ImageView infoImage, @NonNull TextView keyLabel,
      @NonNull TextView learnMoreLabel, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout mobileNumberDetailsContainer,
      @NonNull MaskedEditText mobileNumberEdit, @NonNull TextView mobileNumberLabel,
      @NonNull NestedScrollView nestedScrollView2, @NonNull ConstraintLayout noMoreSharesLeftView,
      @NonNull VirginPaymentView paymentView, @NonNull ImageView pickContactButton,
      @NonNull VirginProgress progressView, @NonNull ImageView recentlySharedButton,
      @NonNull ConstraintLayout recentlySharedContainer, @NonNull TextView recentlySharedWithLabel,
      @NonNull RecyclerView recentlySharedWithRecycler, @NonNull TextView remainingSharesLabel,
      @NonNull LinearLayout rootView, @NonNull TextView sharedAmountDetailsLabel,
      @NonNull TextView sharedAmountLabel, @NonNull TextView sharedAmountWithLabel,
      @NonNull TextView sharedAmountWithNumberLabel, @NonNull SideNavBar sideNavBar,
      @NonNull ConstraintLayout step2Views, @NonNull ConstraintLayout step3Views,
      @NonNull ConstraintLayout successContainer, @NonNull TextView textView23,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView titleLabel,
      @NonNull TextView toShareNameLabel, @NonNull TextView toSharePhoneLabel,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView toolbarTitle,
      @NonNull ImageView uaeFlagImage, @NonNull ImageView userImage,
      @NonNull TextView yourAdditionalSimsLabel, @NonNull LinearLayout selectionLayout, @NonNull LinearLayout amountSection, @NonNull LinearLayout recipientSection, @NonNull LinearLayout limitWarningLayout, @NonNull TextView limitWarningText, @NonNull TextView amountDescription, @NonNull TextView familyHeader, @NonNull TextView friendsHeader, @NonNull TextView confirmationAmount, @NonNull TextView recipientName, @NonNull TextView recipientNumber, @NonNull TextView changeAmountButton, @NonNull TextView changeRecipientButton, @NonNull LinearLayout contentLayout, @NonNull TextView successAmount, @NonNull TextView successRecipientName, @NonNull TextView successRecipientNumber, @NonNull TextView successSharedAmount, @NonNull Button verifyNumberButton, @NonNull ImageView closeButton) {
    // Each parameter is stored as given, with no checks here, because bind has already rejected
    // every null before calling.
    this.root = root;
    this.addRecipientButton = addRecipientButton;
    this.additionalSimsButton = additionalSimsButton;
    this.additionalSimsContainer = additionalSimsContainer;
    this.additionalSimsRecycler = additionalSimsRecycler;
    this.amountPickerRv = amountPickerRv;
    this.amountToShareLabel = amountToShareLabel;
    this.changeDataAmountButton = changeDataAmountButton;
    this.changeNumberButton = changeNumberButton;
    this.changeReceiverNumberButton = changeReceiverNumberButton;
    this.confirmTitleLabel = confirmTitleLabel;
    this.confirmationContainer = confirmationContainer;
    this.constraintLayout = constraintLayout;
    this.contactsSeparator = contactsSeparator;
    this.contactsSeparator2 = contactsSeparator2;
    this.containerEnterMobileNumber = containerEnterMobileNumber;
    this.containerMobileNumber = containerMobileNumber;
    this.continueButton = continueButton;
    this.descLabel = descLabel;
    this.displayNameLabel = displayNameLabel;
    this.errorContainer = errorContainer;
    this.errorDescLabel = errorDescLabel;
    this.errorLabel = errorLabel;
    this.finishButton = finishButton;
    this.groupsMembersButton = groupsMembersButton;
    this.groupsMembersContainer = groupsMembersContainer;
    this.groupsMembersLabel = groupsMembersLabel;
    this.groupsMembersRecycler = groupsMembersRecycler;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.infoImage = infoImage;
    this.keyLabel = keyLabel;
    this.learnMoreLabel = learnMoreLabel;
    this.lottieAnimationView = lottieAnimationView;
    this.mainContainer = mainContainer;
    this.mobileNumberDetailsContainer = mobileNumberDetailsContainer;
    this.mobileNumberEdit = mobileNumberEdit;
    this.mobileNumberLabel = mobileNumberLabel;
    this.nestedScrollView2 = nestedScrollView2;
    this.noMoreSharesLeftView = noMoreSharesLeftView;
    this.paymentView = paymentView;
    this.pickContactButton = pickContactButton;
    this.progressView = progressView;
    this.recentlySharedButton = recentlySharedButton;
    this.recentlySharedContainer = recentlySharedContainer;
    this.recentlySharedWithLabel = recentlySharedWithLabel;
    this.recentlySharedWithRecycler = recentlySharedWithRecycler;
    this.remainingSharesLabel = remainingSharesLabel;
    // Receives the inner LinearLayout that bind passes as rootView2, not the FrameLayout given as
    // root.
    this.rootView = rootView;
    this.sharedAmountDetailsLabel = sharedAmountDetailsLabel;
    this.sharedAmountLabel = sharedAmountLabel;
    this.sharedAmountWithLabel = sharedAmountWithLabel;
    this.sharedAmountWithNumberLabel = sharedAmountWithNumberLabel;
    this.sideNavBar = sideNavBar;
    this.step2Views = step2Views;
    this.step3Views = step3Views;
    this.successContainer = successContainer;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.titleLabel = titleLabel;
    this.toShareNameLabel = toShareNameLabel;
    this.toSharePhoneLabel = toSharePhoneLabel;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarTitle = toolbarTitle;
    this.uaeFlagImage = uaeFlagImage;
    this.userImage = userImage;
    this.yourAdditionalSimsLabel = yourAdditionalSimsLabel;
    this.selectionLayout = selectionLayout;
    this.amountSection = amountSection;
    this.recipientSection = recipientSection;
    this.limitWarningLayout = limitWarningLayout;
    this.limitWarningText = limitWarningText;
    this.amountDescription = amountDescription;
    this.familyHeader = familyHeader;
    this.friendsHeader = friendsHeader;
    this.confirmationAmount = confirmationAmount;
    this.recipientName = recipientName;
    this.recipientNumber = recipientNumber;
    this.changeAmountButton = changeAmountButton;
    this.changeRecipientButton = changeRecipientButton;
    this.contentLayout = contentLayout;
    this.successAmount = successAmount;
    this.successRecipientName = successRecipientName;
    this.successRecipientNumber = successRecipientNumber;
    this.successSharedAmount = successSharedAmount;
    this.verifyNumberButton = verifyNumberButton;
    // Final assignment. After this every field refers to a view in the tree under root, and the
    // binding holds them for as long as it is referenced.
    this.closeButton = closeButton;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, which Java allows for
   * overrides, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; no view is created or looked up again.
    return root;
  }

  /**
   * The form for when there is no parent. The layout is inflated detached, then bound.
   */
  @NonNull
  public static ActivityCreditShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflater has no parent to take layout parameters from when
    // it builds the root element.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly. With false, parent only informs the inflater's layout parameters and may be null.
   */
  @NonNull
  public static ActivityCreditShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToRoot true and a parent, LayoutInflater.inflate
    // returns the parent instead of the layout's own root. bind would then search under the wrong
    // view and cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.activity_credit_share, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view while still adding it
    // to the parent as asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before bind. If bind then throws for a missing view, the parent keeps the
    // already attached child.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from the inflate methods. That view must be a FrameLayout with
   * all 89 ids among its descendants. Lookups run in declaration order and stop at the first null,
   * so only the first gap is reported. For example, if only descLabel is absent, 17 lookups
   * succeed, the 18th returns null, and the error names descLabel; any later gaps go unreported.
   */
  @NonNull
  public static ActivityCreditShareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id whose
    // lookup failed.
    int id;
    // A labeled block used as a jump target. Every failed lookup breaks out, skipping the return,
    // and falls through to the throw after the block. The label shares its name with a later
    // String local, which Java permits because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.addRecipientButton;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches. Its generic result is assigned straight to the declared type, so a
      // view of an unrelated class with this id fails with a ClassCastException rather than the
      // missing-view error.
      Button addRecipientButton = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientButton == null) {
        break missingId;
      }

      id = R.id.additionalSimsButton;
      ImageView additionalSimsButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsButton == null) {
        break missingId;
      }

      id = R.id.additionalSimsContainer;
      ConstraintLayout additionalSimsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsContainer == null) {
        break missingId;
      }

      id = R.id.additionalSimsRecycler;
      RecyclerView additionalSimsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsRecycler == null) {
        break missingId;
      }

      id = R.id.amountPickerRv;
      HorizontalPickerView amountPickerRv = ViewBindings.findChildViewById(rootView, id);
      if (amountPickerRv == null) {
        break missingId;
      }

      id = R.id.amountToShareLabel;
      TextView amountToShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountToShareLabel == null) {
        break missingId;
      }

      id = R.id.changeDataAmountButton;
      TextView changeDataAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDataAmountButton == null) {
        break missingId;
      }

      id = R.id.changeNumberButton;
      Button changeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.changeReceiverNumberButton;
      TextView changeReceiverNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeReceiverNumberButton == null) {
        break missingId;
      }

      id = R.id.confirmTitleLabel;
      TextView confirmTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleLabel == null) {
        break missingId;
      }

      id = R.id.confirmationContainer;
      ConstraintLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contactsSeparator;
      // A plain View target, so the null check is the only test this lookup applies.
      View contactsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contactsSeparator == null) {
        break missingId;
      }

      id = R.id.contactsSeparator2;
      View contactsSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (contactsSeparator2 == null) {
        break missingId;
      }

      id = R.id.containerEnterMobileNumber;
      ConstraintLayout containerEnterMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerEnterMobileNumber == null) {
        break missingId;
      }

      id = R.id.containerMobileNumber;
      ConstraintLayout containerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerMobileNumber == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.displayNameLabel;
      TextView displayNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (displayNameLabel == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorDescLabel;
      TextView errorDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorDescLabel == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.groupsMembersButton;
      ImageView groupsMembersButton = ViewBindings.findChildViewById(rootView, id);
      if (groupsMembersButton == null) {
        break missingId;
      }

      id = R.id.groupsMembersContainer;
      ConstraintLayout groupsMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupsMembersContainer == null) {
        break missingId;
      }

      id = R.id.groupsMembersLabel;
      TextView groupsMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupsMembersLabel == null) {
        break missingId;
      }

      id = R.id.groupsMembersRecycler;
      RecyclerView groupsMembersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupsMembersRecycler == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline lookups are required too; a layout without this id stops the binding just as a
      // missing button would.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.keyLabel;
      TextView keyLabel = ViewBindings.findChildViewById(rootView, id);
      if (keyLabel == null) {
        break missingId;
      }

      id = R.id.learnMoreLabel;
      TextView learnMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLabel == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mobileNumberDetailsContainer;
      LinearLayout mobileNumberDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberDetailsContainer == null) {
        break missingId;
      }

      id = R.id.mobileNumberEdit;
      // The type argument is inferred from MaskedEditText, so the element with this id must be
      // that class or a subclass.
      MaskedEditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEdit == null) {
        break missingId;
      }

      id = R.id.mobileNumberLabel;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.noMoreSharesLeftView;
      ConstraintLayout noMoreSharesLeftView = ViewBindings.findChildViewById(rootView, id);
      if (noMoreSharesLeftView == null) {
        break missingId;
      }

      id = R.id.paymentView;
      VirginPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.pickContactButton;
      ImageView pickContactButton = ViewBindings.findChildViewById(rootView, id);
      if (pickContactButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recentlySharedButton;
      ImageView recentlySharedButton = ViewBindings.findChildViewById(rootView, id);
      if (recentlySharedButton == null) {
        break missingId;
      }

      id = R.id.recentlySharedContainer;
      ConstraintLayout recentlySharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentlySharedContainer == null) {
        break missingId;
      }

      id = R.id.recentlySharedWithLabel;
      TextView recentlySharedWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentlySharedWithLabel == null) {
        break missingId;
      }

      id = R.id.recentlySharedWithRecycler;
      RecyclerView recentlySharedWithRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentlySharedWithRecycler == null) {
        break missingId;
      }

      id = R.id.remainingSharesLabel;
      TextView remainingSharesLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingSharesLabel == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 since rootView is the method parameter. This is the inner LinearLayout
      // with id rootView, and it ends up in the rootView field, not in root.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.sharedAmountDetailsLabel;
      TextView sharedAmountDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedAmountDetailsLabel == null) {
        break missingId;
      }

      id = R.id.sharedAmountLabel;
      TextView sharedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedAmountLabel == null) {
        break missingId;
      }

      id = R.id.sharedAmountWithLabel;
      TextView sharedAmountWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedAmountWithLabel == null) {
        break missingId;
      }

      id = R.id.sharedAmountWithNumberLabel;
      TextView sharedAmountWithNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedAmountWithNumberLabel == null) {
        break missingId;
      }

      id = R.id.sideNavBar;
      SideNavBar sideNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sideNavBar == null) {
        break missingId;
      }

      id = R.id.step2Views;
      ConstraintLayout step2Views = ViewBindings.findChildViewById(rootView, id);
      if (step2Views == null) {
        break missingId;
      }

      id = R.id.step3Views;
      ConstraintLayout step3Views = ViewBindings.findChildViewById(rootView, id);
      if (step3Views == null) {
        break missingId;
      }

      id = R.id.successContainer;
      ConstraintLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toShareNameLabel;
      TextView toShareNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (toShareNameLabel == null) {
        break missingId;
      }

      id = R.id.toSharePhoneLabel;
      TextView toSharePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (toSharePhoneLabel == null) {
        break missingId;
      }

      // The lookup depends only on the id spelled toolbar_actionbar. The local and field names
      // play no part in finding the view.
      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.uaeFlagImage;
      ImageView uaeFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (uaeFlagImage == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.yourAdditionalSimsLabel;
      TextView yourAdditionalSimsLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourAdditionalSimsLabel == null) {
        break missingId;
      }

      // From here the remaining 20 ids are read from ViewIds instead of id, with the same
      // break-on-null handling and the same id bookkeeping for the error message.
      id = R.ViewIds.selectionLayout;
      LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.ViewIds.amountSection;
      LinearLayout amountSection = ViewBindings.findChildViewById(rootView, id);
      if (amountSection == null) {
        break missingId;
      }

      id = R.ViewIds.recipientSection;
      LinearLayout recipientSection = ViewBindings.findChildViewById(rootView, id);
      if (recipientSection == null) {
        break missingId;
      }

      id = R.ViewIds.limitWarningLayout;
      LinearLayout limitWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitWarningLayout == null) {
        break missingId;
      }

      id = R.ViewIds.limitWarningText;
      TextView limitWarningText = ViewBindings.findChildViewById(rootView, id);
      if (limitWarningText == null) {
        break missingId;
      }

      id = R.ViewIds.amountDescription;
      TextView amountDescription = ViewBindings.findChildViewById(rootView, id);
      if (amountDescription == null) {
        break missingId;
      }

      id = R.ViewIds.familyHeader;
      TextView familyHeader = ViewBindings.findChildViewById(rootView, id);
      if (familyHeader == null) {
        break missingId;
      }

      id = R.ViewIds.friendsHeader;
      TextView friendsHeader = ViewBindings.findChildViewById(rootView, id);
      if (friendsHeader == null) {
        break missingId;
      }

      id = R.ViewIds.confirmationAmount;
      TextView confirmationAmount = ViewBindings.findChildViewById(rootView, id);
      if (confirmationAmount == null) {
        break missingId;
      }

      id = R.ViewIds.recipientName;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.ViewIds.recipientNumber;
      TextView recipientNumber = ViewBindings.findChildViewById(rootView, id);
      if (recipientNumber == null) {
        break missingId;
      }

      id = R.ViewIds.changeAmountButton;
      TextView changeAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAmountButton == null) {
        break missingId;
      }

      id = R.ViewIds.changeRecipientButton;
      TextView changeRecipientButton = ViewBindings.findChildViewById(rootView, id);
      if (changeRecipientButton == null) {
        break missingId;
      }

      id = R.ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.successAmount;
      TextView successAmount = ViewBindings.findChildViewById(rootView, id);
      if (successAmount == null) {
        break missingId;
      }

      id = R.ViewIds.successRecipientName;
      TextView successRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (successRecipientName == null) {
        break missingId;
      }

      id = R.ViewIds.successRecipientNumber;
      TextView successRecipientNumber = ViewBindings.findChildViewById(rootView, id);
      if (successRecipientNumber == null) {
        break missingId;
      }

      id = R.ViewIds.successSharedAmount;
      TextView successSharedAmount = ViewBindings.findChildViewById(rootView, id);
      if (successSharedAmount == null) {
        break missingId;
      }

      id = R.ViewIds.verifyNumberButton;
      Button verifyNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberButton == null) {
        break missingId;
      }

      // The final lookup; only when it succeeds does control reach the return instead of the
      // throw.
      id = R.ViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when all 89 lookups succeeded. The cast requires the passed view to be a
      // FrameLayout; any other class throws ClassCastException here, after every child was already
      // found. Arguments follow the constructor's parameter order exactly, with rootView2 in the
      // slot for the rootView field.
      return new ActivityCreditShareBinding((FrameLayout) rootView, addRecipientButton,
          additionalSimsButton, additionalSimsContainer, additionalSimsRecycler, amountPickerRv,
          amountToShareLabel, changeDataAmountButton, changeNumberButton,
          changeReceiverNumberButton, confirmTitleLabel, confirmationContainer, constraintLayout,
          contactsSeparator, contactsSeparator2, containerEnterMobileNumber, containerMobileNumber,
          continueButton, descLabel, displayNameLabel, errorContainer, errorDescLabel, errorLabel,
          finishButton, groupsMembersButton, groupsMembersContainer, groupsMembersLabel,
          groupsMembersRecycler, guideline, guideline1, imageView10, imageView8, infoImage,
          keyLabel, learnMoreLabel, lottieAnimationView, mainContainer, mobileNumberDetailsContainer,
          mobileNumberEdit, mobileNumberLabel, nestedScrollView2, noMoreSharesLeftView, paymentView,
          pickContactButton, progressView, recentlySharedButton, recentlySharedContainer,
          recentlySharedWithLabel, recentlySharedWithRecycler, remainingSharesLabel, rootView2,
          sharedAmountDetailsLabel, sharedAmountLabel, sharedAmountWithLabel,
          sharedAmountWithNumberLabel, sideNavBar, step2Views, step3Views, successContainer,
          textView23, textView25, textView26, titleLabel, toShareNameLabel, toSharePhoneLabel,
          toolbarActionbar, toolbarTitle, uaeFlagImage, userImage, yourAdditionalSimsLabel, selectionLayout, amountSection, recipientSection, limitWarningLayout, limitWarningText, amountDescription, familyHeader, friendsHeader, confirmationAmount, recipientName, recipientNumber, changeAmountButton, changeRecipientButton, contentLayout, successAmount, successRecipientName, successRecipientNumber, successSharedAmount, verifyNumberButton, closeButton);
    }
    // Reached only through a break, so id still holds the resource id of the first lookup that
    // came back null. Each id is assigned before its lookup for this reason. getResourceName gives
    // the full "package:type/entry" form, e.g. "com.dalnevan.uae:id/addRecipientButton". It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and callers
    // need no try block. For a missing guideline1, the message would read "Missing required view
    // with ID: com.dalnevan.uae:id/guideline1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
