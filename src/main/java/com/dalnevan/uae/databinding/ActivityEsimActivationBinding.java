/*
 * Binds the views of the activity_esim_activation layout to typed final fields, so callers reach
 * each view without repeated lookups. A caller either uses one of the inflate methods, which build
 * the view tree and pass it to bind, or calls bind directly on a tree that already exists. bind
 * looks up each child by resource id in a fixed order, casts the root to RelativeLayout, wraps an
 * included subtree in ViewSimActivationSharingWidgetBinding, and hands everything to the private
 * constructor. If a required id is absent, bind throws a NullPointerException naming the first
 * missing id, so a returned binding never holds a null view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.SquareFrameLayout;
import com.dalnevan.uae.view.VirginCheckbox;

public final class ActivityEsimActivationBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, returned by getRoot; bind passes the same cast rootView here
   * and into rootContainer, so both fields refer to one object.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Looked up in bind by id ActivationViaDriverButtonArrow; several field names differ from their
   * ids, so search the layout by the id given in bind, not by the field name.
   */
  @NonNull
  public final ImageView activationViaDriverArrow;

  /**
   * Bound from id ActivationViaDriverButtonButtonDesc.
   */
  @NonNull
  public final TextView activationViaDriverDesc;

  /**
   * Bound from id ActivationViaDriverButtonButtonTitle.
   */
  @NonNull
  public final TextView activationViaDriverTitle;

  /**
   * Bound from id ActivationViaDriverButtonIcon.
   */
  @NonNull
  public final ImageView activationViaDriverIcon;

  /**
   * Bound from id VisitStoreButtonArrow; the other views with that id prefix are visitStoreDesc,
   * visitStoreIcon and visitStoreButtonTitle.
   */
  @NonNull
  public final ImageView visitStoreArrow;

  /**
   * Bound from id VisitStoreButtonButtonDesc.
   */
  @NonNull
  public final TextView visitStoreDesc;

  /**
   * Bound from id VisitStoreButtonIcon.
   */
  @NonNull
  public final ImageView visitStoreIcon;

  /**
   * Bound from id activationViaDriverButton; typed as CardView rather than Button, so only View
   * and CardView methods are available through it.
   */
  @NonNull
  public final CardView activationViaDriverCard;

  /**
   * Bound from id animation_view_lock_local1, typed as a Lottie LottieAnimationView, so animation
   * calls go through the Lottie API on this field.
   */
  @NonNull
  public final LottieAnimationView lockAnimationView;

  @NonNull
  public final TextView bodyLabel;

  /**
   * Bound from id btn_continue; this is one of four separate continue buttons, the others being
   * continueButton, moveEsimContinueButton and moveToEsimContinueButton, each with its own id.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button cancelButton;

  /**
   * Bound from id cbEsimSupport; its declared type is the app's VirginCheckbox, not the platform
   * CheckBox used by checkBox1 to checkBox3.
   */
  @NonNull
  public final VirginCheckbox esimSupportCheckbox;

  /**
   * Bound from id cbEsimSupportContainer.
   */
  @NonNull
  public final LinearLayout esimSupportContainer;

  /**
   * Bound from id cbEsimSupportTextView.
   */
  @NonNull
  public final TextView esimSupportTextView;

  /**
   * Bound from id cbphysicalSimDeactive, also typed as VirginCheckbox.
   */
  @NonNull
  public final VirginCheckbox physicalSimDeactiveCheckbox;

  /**
   * checkBox1, checkBox2 and checkBox3 are bound from ids of the same names and typed as the
   * platform CheckBox.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  /**
   * Bound from id congratiolationContainer, spelled that way in the layout.
   */
  @NonNull
  public final RelativeLayout congratulationContainer;

  /**
   * Bound from id container_buttons; distinct from buttonsContainer, which has its own id.
   */
  @NonNull
  public final LinearLayout containerButtons;

  /**
   * Not looked up by id: bind casts rootView itself, so this is the same object as root and the
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Button continueButton;

  /**
   * Bound from id contniueWithBelmeTraButton, spelled that way in the layout; typed as
   * ConstraintLayout, so it is a layout acting as a control rather than a Button.
   */
  @NonNull
  public final ConstraintLayout belmeTraContinueButton;

  @NonNull
  public final RelativeLayout detailsVerificationContainer;

  @NonNull
  public final TextView deviceEligibilityLabel;

  @NonNull
  public final TextView dobHintLabel;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final FrameLayout esimInstallLaterContainer;

  @NonNull
  public final RelativeLayout esimReadyContainer;

  /**
   * Bound from id firstNameHineLabel, spelled that way in the layout.
   */
  @NonNull
  public final TextView firstNameHintLabel;

  /**
   * Bound from id getSIMLaterButton; the arrow, desc, icon and title below use ids with the same
   * getSIMLaterButton prefix.
   */
  @NonNull
  public final CardView getSimLaterButton;

  @NonNull
  public final ImageView getSimLaterButtonArrow;

  @NonNull
  public final TextView getSimLaterButtonDesc;

  @NonNull
  public final ImageView getSimLaterButtonIcon;

  @NonNull
  public final TextView getSimLaterButtonTitle;

  @NonNull
  public final TextView idnHintLabel;

  /**
   * Bound from id img_qr_code.
   */
  @NonNull
  public final ImageView imgQrCode;

  /**
   * The three infoAnotherDevicePoint labels are bound from ids infoAnotherDevicePint1Label to
   * infoAnotherDevicePint3Label.
   */
  @NonNull
  public final TextView infoAnotherDevicePoint1Label;

  @NonNull
  public final TextView infoAnotherDevicePoint2Label;

  @NonNull
  public final TextView infoAnotherDevicePoint3Label;

  @NonNull
  public final ImageView infoHexImage;

  @NonNull
  public final ImageView infoMoveToEsimHexImage;

  @NonNull
  public final TextView infoMoveToEsimTitleLabel;

  /**
   * The three infoPoint labels are bound from ids infoPint1Label to infoPint3Label.
   */
  @NonNull
  public final TextView infoPoint1Label;

  @NonNull
  public final TextView infoPoint2Label;

  @NonNull
  public final TextView infoPoint3Label;

  @NonNull
  public final TextView infoTitleLabel;

  @NonNull
  public final Button installButton;

  @NonNull
  public final Button installLaterButton;

  /**
   * Typed as CardView, like activationViaDriverCard, getSimLaterButton and visitStoreButton; its
   * title and desc are bound separately.
   */
  @NonNull
  public final CardView instantActivationButton;

  @NonNull
  public final TextView instantActivationButtonDesc;

  @NonNull
  public final TextView instantActivationButtonTitle;

  /**
   * Bound from id ivEsimEligibility.
   */
  @NonNull
  public final ImageView esimEligibilityIcon;

  /**
   * dateOfBirthLabel through nationalityLabel are bound from the label_ ids, for example
   * label_date_of_birth and label_nationality.
   */
  @NonNull
  public final TextView dateOfBirthLabel;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView idNumberLabel;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView nationalityLabel;

  /**
   * Bound from id lastNameHineLabel, spelled that way in the layout.
   */
  @NonNull
  public final TextView lastNameHintLabel;

  /**
   * A nested binding rather than a view: bind finds the view with id layout_sharing_widget and
   * passes it to ViewSimActivationSharingWidgetBinding.bind, so the views inside that subtree are
   * reached through this object.
   */
  @NonNull
  public final ViewSimActivationSharingWidgetBinding sharingWidget;

  /**
   * Bound from id llParentEsimEligibility.
   */
  @NonNull
  public final LinearLayout esimEligibilityContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Bound from id moveESIMToAnotherDeviceContinueButton; not the same view as
   * moveToEsimContinueButton.
   */
  @NonNull
  public final Button moveEsimContinueButton;

  /**
   * Bound from id moveESimToAnotherDeviceContaniner, spelled that way in the layout.
   */
  @NonNull
  public final RelativeLayout moveEsimToAnotherDeviceContainer;

  @NonNull
  public final ImageView moveToEsimArrow;

  @NonNull
  public final ConstraintLayout moveToEsimContainer;

  /**
   * Bound from id move_to_esim_continue_button.
   */
  @NonNull
  public final Button moveToEsimContinueButton;

  @NonNull
  public final TextView moveToEsimDesc;

  @NonNull
  public final ConstraintLayout moveToEsimFaceRecognitionContainer;

  @NonNull
  public final ImageView moveToEsimIcon;

  @NonNull
  public final TextView moveToEsimTitle;

  @NonNull
  public final TextView nationalityHintLabel;

  /**
   * Bound from id neweSIMContainer.
   */
  @NonNull
  public final RelativeLayout newEsimContainer;

  /**
   * Typed as ConstraintLayout rather than Button; its label is the separate
   * proceedWithFaceScanButtonText view.
   */
  @NonNull
  public final ConstraintLayout proceedWithFaceScanButton;

  @NonNull
  public final TextView proceedWithFaceScanButtonText;

  /**
   * Typed as the app's SquareFrameLayout, so the view at id squareFrameLayout must be of that
   * class.
   */
  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  @NonNull
  public final TextView textView71;

  /**
   * Bound from id toolbar_actionbar and typed as the AppCompat Toolbar, not the platform one.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Bound from id tvEsimEligibility.
   */
  @NonNull
  public final TextView esimEligibilityLabel;

  /**
   * Bound from id belmetraButtonText.
   */
  @NonNull
  public final TextView belmeTraButtonText;

  @NonNull
  public final CardView visitStoreButton;

  /**
   * Bound from id visitStoreButtonButtonTitle.
   */
  @NonNull
  public final TextView visitStoreButtonTitle;

  @NonNull
  public final LinearLayout waitingContainer;

  @NonNull
  public final TextView waitingTitleLabel;

  @NonNull
  public final ConstraintLayout waitingViewsContainer;

  private ActivityEsimActivationBinding(@NonNull RelativeLayout root,
      @NonNull ImageView activationViaDriverArrow, @NonNull TextView activationViaDriverDesc,
      @NonNull TextView activationViaDriverTitle, @NonNull ImageView activationViaDriverIcon,
      @NonNull ImageView visitStoreArrow, @NonNull TextView visitStoreDesc,
      @NonNull ImageView visitStoreIcon, @NonNull CardView activationViaDriverCard,
      @NonNull LottieAnimationView lockAnimationView, @NonNull TextView bodyLabel,
      @NonNull Button btnContinue, @NonNull LinearLayout buttonsContainer,
      @NonNull Button cancelButton, @NonNull VirginCheckbox esimSupportCheckbox,
      @NonNull LinearLayout esimSupportContainer, @NonNull TextView esimSupportTextView,
      @NonNull VirginCheckbox physicalSimDeactiveCheckbox, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3,
      @NonNull RelativeLayout congratulationContainer, @NonNull LinearLayout containerButtons,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout contentContainer,
      @NonNull Button continueButton, @NonNull ConstraintLayout belmeTraContinueButton,
      @NonNull RelativeLayout detailsVerificationContainer,
      @NonNull TextView deviceEligibilityLabel, @NonNull TextView dobHintLabel,
      @NonNull Button doneButton, @NonNull FrameLayout esimInstallLaterContainer,
      @NonNull RelativeLayout esimReadyContainer, @NonNull TextView firstNameHintLabel,
      @NonNull CardView getSimLaterButton, @NonNull ImageView getSimLaterButtonArrow,
      @NonNull TextView getSimLaterButtonDesc, @NonNull ImageView getSimLaterButtonIcon,
      @NonNull TextView getSimLaterButtonTitle, @NonNull TextView idnHintLabel,
      @NonNull ImageView imgQrCode, @NonNull TextView infoAnotherDevicePoint1Label,
      @NonNull TextView infoAnotherDevicePoint2Label,
      @NonNull TextView infoAnotherDevicePoint3Label, @NonNull ImageView infoHexImage,
      @NonNull ImageView infoMoveToEsimHexImage, @NonNull TextView infoMoveToEsimTitleLabel,
      @NonNull TextView infoPoint1Label, @NonNull TextView infoPoint2Label,
      @NonNull TextView infoPoint3Label, @NonNull TextView infoTitleLabel,
      @NonNull Button installButton, @NonNull Button installLaterButton,
      @NonNull CardView instantActivationButton, @NonNull TextView instantActivationButtonDesc,
      @NonNull TextView instantActivationButtonTitle, @NonNull ImageView esimEligibilityIcon,
      @NonNull TextView dateOfBirthLabel, @NonNull TextView firstNameLabel,
      @NonNull TextView hintLabel, @NonNull TextView idNumberLabel,
      @NonNull TextView lastNameLabel, @NonNull TextView nationalityLabel,
      @NonNull TextView lastNameHintLabel,
      @NonNull ViewSimActivationSharingWidgetBinding sharingWidget,
      @NonNull LinearLayout esimEligibilityContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull Button moveEsimContinueButton,
      @NonNull RelativeLayout moveEsimToAnotherDeviceContainer, @NonNull ImageView moveToEsimArrow,
      @NonNull ConstraintLayout moveToEsimContainer, @NonNull Button moveToEsimContinueButton,
      @NonNull TextView moveToEsimDesc,
      @NonNull ConstraintLayout moveToEsimFaceRecognitionContainer,
      @NonNull ImageView moveToEsimIcon, @NonNull TextView moveToEsimTitle,
      @NonNull TextView nationalityHintLabel, @NonNull RelativeLayout newEsimContainer,
      @NonNull ConstraintLayout proceedWithFaceScanButton,
      @NonNull TextView proceedWithFaceScanButtonText,
      @NonNull SquareFrameLayout squareFrameLayout, @NonNull TextView textView71,
      @NonNull Toolbar toolbar, @NonNull Button tryAgainButton,
      @NonNull TextView esimEligibilityLabel, @NonNull TextView belmeTraButtonText,
      @NonNull CardView visitStoreButton, @NonNull TextView visitStoreButtonTitle,
      @NonNull LinearLayout waitingContainer, @NonNull TextView waitingTitleLabel,
      @NonNull ConstraintLayout waitingViewsContainer) {
    this.root = root;
    this.activationViaDriverArrow = activationViaDriverArrow;
    this.activationViaDriverDesc = activationViaDriverDesc;
    this.activationViaDriverTitle = activationViaDriverTitle;
    this.activationViaDriverIcon = activationViaDriverIcon;
    this.visitStoreArrow = visitStoreArrow;
    this.visitStoreDesc = visitStoreDesc;
    this.visitStoreIcon = visitStoreIcon;
    this.activationViaDriverCard = activationViaDriverCard;
    this.lockAnimationView = lockAnimationView;
    this.bodyLabel = bodyLabel;
    this.btnContinue = btnContinue;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.esimSupportCheckbox = esimSupportCheckbox;
    this.esimSupportContainer = esimSupportContainer;
    this.esimSupportTextView = esimSupportTextView;
    this.physicalSimDeactiveCheckbox = physicalSimDeactiveCheckbox;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.congratulationContainer = congratulationContainer;
    this.containerButtons = containerButtons;
    this.rootContainer = rootContainer;
    this.contentContainer = contentContainer;
    this.continueButton = continueButton;
    this.belmeTraContinueButton = belmeTraContinueButton;
    this.detailsVerificationContainer = detailsVerificationContainer;
    this.deviceEligibilityLabel = deviceEligibilityLabel;
    this.dobHintLabel = dobHintLabel;
    this.doneButton = doneButton;
    this.esimInstallLaterContainer = esimInstallLaterContainer;
    this.esimReadyContainer = esimReadyContainer;
    this.firstNameHintLabel = firstNameHintLabel;
    this.getSimLaterButton = getSimLaterButton;
    this.getSimLaterButtonArrow = getSimLaterButtonArrow;
    this.getSimLaterButtonDesc = getSimLaterButtonDesc;
    this.getSimLaterButtonIcon = getSimLaterButtonIcon;
    this.getSimLaterButtonTitle = getSimLaterButtonTitle;
    this.idnHintLabel = idnHintLabel;
    this.imgQrCode = imgQrCode;
    this.infoAnotherDevicePoint1Label = infoAnotherDevicePoint1Label;
    this.infoAnotherDevicePoint2Label = infoAnotherDevicePoint2Label;
    this.infoAnotherDevicePoint3Label = infoAnotherDevicePoint3Label;
    this.infoHexImage = infoHexImage;
    this.infoMoveToEsimHexImage = infoMoveToEsimHexImage;
    this.infoMoveToEsimTitleLabel = infoMoveToEsimTitleLabel;
    this.infoPoint1Label = infoPoint1Label;
    this.infoPoint2Label = infoPoint2Label;
    this.infoPoint3Label = infoPoint3Label;
    this.infoTitleLabel = infoTitleLabel;
    this.installButton = installButton;
    this.installLaterButton = installLaterButton;
    this.instantActivationButton = instantActivationButton;
    this.instantActivationButtonDesc = instantActivationButtonDesc;
    this.instantActivationButtonTitle = instantActivationButtonTitle;
    this.esimEligibilityIcon = esimEligibilityIcon;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.firstNameLabel = firstNameLabel;
    this.hintLabel = hintLabel;
    this.idNumberLabel = idNumberLabel;
    this.lastNameLabel = lastNameLabel;
    this.nationalityLabel = nationalityLabel;
    this.lastNameHintLabel = lastNameHintLabel;
    this.sharingWidget = sharingWidget;
    this.esimEligibilityContainer = esimEligibilityContainer;
    this.mainContainer = mainContainer;
    this.moveEsimContinueButton = moveEsimContinueButton;
    this.moveEsimToAnotherDeviceContainer = moveEsimToAnotherDeviceContainer;
    this.moveToEsimArrow = moveToEsimArrow;
    this.moveToEsimContainer = moveToEsimContainer;
    this.moveToEsimContinueButton = moveToEsimContinueButton;
    this.moveToEsimDesc = moveToEsimDesc;
    this.moveToEsimFaceRecognitionContainer = moveToEsimFaceRecognitionContainer;
    this.moveToEsimIcon = moveToEsimIcon;
    this.moveToEsimTitle = moveToEsimTitle;
    this.nationalityHintLabel = nationalityHintLabel;
    this.newEsimContainer = newEsimContainer;
    this.proceedWithFaceScanButton = proceedWithFaceScanButton;
    this.proceedWithFaceScanButtonText = proceedWithFaceScanButtonText;
    this.squareFrameLayout = squareFrameLayout;
    this.textView71 = textView71;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
    this.esimEligibilityLabel = esimEligibilityLabel;
    this.belmeTraButtonText = belmeTraButtonText;
    this.visitStoreButton = visitStoreButton;
    this.visitStoreButtonTitle = visitStoreButtonTitle;
    this.waitingContainer = waitingContainer;
    this.waitingTitleLabel = waitingTitleLabel;
    this.waitingViewsContainer = waitingViewsContainer;
  }

  /**
   * Implements ViewBinding by returning the outermost view, the RelativeLayout bind received; a
   * caller gives it to setContentView or adds it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching; because no parent is given, the inflater builds
   * no layout params for the root from its layout_ attributes, and the caller must place the
   * returned root itself.
   */
  @NonNull
  public static ActivityEsimActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from activity_esim_activation and binds it. When attachToParent is true
   * the root is added with parent.addView, so parent must then be non-null, or that call throws
   * NullPointerException; with a parent and attachToParent false, parent is used only to create
   * layout params for the root.
   */
  @NonNull
  public static ActivityEsimActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true the inflater would return parent rather than
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_esim_activation, parent, false);
    // Attaching happens before bind, so if a required view is missing, bind throws while root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding holding them, or throws if
   * any is missing. Each step stores the id in id, looks the view up, and breaks out of the
   * labeled block on null; the code after the block turns the last stored id into a resource name.
   * rootView must be the root of this layout, a RelativeLayout, or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityEsimActivationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is exactly the id that was not
    // found, which the message below reports.
    int id;
    // Labeled block: a break on any null lookup jumps past the return to the throw, so only a
    // complete set of views reaches the constructor.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first one in
      // this order is reported; reordering the steps changes which id the exception names.
      id = R.ViewIds.ActivationViaDriverButtonArrow;
      // findChildViewById searches rootView's descendants for id and returns null when none
      // matches; it is generic, so the assignment casts the view to the declared type and throws
      // ClassCastException if the layout uses another class for that id.
      ImageView activationViaDriverArrow = ViewBindings.findChildViewById(rootView, id);
      if (activationViaDriverArrow == null) {
        break missingId;
      }

      id = R.ViewIds.ActivationViaDriverButtonButtonDesc;
      TextView activationViaDriverDesc = ViewBindings.findChildViewById(rootView, id);
      if (activationViaDriverDesc == null) {
        break missingId;
      }

      id = R.ViewIds.ActivationViaDriverButtonButtonTitle;
      TextView activationViaDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (activationViaDriverTitle == null) {
        break missingId;
      }

      id = R.ViewIds.ActivationViaDriverButtonIcon;
      ImageView activationViaDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (activationViaDriverIcon == null) {
        break missingId;
      }

      id = R.ViewIds.VisitStoreButtonArrow;
      ImageView visitStoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreArrow == null) {
        break missingId;
      }

      id = R.ViewIds.VisitStoreButtonButtonDesc;
      TextView visitStoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreDesc == null) {
        break missingId;
      }

      id = R.ViewIds.VisitStoreButtonIcon;
      ImageView visitStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreIcon == null) {
        break missingId;
      }

      // The card is checked separately from the arrow, desc, title and icon found above; all of
      // them must be present for bind to succeed.
      id = R.ViewIds.activationViaDriverButton;
      CardView activationViaDriverCard = ViewBindings.findChildViewById(rootView, id);
      if (activationViaDriverCard == null) {
        break missingId;
      }

      // The layout must hold a LottieAnimationView at this id; a plain ImageView there would fail
      // the implicit cast.
      id = R.ViewIds.animation_view_lock_local1;
      LottieAnimationView lockAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lockAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The view at cbEsimSupport must be a VirginCheckbox or a subclass, not a plain CheckBox.
      id = R.ViewIds.cbEsimSupport;
      VirginCheckbox esimSupportCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (esimSupportCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.cbEsimSupportContainer;
      LinearLayout esimSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (esimSupportContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cbEsimSupportTextView;
      TextView esimSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (esimSupportTextView == null) {
        break missingId;
      }

      id = R.ViewIds.cbphysicalSimDeactive;
      VirginCheckbox physicalSimDeactiveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (physicalSimDeactiveCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.ViewIds.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.ViewIds.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.ViewIds.congratiolationContainer;
      RelativeLayout congratulationContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratulationContainer == null) {
        break missingId;
      }

      id = R.ViewIds.container_buttons;
      LinearLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      // No lookup here: rootView itself is cast, so this local, root and the value of getRoot are
      // one object. If rootView is not a RelativeLayout this cast throws ClassCastException rather
      // than the missing-id exception, and only after the lookups above have passed.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The id is contniueWithBelmeTraButton as it stands in the layout; a corrected spelling in
      // code would not find the view.
      id = R.ViewIds.contniueWithBelmeTraButton;
      ConstraintLayout belmeTraContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (belmeTraContinueButton == null) {
        break missingId;
      }

      id = R.ViewIds.detailsVerificationContainer;
      RelativeLayout detailsVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsVerificationContainer == null) {
        break missingId;
      }

      id = R.ViewIds.deviceEligibilityLabel;
      TextView deviceEligibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceEligibilityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.dobHintLabel;
      TextView dobHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobHintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.ViewIds.esimInstallLaterContainer;
      FrameLayout esimInstallLaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (esimInstallLaterContainer == null) {
        break missingId;
      }

      id = R.ViewIds.esimReadyContainer;
      RelativeLayout esimReadyContainer = ViewBindings.findChildViewById(rootView, id);
      if (esimReadyContainer == null) {
        break missingId;
      }

      // The id is firstNameHineLabel as it stands; the matching last-name view uses
      // lastNameHineLabel further down.
      id = R.ViewIds.firstNameHineLabel;
      TextView firstNameHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameHintLabel == null) {
        break missingId;
      }

      // The getSIMLaterButton card and its arrow, desc, icon and title are looked up as five
      // separate ids.
      id = R.ViewIds.getSIMLaterButton;
      CardView getSimLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (getSimLaterButton == null) {
        break missingId;
      }

      id = R.ViewIds.getSIMLaterButtonArrow;
      ImageView getSimLaterButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (getSimLaterButtonArrow == null) {
        break missingId;
      }

      id = R.ViewIds.getSIMLaterButtonDesc;
      TextView getSimLaterButtonDesc = ViewBindings.findChildViewById(rootView, id);
      if (getSimLaterButtonDesc == null) {
        break missingId;
      }

      id = R.ViewIds.getSIMLaterButtonIcon;
      ImageView getSimLaterButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (getSimLaterButtonIcon == null) {
        break missingId;
      }

      id = R.ViewIds.getSIMLaterButtonTitle;
      TextView getSimLaterButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (getSimLaterButtonTitle == null) {
        break missingId;
      }

      id = R.ViewIds.idnHintLabel;
      TextView idnHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (idnHintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // The ids here use Pint in place of Point, as do infoPint1Label to infoPint3Label below.
      id = R.ViewIds.infoAnotherDevicePint1Label;
      TextView infoAnotherDevicePoint1Label = ViewBindings.findChildViewById(rootView, id);
      if (infoAnotherDevicePoint1Label == null) {
        break missingId;
      }

      id = R.ViewIds.infoAnotherDevicePint2Label;
      TextView infoAnotherDevicePoint2Label = ViewBindings.findChildViewById(rootView, id);
      if (infoAnotherDevicePoint2Label == null) {
        break missingId;
      }

      id = R.ViewIds.infoAnotherDevicePint3Label;
      TextView infoAnotherDevicePoint3Label = ViewBindings.findChildViewById(rootView, id);
      if (infoAnotherDevicePoint3Label == null) {
        break missingId;
      }

      id = R.ViewIds.infoHexImage;
      ImageView infoHexImage = ViewBindings.findChildViewById(rootView, id);
      if (infoHexImage == null) {
        break missingId;
      }

      id = R.ViewIds.infoMoveToEsimHexImage;
      ImageView infoMoveToEsimHexImage = ViewBindings.findChildViewById(rootView, id);
      if (infoMoveToEsimHexImage == null) {
        break missingId;
      }

      id = R.ViewIds.infoMoveToEsimTitleLabel;
      TextView infoMoveToEsimTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoMoveToEsimTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.infoPint1Label;
      TextView infoPoint1Label = ViewBindings.findChildViewById(rootView, id);
      if (infoPoint1Label == null) {
        break missingId;
      }

      id = R.ViewIds.infoPint2Label;
      TextView infoPoint2Label = ViewBindings.findChildViewById(rootView, id);
      if (infoPoint2Label == null) {
        break missingId;
      }

      id = R.ViewIds.infoPint3Label;
      TextView infoPoint3Label = ViewBindings.findChildViewById(rootView, id);
      if (infoPoint3Label == null) {
        break missingId;
      }

      id = R.ViewIds.infoTitleLabel;
      TextView infoTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.installButton;
      Button installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.ViewIds.installLaterButton;
      Button installLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (installLaterButton == null) {
        break missingId;
      }

      id = R.ViewIds.instantActivationButton;
      CardView instantActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (instantActivationButton == null) {
        break missingId;
      }

      id = R.ViewIds.instantActivationButtonDesc;
      TextView instantActivationButtonDesc = ViewBindings.findChildViewById(rootView, id);
      if (instantActivationButtonDesc == null) {
        break missingId;
      }

      id = R.ViewIds.instantActivationButtonTitle;
      TextView instantActivationButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (instantActivationButtonTitle == null) {
        break missingId;
      }

      id = R.ViewIds.ivEsimEligibility;
      ImageView esimEligibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (esimEligibilityIcon == null) {
        break missingId;
      }

      // The label_ ids from here to label_nationality map to fields named without the prefix, for
      // example label_hint to hintLabel.
      id = R.ViewIds.label_date_of_birth;
      TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_first_name;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_hint;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_id_number;
      TextView idNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_name;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_nationality;
      TextView nationalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (nationalityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.lastNameHineLabel;
      TextView lastNameHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameHintLabel == null) {
        break missingId;
      }

      // The included subtree is found as a plain View; its concrete type is left to the nested
      // binding.
      id = R.ViewIds.layout_sharing_widget;
      View layoutSharingWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharingWidget == null) {
        break missingId;
      }
      // The null check above means the nested binding is only built from a view that exists; any
      // checks on the views inside the subtree belong to
      // ViewSimActivationSharingWidgetBinding.bind.
      ViewSimActivationSharingWidgetBinding sharingWidget = ViewSimActivationSharingWidgetBinding.bind(layoutSharingWidget);

      id = R.ViewIds.llParentEsimEligibility;
      LinearLayout esimEligibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (esimEligibilityContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // This and move_to_esim_continue_button a few steps below are two different ids bound to two
      // different fields.
      id = R.ViewIds.moveESIMToAnotherDeviceContinueButton;
      Button moveEsimContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (moveEsimContinueButton == null) {
        break missingId;
      }

      // The id is moveESimToAnotherDeviceContaniner as it stands in the layout.
      id = R.ViewIds.moveESimToAnotherDeviceContaniner;
      RelativeLayout moveEsimToAnotherDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (moveEsimToAnotherDeviceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimArrow;
      ImageView moveToEsimArrow = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimArrow == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimContainer;
      ConstraintLayout moveToEsimContainer = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimContainer == null) {
        break missingId;
      }

      id = R.ViewIds.move_to_esim_continue_button;
      Button moveToEsimContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimContinueButton == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimDesc;
      TextView moveToEsimDesc = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimDesc == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimFaceRecognitionContainer;
      ConstraintLayout moveToEsimFaceRecognitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimFaceRecognitionContainer == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimIcon;
      ImageView moveToEsimIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimIcon == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimTitle;
      TextView moveToEsimTitle = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimTitle == null) {
        break missingId;
      }

      id = R.ViewIds.nationalityHintLabel;
      TextView nationalityHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (nationalityHintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.neweSIMContainer;
      RelativeLayout newEsimContainer = ViewBindings.findChildViewById(rootView, id);
      if (newEsimContainer == null) {
        break missingId;
      }

      id = R.ViewIds.proceedWithFaceScanButton;
      ConstraintLayout proceedWithFaceScanButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedWithFaceScanButton == null) {
        break missingId;
      }

      id = R.ViewIds.proceedWithFaceScanButtonText;
      TextView proceedWithFaceScanButtonText = ViewBindings.findChildViewById(rootView, id);
      if (proceedWithFaceScanButtonText == null) {
        break missingId;
      }

      id = R.ViewIds.squareFrameLayout;
      SquareFrameLayout squareFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareFrameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      // The id is toolbar_actionbar; the field is named toolbar.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.ViewIds.tvEsimEligibility;
      TextView esimEligibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (esimEligibilityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.belmetraButtonText;
      TextView belmeTraButtonText = ViewBindings.findChildViewById(rootView, id);
      if (belmeTraButtonText == null) {
        break missingId;
      }

      id = R.ViewIds.visitStoreButton;
      CardView visitStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreButton == null) {
        break missingId;
      }

      id = R.ViewIds.visitStoreButtonButtonTitle;
      TextView visitStoreButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreButtonTitle == null) {
        break missingId;
      }

      id = R.ViewIds.waitingContainer;
      LinearLayout waitingContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingContainer == null) {
        break missingId;
      }

      id = R.ViewIds.waitingTitleLabel;
      TextView waitingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitleLabel == null) {
        break missingId;
      }

      // Last lookup; passing this check means every view the constructor needs has been found.
      id = R.ViewIds.waitingViewsContainer;
      ConstraintLayout waitingViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingViewsContainer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast again for root, giving the same
      // object as rootContainer. Arguments must follow the constructor's parameter order exactly:
      // many neighbours share a type, such as runs of TextView, so swapping two would still
      // compile and silently bind the wrong views.
      return new ActivityEsimActivationBinding((RelativeLayout) rootView, activationViaDriverArrow,
          activationViaDriverDesc, activationViaDriverTitle, activationViaDriverIcon,
          visitStoreArrow, visitStoreDesc, visitStoreIcon, activationViaDriverCard,
          lockAnimationView, bodyLabel, btnContinue, buttonsContainer, cancelButton,
          esimSupportCheckbox, esimSupportContainer, esimSupportTextView,
          physicalSimDeactiveCheckbox, checkBox1, checkBox2, checkBox3, congratulationContainer,
          containerButtons, rootContainer, contentContainer, continueButton, belmeTraContinueButton,
          detailsVerificationContainer, deviceEligibilityLabel, dobHintLabel, doneButton,
          esimInstallLaterContainer, esimReadyContainer, firstNameHintLabel, getSimLaterButton,
          getSimLaterButtonArrow, getSimLaterButtonDesc, getSimLaterButtonIcon,
          getSimLaterButtonTitle, idnHintLabel, imgQrCode, infoAnotherDevicePoint1Label,
          infoAnotherDevicePoint2Label, infoAnotherDevicePoint3Label, infoHexImage,
          infoMoveToEsimHexImage, infoMoveToEsimTitleLabel, infoPoint1Label, infoPoint2Label,
          infoPoint3Label, infoTitleLabel, installButton, installLaterButton,
          instantActivationButton, instantActivationButtonDesc, instantActivationButtonTitle,
          esimEligibilityIcon, dateOfBirthLabel, firstNameLabel, hintLabel, idNumberLabel,
          lastNameLabel, nationalityLabel, lastNameHintLabel, sharingWidget,
          esimEligibilityContainer, mainContainer, moveEsimContinueButton,
          moveEsimToAnotherDeviceContainer, moveToEsimArrow, moveToEsimContainer,
          moveToEsimContinueButton, moveToEsimDesc, moveToEsimFaceRecognitionContainer,
          moveToEsimIcon, moveToEsimTitle, nationalityHintLabel, newEsimContainer,
          proceedWithFaceScanButton, proceedWithFaceScanButtonText, squareFrameLayout, textView71,
          toolbar, tryAgainButton, esimEligibilityLabel, belmeTraButtonText, visitStoreButton,
          visitStoreButtonTitle, waitingContainer, waitingTitleLabel, waitingViewsContainer);
    }
    // Reached only through a break: id still holds the failed lookup's id, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding; the
    // message names the missing id so the view can be located in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
