/*
 * Turns the activity_data_sharing layout into one object that holds a typed reference to each
 * named view it needs, so callers reach widgets through fields instead of repeated id lookups.
 * Both inflate overloads pass into bind, which finds every required child by id. bind then hands
 * the results to the private constructor in a fixed positional order. All references are final and
 * set once, so a binding stays tied to the single view tree it was built from. bind fails fast
 * with an exception naming the first id it cannot find, rather than returning a partly filled
 * object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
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
import com.dalnevan.uae.view.VirginProgress;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ActivityDataSharingBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, kept private and exposed through getRoot. bind casts the
   * view it is given to FrameLayout to fill this field, so a tree whose top view is another type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Every public field is marked NonNull because bind returns an instance only after each lookup
   * came back non-null, so no field needs a null check after construction.
   */
  @NonNull
  public final Button addRecipientButton;

  /**
   * Typed as ImageView rather than Button. The declared type of each field is exactly the type
   * bind casts the found view to, so a layout that gives this id to a non-ImageView class fails
   * during bind.
   */
  @NonNull
  public final ImageView additionalSimsButton;

  @NonNull
  public final ConstraintLayout additionalSimsContainer;

  /**
   * Only the RecyclerView reference is held here; this class attaches no adapter or layout
   * manager, so the code using the binding must set them before any rows appear.
   */
  @NonNull
  public final RecyclerView additionalSimsRecycler;

  @NonNull
  public final HorizontalPickerView amountPickerRv;

  @NonNull
  public final TextView amountToShareLabel;

  /**
   * Typed as TextView, not Button, so only TextView methods are reachable through this field
   * whatever the name suggests; the same holds for changeReceiverNumberButton.
   */
  @NonNull
  public final TextView changeDataAmountButton;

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
   * Typed as plain View, so bind accepts any view class under this id and cannot fail on a type
   * mismatch here, only on absence; contactsSeparator2 follows the same rule.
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
  public final Button errorButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorLabel;
  @NonNull
  public final TextView errorPopupLabel;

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
   * Guidelines are ConstraintLayout helper views, but they are held and required like any widget,
   * so a layout without either guideline id makes bind throw.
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
   * Lottie animation view found by id like the rest; this binding never starts, stops or
   * configures it.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout mobileNumberDetailsContainer;

  @NonNull
  public final MaskedEditText mobileNumberEdit;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final ConstraintLayout noMoreSharesLeftView;

  @NonNull
  public final ImageView pickContactButton;

  /**
   * This is android.widget.GridLayout, so a layout that places a different GridLayout class under
   * this id would make the cast in bind fail.
   */
  @NonNull
  public final GridLayout presetsPicker;

  /**
   * Custom progress view from the app's view package; it is only held here and never shown or
   * hidden, so its visibility is managed entirely by callers.
   */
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
   * Despite the name, this is a LinearLayout found by id inside the tree and is distinct from the
   * FrameLayout that getRoot returns. bind fills it through a local called rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button shareButton;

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
   * step2Views and step3Views are ConstraintLayout groups stored side by side. This class sets no
   * visibility on them, so which step is visible is decided by the code using the binding.
   */
  @NonNull
  public final ConstraintLayout step2Views;

  @NonNull
  public final ConstraintLayout step3Views;

  @NonNull
  public final ConstraintLayout successContainer;

  /**
   * Named after the layout's numbered id; this class only holds it, like textView25 and
   * textView26.
   */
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
   * Filled from the id toolbar_actionbar. Most other fields share the spelling of their id, but
   * this one uses the camel-case form.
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
   * Private so that only bind creates instances, which means every argument was checked non-null
   * first. Parameters are positional and many share the type TextView or ConstraintLayout, so this
   * order must match the argument list in bind exactly. Swapping two same-typed entries would
   * still build, yet wire each field to the wrong view.
   */
  private ActivityDataSharingBinding(
          @NonNull FrameLayout rootFrame,
          @NonNull Button addRecipientButton,
          @NonNull ImageView additionalSimsButton,
          @NonNull ConstraintLayout additionalSimsContainer,
          @NonNull RecyclerView additionalSimsRecycler,
          @NonNull HorizontalPickerView amountPickerRv,
          @NonNull TextView amountToShareLabel,
          @NonNull TextView changeDataAmountButton,
          @NonNull Button changeNumberButton,
          @NonNull TextView changeReceiverNumberButton,
          @NonNull TextView confirmTitleLabel,
          @NonNull ConstraintLayout confirmationContainer,
          @NonNull ConstraintLayout constraintLayout,
          @NonNull View contactsSeparator,
          @NonNull View contactsSeparator2,
          @NonNull ConstraintLayout containerEnterMobileNumber,
          @NonNull ConstraintLayout containerMobileNumber,
          @NonNull Button continueButton,
          @NonNull TextView descLabel,
          @NonNull TextView displayNameLabel,
          @NonNull Button errorButton,
          @NonNull ConstraintLayout errorContainer,
          @NonNull TextView errorLabel,
          @NonNull TextView errorPopupLabel,
          @NonNull Button finishButton,
          @NonNull ImageView groupsMembersButton,
          @NonNull ConstraintLayout groupsMembersContainer,
          @NonNull TextView groupsMembersLabel,
          @NonNull RecyclerView groupsMembersRecycler,
          @NonNull Guideline guideline,
          @NonNull Guideline guideline1,
          @NonNull ImageView imageView10,
          @NonNull ImageView imageView8,
          @NonNull ImageView infoImage,
          @NonNull TextView keyLabel,
          @NonNull TextView learnMoreLabel,
          @NonNull LottieAnimationView lottieAnimationView,
          @NonNull LinearLayout mainContainer,
          @NonNull LinearLayout mobileNumberDetailsContainer,
          @NonNull MaskedEditText mobileNumberEdit,
          @NonNull TextView mobileNumberLabel,
          @NonNull NestedScrollView nestedScrollView2,
          @NonNull ConstraintLayout noMoreSharesLeftView,
          @NonNull ImageView pickContactButton,
          @NonNull GridLayout presetsPicker,
          @NonNull VirginProgress progressView,
          @NonNull ImageView recentlySharedButton,
          @NonNull ConstraintLayout recentlySharedContainer,
          @NonNull TextView recentlySharedWithLabel,
          @NonNull RecyclerView recentlySharedWithRecycler,
          @NonNull TextView remainingSharesLabel,
          @NonNull LinearLayout rootView,
          @NonNull Button shareButton,
          @NonNull TextView sharedAmountDetailsLabel,
          @NonNull TextView sharedAmountLabel,
          @NonNull TextView sharedAmountWithLabel,
          @NonNull TextView sharedAmountWithNumberLabel,
          @NonNull SideNavBar sideNavBar,
          @NonNull ConstraintLayout step2Views,
          @NonNull ConstraintLayout step3Views,
          @NonNull ConstraintLayout successContainer,
          @NonNull TextView textView23,
          @NonNull TextView textView25,
          @NonNull TextView textView26,
          @NonNull TextView titleLabel,
          @NonNull TextView toShareNameLabel,
          @NonNull TextView toSharePhoneLabel,
          @NonNull Toolbar toolbarActionbar,
          @NonNull TextView toolbarTitle,
          @NonNull ImageView uaeFlagImage,
          @NonNull ImageView userImage,
          @NonNull TextView yourAdditionalSimsLabel) {
    // Each assignment copies one argument into its final field. No view is read or changed here,
    // so construction has no side effect on the tree.
    this.rootFrame = rootFrame;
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
    this.errorButton = errorButton;
    this.errorContainer = errorContainer;
    this.errorLabel = errorLabel;
    this.errorPopupLabel = errorPopupLabel;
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
    this.pickContactButton = pickContactButton;
    this.presetsPicker = presetsPicker;
    this.progressView = progressView;
    this.recentlySharedButton = recentlySharedButton;
    this.recentlySharedContainer = recentlySharedContainer;
    this.recentlySharedWithLabel = recentlySharedWithLabel;
    this.recentlySharedWithRecycler = recentlySharedWithRecycler;
    this.remainingSharesLabel = remainingSharesLabel;
    // Stores the inner LinearLayout, which is a different view from the root frame passed as the
    // first argument.
    this.rootView = rootView;
    this.shareButton = shareButton;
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
  }

  /**
   * Returns the same FrameLayout that bind received. Repeated calls give one instance, which a
   * caller can set as content or add to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  /**
   * Delegates with no parent and no attachment, so the view is created detached. Without a parent
   * the inflater has nothing to build layout params from, so the root's own layout size attributes
   * are not turned into params.
   */
  @NonNull
  public static ActivityDataSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityDataSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the inflater can build layout params of the parent's type for the root.
    // Attachment is then done explicitly, so that root is the inflated view itself rather than the
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_data_sharing, parent, false);
    if (attachToParent) {
      // Adds the inflated frame as the last child of parent, using the layout params the inflater
      // built from parent.
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id in a fixed sequence and builds the binding if
   * all are present. rootView must be a FrameLayout whose tree holds every listed id with the
   * matching widget class.
   */
  @NonNull
  public static ActivityDataSharingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup, so after a break it still
    // names the view that was not found.
    int id;
    // A labeled block used as a forward jump: any failed lookup breaks out to the code after the
    // block, and full success returns from inside. So the code after the block runs only on
    // failure. Lookups stop at the first missing view. For example, with errorLabel absent, the
    // twenty-one views before it are found, the twenty-second lookup returns null, and the error
    // names errorLabel even if later ids are missing too.
    missingId: {
      id = R.ViewIds.addRecipientButton;
      // findChildViewById searches the views under rootView for this id and returns the match cast
      // to the local's declared type, so null means the id is absent. A view of another class
      // under this id does not yield null but throws ClassCastException at this assignment.
      Button addRecipientButton = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientButton == null) {
        break missingId;
      }

      id = R.ViewIds.additionalSimsButton;
      ImageView additionalSimsButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsButton == null) {
        break missingId;
      }

      id = R.ViewIds.additionalSimsContainer;
      ConstraintLayout additionalSimsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.additionalSimsRecycler;
      RecyclerView additionalSimsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.amountPickerRv;
      HorizontalPickerView amountPickerRv = ViewBindings.findChildViewById(rootView, id);
      if (amountPickerRv == null) {
        break missingId;
      }

      id = R.ViewIds.amountToShareLabel;
      TextView amountToShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountToShareLabel == null) {
        break missingId;
      }

      id = R.ViewIds.changeDataAmountButton;
      TextView changeDataAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDataAmountButton == null) {
        break missingId;
      }

      id = R.ViewIds.changeNumberButton;
      Button changeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.ViewIds.changeReceiverNumberButton;
      TextView changeReceiverNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeReceiverNumberButton == null) {
        break missingId;
      }

      id = R.ViewIds.confirmTitleLabel;
      TextView confirmTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.confirmationContainer;
      ConstraintLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainer == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.ViewIds.contactsSeparator;
      View contactsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contactsSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.contactsSeparator2;
      View contactsSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (contactsSeparator2 == null) {
        break missingId;
      }

      id = R.ViewIds.containerEnterMobileNumber;
      ConstraintLayout containerEnterMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerEnterMobileNumber == null) {
        break missingId;
      }

      id = R.ViewIds.containerMobileNumber;
      ConstraintLayout containerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerMobileNumber == null) {
        break missingId;
      }

      id = R.ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.ViewIds.displayNameLabel;
      TextView displayNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (displayNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.ViewIds.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.ViewIds.errorPopupLabel;
      TextView errorPopupLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorPopupLabel == null) {
        break missingId;
      }

      id = R.ViewIds.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.ViewIds.groupsMembersButton;
      ImageView groupsMembersButton = ViewBindings.findChildViewById(rootView, id);
      if (groupsMembersButton == null) {
        break missingId;
      }

      id = R.ViewIds.groupsMembersContainer;
      ConstraintLayout groupsMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupsMembersContainer == null) {
        break missingId;
      }

      id = R.ViewIds.groupsMembersLabel;
      TextView groupsMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupsMembersLabel == null) {
        break missingId;
      }

      id = R.ViewIds.groupsMembersRecycler;
      RecyclerView groupsMembersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupsMembersRecycler == null) {
        break missingId;
      }

      // Guideline lookups follow the same rule as widgets: a missing guideline ends the sequence
      // here and is reported through the same throw as any other view.
      id = R.ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.ViewIds.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.ViewIds.keyLabel;
      TextView keyLabel = ViewBindings.findChildViewById(rootView, id);
      if (keyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.learnMoreLabel;
      TextView learnMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberDetailsContainer;
      LinearLayout mobileNumberDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberDetailsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberEdit;
      MaskedEditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEdit == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberLabel;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.ViewIds.noMoreSharesLeftView;
      ConstraintLayout noMoreSharesLeftView = ViewBindings.findChildViewById(rootView, id);
      if (noMoreSharesLeftView == null) {
        break missingId;
      }

      id = R.ViewIds.pickContactButton;
      ImageView pickContactButton = ViewBindings.findChildViewById(rootView, id);
      if (pickContactButton == null) {
        break missingId;
      }

      id = R.ViewIds.presetsPicker;
      GridLayout presetsPicker = ViewBindings.findChildViewById(rootView, id);
      if (presetsPicker == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.recentlySharedButton;
      ImageView recentlySharedButton = ViewBindings.findChildViewById(rootView, id);
      if (recentlySharedButton == null) {
        break missingId;
      }

      id = R.ViewIds.recentlySharedContainer;
      ConstraintLayout recentlySharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentlySharedContainer == null) {
        break missingId;
      }

      id = R.ViewIds.recentlySharedWithLabel;
      TextView recentlySharedWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentlySharedWithLabel == null) {
        break missingId;
      }

      id = R.ViewIds.recentlySharedWithRecycler;
      RecyclerView recentlySharedWithRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentlySharedWithRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.remainingSharesLabel;
      TextView remainingSharesLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingSharesLabel == null) {
        break missingId;
      }

      id = R.ViewIds.rootView;
      // The local is named rootView_ because rootView is already the method parameter. It receives
      // the LinearLayout with id rootView, not the tree root.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.ViewIds.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.ViewIds.sharedAmountDetailsLabel;
      TextView sharedAmountDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedAmountDetailsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.sharedAmountLabel;
      TextView sharedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedAmountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.sharedAmountWithLabel;
      TextView sharedAmountWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedAmountWithLabel == null) {
        break missingId;
      }

      id = R.ViewIds.sharedAmountWithNumberLabel;
      TextView sharedAmountWithNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharedAmountWithNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.sideNavBar;
      SideNavBar sideNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sideNavBar == null) {
        break missingId;
      }

      id = R.ViewIds.step2Views;
      ConstraintLayout step2Views = ViewBindings.findChildViewById(rootView, id);
      if (step2Views == null) {
        break missingId;
      }

      id = R.ViewIds.step3Views;
      ConstraintLayout step3Views = ViewBindings.findChildViewById(rootView, id);
      if (step3Views == null) {
        break missingId;
      }

      id = R.ViewIds.successContainer;
      ConstraintLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.ViewIds.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.ViewIds.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.ViewIds.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toShareNameLabel;
      TextView toShareNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (toShareNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toSharePhoneLabel;
      TextView toSharePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (toSharePhoneLabel == null) {
        break missingId;
      }

      // This is the one lookup whose id spelling, toolbar_actionbar, differs from its local name
      // toolbarActionbar; renaming either side must keep the two paired.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.ViewIds.uaeFlagImage;
      ImageView uaeFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (uaeFlagImage == null) {
        break missingId;
      }

      id = R.ViewIds.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Last required lookup. Getting past it means every id was found and each local holds a
      // non-null view.
      id = R.ViewIds.yourAdditionalSimsLabel;
      TextView yourAdditionalSimsLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourAdditionalSimsLabel == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout for the private root field and passes the found views in
      // constructor order, with rootView_ filling the inner rootView field. The cast happens only
      // here, so a root of another type throws ClassCastException after all lookups have
      // succeeded.
      return new ActivityDataSharingBinding((FrameLayout) rootView, addRecipientButton,
          additionalSimsButton, additionalSimsContainer, additionalSimsRecycler, amountPickerRv,
          amountToShareLabel, changeDataAmountButton, changeNumberButton, changeReceiverNumberButton,
          confirmTitleLabel, confirmationContainer, constraintLayout, contactsSeparator,
          contactsSeparator2, containerEnterMobileNumber, containerMobileNumber, continueButton,
          descLabel, displayNameLabel, errorButton, errorContainer, errorLabel, errorPopupLabel, finishButton,
          groupsMembersButton, groupsMembersContainer, groupsMembersLabel, groupsMembersRecycler,
          guideline, guideline1, imageView10, imageView8, infoImage, keyLabel, learnMoreLabel,
          lottieAnimationView, mainContainer, mobileNumberDetailsContainer, mobileNumberEdit,
          mobileNumberLabel, nestedScrollView2, noMoreSharesLeftView, pickContactButton,
          presetsPicker, progressView, recentlySharedButton, recentlySharedContainer, recentlySharedWithLabel, recentlySharedWithRecycler,
          remainingSharesLabel, rootView_, shareButton, sharedAmountDetailsLabel, sharedAmountLabel,
          sharedAmountWithLabel, sharedAmountWithNumberLabel, sideNavBar, step2Views, step3Views,
          successContainer, textView23, textView25, textView26, titleLabel, toShareNameLabel,
          toSharePhoneLabel, toolbarActionbar, toolbarTitle, uaeFlagImage, userImage,
          yourAdditionalSimsLabel);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into the full resource name for the message, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a missing view surfaces at bind time rather
    // than as a null field later. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
