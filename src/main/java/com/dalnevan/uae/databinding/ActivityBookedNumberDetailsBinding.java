/*
 * Turns the activity_booked_number_details layout into an object that holds a typed, final
 * reference to each view the screen's code reaches by id. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated tree to bind. Both paths
 * end in bind, which looks up every required id once and fails fast if any is absent. The private
 * constructor only stores what bind found, so an instance never holds a null view. Nothing is
 * looked up again after creation, and the fields stay tied to the one view tree they were read
 * from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

/**
 * Implements ViewBinding so that getRoot can be used wherever a binding's root view is expected;
 * instances come only from bind, since the constructor is private.
 */
public final class ActivityBookedNumberDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button blockMyEsim;

  @NonNull
  public final CardView blockMySIMButton;

  @NonNull
  public final TextView blockMySIMLabel;

  /**
   * Read from the id btn_copy; field names are camel-cased from the ids, so the id to search for
   * in the layout is not always the field name.
   */
  @NonNull
  public final ImageView btnCopy;

  /**
   * Read from the id container_buttons, so the words in the id come in the reverse order of the
   * field name.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView deviceEligibilityEsimLabel;

  @NonNull
  public final TextView deviceEligibilityLabel;

  @NonNull
  public final ImageView getNewSIMCardArrow;

  @NonNull
  public final CardView getNewSIMCardButton;

  @NonNull
  public final ImageView getNewSIMCardIcon;

  @NonNull
  public final TextView getNewSIMCardTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this id without failing the cast
   * in bind.
   */
  @NonNull
  public final View imgMnpStatusBubbleArrow;

  @NonNull
  public final TextView labelMnpStatus;

  @NonNull
  public final TextView labelMnpStatusDetails;

  @NonNull
  public final LinearLayout layoutMnpStatusBubble;

  @NonNull
  public final ImageView lostSimArrow;

  @NonNull
  public final ImageView lostSimIcon;

  @NonNull
  public final CardView moveEsimToNewDeviceButton;

  @NonNull
  public final ImageView moveToEsimArrow;

  @NonNull
  public final CardView moveToEsimButton;

  @NonNull
  public final ImageView moveToEsimIcon;

  @NonNull
  public final TextView moveToEsimTitleLabel;

  @NonNull
  public final ImageView moveToNewDeviceEsimArrow;

  @NonNull
  public final ImageView moveToNewDeviceEsimIcon;

  @NonNull
  public final TextView moveToNewDeviceEsimTitleLabel;

  @NonNull
  public final TextView nameButton;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final LinearLayout numberStatusBubbleLayout;

  @NonNull
  public final TextView numberStatusLabel;

  @NonNull
  public final LinearLayout physicalSIMButtonContainer;

  /**
   * Typed as the app's own VirginProgress class; bind throws a ClassCastException if the view with
   * the progressView id is of another class.
   */
  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final TextView pukCodeLabel;

  @NonNull
  public final TextView renewalInfoLabel;

  @NonNull
  public final LinearLayout simBlockedInfoContainer;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar; a platform Toolbar with the
   * toolbar_actionbar id would not pass the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Takes the root and each child view in the order bind finds them; nothing is checked here
   * because bind has already rejected nulls before calling.
   */
  private ActivityBookedNumberDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button blockMyEsim, @NonNull CardView blockMySIMButton,
      @NonNull TextView blockMySIMLabel, @NonNull ImageView btnCopy,
      @NonNull LinearLayout buttonsContainer,
      @NonNull TextView deviceEligibilityEsimLabel, @NonNull TextView deviceEligibilityLabel,
      @NonNull ImageView getNewSIMCardArrow,
      @NonNull CardView getNewSIMCardButton, @NonNull ImageView getNewSIMCardIcon,
      @NonNull TextView getNewSIMCardTitle, @NonNull View imgMnpStatusBubbleArrow,
      @NonNull TextView labelMnpStatus, @NonNull TextView labelMnpStatusDetails,
      @NonNull LinearLayout layoutMnpStatusBubble, @NonNull ImageView lostSimArrow,
      @NonNull ImageView lostSimIcon, @NonNull CardView moveEsimToNewDeviceButton,
      @NonNull ImageView moveToEsimArrow, @NonNull CardView moveToEsimButton,
      @NonNull ImageView moveToEsimIcon, @NonNull TextView moveToEsimTitleLabel,
      @NonNull ImageView moveToNewDeviceEsimArrow, @NonNull ImageView moveToNewDeviceEsimIcon,
      @NonNull TextView moveToNewDeviceEsimTitleLabel, @NonNull TextView nameButton,
      @NonNull TextView numberLabel, @NonNull LinearLayout numberStatusBubbleLayout,
      @NonNull TextView numberStatusLabel, @NonNull LinearLayout physicalSIMButtonContainer,
      @NonNull VirginProgress progressView, @NonNull TextView pukCodeLabel,
      @NonNull TextView renewalInfoLabel,
      @NonNull LinearLayout simBlockedInfoContainer, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.blockMyEsim = blockMyEsim;
    this.blockMySIMButton = blockMySIMButton;
    this.blockMySIMLabel = blockMySIMLabel;
    this.btnCopy = btnCopy;
    this.buttonsContainer = buttonsContainer;
    this.deviceEligibilityEsimLabel = deviceEligibilityEsimLabel;
    this.deviceEligibilityLabel = deviceEligibilityLabel;
    this.getNewSIMCardArrow = getNewSIMCardArrow;
    this.getNewSIMCardButton = getNewSIMCardButton;
    this.getNewSIMCardIcon = getNewSIMCardIcon;
    this.getNewSIMCardTitle = getNewSIMCardTitle;
    this.imgMnpStatusBubbleArrow = imgMnpStatusBubbleArrow;
    this.labelMnpStatus = labelMnpStatus;
    this.labelMnpStatusDetails = labelMnpStatusDetails;
    this.layoutMnpStatusBubble = layoutMnpStatusBubble;
    this.lostSimArrow = lostSimArrow;
    this.lostSimIcon = lostSimIcon;
    this.moveEsimToNewDeviceButton = moveEsimToNewDeviceButton;
    this.moveToEsimArrow = moveToEsimArrow;
    this.moveToEsimButton = moveToEsimButton;
    this.moveToEsimIcon = moveToEsimIcon;
    this.moveToEsimTitleLabel = moveToEsimTitleLabel;
    this.moveToNewDeviceEsimArrow = moveToNewDeviceEsimArrow;
    this.moveToNewDeviceEsimIcon = moveToNewDeviceEsimIcon;
    this.moveToNewDeviceEsimTitleLabel = moveToNewDeviceEsimTitleLabel;
    this.nameButton = nameButton;
    this.numberLabel = numberLabel;
    this.numberStatusBubbleLayout = numberStatusBubbleLayout;
    this.numberStatusLabel = numberStatusLabel;
    this.physicalSIMButtonContainer = physicalSIMButtonContainer;
    this.progressView = progressView;
    this.pukCodeLabel = pukCodeLabel;
    this.renewalInfoLabel = renewalInfoLabel;
    this.simBlockedInfoContainer = simBlockedInfoContainer;
    this.toolbarActionbar = toolbarActionbar;
  }

  /**
   * Returns the outermost RelativeLayout, which is the view to attach or set as content; every
   * named field lies below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookedNumberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no LayoutParams from a parent, so callers of this
    // overload attach the root themselves, for example with setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityBookedNumberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so that the root's layout
    // attributes are resolved against it. Attaching is then done by hand so that bind receives the
    // layout's own root and not the parent, which LayoutInflater returns when it attaches the view
    // itself.
    View root = inflater.inflate(R.layout.activity_booked_number_details, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams that inflate already
      // created from parent.
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so the id checks below apply to freshly inflated
    // views too.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding every listed id below it, each of the
   * declared class. Otherwise this throws a NullPointerException naming the first absent id, or a
   * ClassCastException on the first mismatched type.
   */
  @NonNull
  public static ActivityBookedNumberDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump straight past it with id still set. Only a
    // full run reaches the return inside, so the code after the block runs only on failure. The
    // label shares its name with the String local further down, which Java allows because labels
    // and variables live in separate namespaces.
    missingId: {
      // Each step assigns id before the lookup, so whichever check breaks leaves the failing id
      // behind for the message.
      id = R.ViewIds.blockMyEsim;
      // findChildViewById is generic, so the assignment casts to the declared type; a view of the
      // wrong class throws here instead of returning null.
      Button blockMyEsim = ViewBindings.findChildViewById(rootView, id);
      // Checks run in the same order as the fields, so when several ids are missing, only the
      // first one in this order is reported.
      if (blockMyEsim == null) {
        break missingId;
      }

      id = R.ViewIds.blockMySIMButton;
      CardView blockMySIMButton = ViewBindings.findChildViewById(rootView, id);
      if (blockMySIMButton == null) {
        break missingId;
      }

      id = R.ViewIds.blockMySIMLabel;
      TextView blockMySIMLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockMySIMLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.ViewIds.container_buttons;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.deviceEligibilityEsimLabel;
      TextView deviceEligibilityEsimLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceEligibilityEsimLabel == null) {
        break missingId;
      }

      id = R.ViewIds.deviceEligibilityLabel;
      TextView deviceEligibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceEligibilityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.getNewSIMCardArrow;
      ImageView getNewSIMCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (getNewSIMCardArrow == null) {
        break missingId;
      }

      id = R.ViewIds.getNewSIMCardButton;
      CardView getNewSIMCardButton = ViewBindings.findChildViewById(rootView, id);
      if (getNewSIMCardButton == null) {
        break missingId;
      }

      id = R.ViewIds.getNewSIMCardIcon;
      ImageView getNewSIMCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (getNewSIMCardIcon == null) {
        break missingId;
      }

      id = R.ViewIds.getNewSIMCardTitle;
      TextView getNewSIMCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (getNewSIMCardTitle == null) {
        break missingId;
      }

      // Unlike the other lookups, this one keeps the result as a plain View, so no class
      // requirement applies beyond being a view.
      id = R.ViewIds.img_mnp_status_bubble_arrow;
      View imgMnpStatusBubbleArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgMnpStatusBubbleArrow == null) {
        break missingId;
      }

      id = R.ViewIds.label_mnp_status;
      TextView labelMnpStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelMnpStatus == null) {
        break missingId;
      }

      id = R.ViewIds.label_mnp_status_details;
      TextView labelMnpStatusDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelMnpStatusDetails == null) {
        break missingId;
      }

      id = R.ViewIds.layout_mnp_status_bubble;
      LinearLayout layoutMnpStatusBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutMnpStatusBubble == null) {
        break missingId;
      }

      id = R.ViewIds.lostSimArrow;
      ImageView lostSimArrow = ViewBindings.findChildViewById(rootView, id);
      if (lostSimArrow == null) {
        break missingId;
      }

      id = R.ViewIds.lostSimIcon;
      ImageView lostSimIcon = ViewBindings.findChildViewById(rootView, id);
      if (lostSimIcon == null) {
        break missingId;
      }

      id = R.ViewIds.moveEsimToNewDeviceButton;
      CardView moveEsimToNewDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (moveEsimToNewDeviceButton == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimArrow;
      ImageView moveToEsimArrow = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimArrow == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimButton;
      CardView moveToEsimButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimButton == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimIcon;
      ImageView moveToEsimIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimIcon == null) {
        break missingId;
      }

      id = R.ViewIds.moveToEsimTitleLabel;
      TextView moveToEsimTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (moveToEsimTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.moveToNewDeviceEsimArrow;
      ImageView moveToNewDeviceEsimArrow = ViewBindings.findChildViewById(rootView, id);
      if (moveToNewDeviceEsimArrow == null) {
        break missingId;
      }

      id = R.ViewIds.moveToNewDeviceEsimIcon;
      ImageView moveToNewDeviceEsimIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveToNewDeviceEsimIcon == null) {
        break missingId;
      }

      id = R.ViewIds.moveToNewDeviceEsimTitleLabel;
      TextView moveToNewDeviceEsimTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (moveToNewDeviceEsimTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.nameButton;
      TextView nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberStatusBubbleLayout;
      LinearLayout numberStatusBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberStatusBubbleLayout == null) {
        break missingId;
      }

      id = R.ViewIds.numberStatusLabel;
      TextView numberStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberStatusLabel == null) {
        break missingId;
      }

      id = R.ViewIds.physicalSIMButtonContainer;
      LinearLayout physicalSIMButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (physicalSIMButtonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.pukCodeLabel;
      TextView pukCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (pukCodeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.renewalInfoLabel;
      TextView renewalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (renewalInfoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.simBlockedInfoContainer;
      LinearLayout simBlockedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (simBlockedInfoContainer == null) {
        break missingId;
      }

      // This is the last lookup; if it passes, every local is non-null and the return below can
      // build the object.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Arguments follow the
      // constructor's parameter order exactly, so adding a view means changing the field, the
      // constructor, the lookups and this call together.
      return new ActivityBookedNumberDetailsBinding((RelativeLayout) rootView, blockMyEsim,
          blockMySIMButton, blockMySIMLabel, btnCopy, buttonsContainer, deviceEligibilityEsimLabel,
          deviceEligibilityLabel,
          getNewSIMCardArrow, getNewSIMCardButton, getNewSIMCardIcon, getNewSIMCardTitle,
          imgMnpStatusBubbleArrow, labelMnpStatus, labelMnpStatusDetails, layoutMnpStatusBubble,
          lostSimArrow, lostSimIcon, moveEsimToNewDeviceButton, moveToEsimArrow, moveToEsimButton,
          moveToEsimIcon, moveToEsimTitleLabel, moveToNewDeviceEsimArrow, moveToNewDeviceEsimIcon,
          moveToNewDeviceEsimTitleLabel, nameButton, numberLabel, numberStatusBubbleLayout,
          numberStatusLabel, physicalSIMButtonContainer, progressView, pukCodeLabel,
          renewalInfoLabel, simBlockedInfoContainer, toolbarActionbar);
    }
    // Reached only by breaking out of the block. getResourceName turns the saved id into a
    // package:type/entry name; for example, the btn_copy id gives a name ending in id/btn_copy, so
    // the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException so that the failure appears at binding
    // time, not at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
