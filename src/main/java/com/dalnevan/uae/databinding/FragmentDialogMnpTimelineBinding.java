/*
 * Holds direct references to every child view of the fragment_dialog_mnp_timeline layout, so a
 * caller can reach them without repeated ID lookups. Both inflate methods build the view tree from
 * that layout resource and pass its root to bind. bind finds each required child by ID in a fixed
 * order, stops at the first one that is absent and throws a NullPointerException naming it;
 * otherwise it passes all the views to the private constructor. The views come in five per-status
 * groups (received, in progress, approved, completed, rejected), each with a row, status image,
 * title, description, date and time label, plus shared number and status labels, a chat container
 * and three buttons. Once built, the object holds only these final references.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogMnpTimelineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); its RelativeLayout type means bind casts the
   * root view, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * The three buttons use the project's custom button class, so bind casts each lookup result to
   * it.
   */
  @NonNull
  public final VirginButton chatButton;

  @NonNull
  public final VirginButton learnMoreButton;

  @NonNull
  public final VirginButton resubmitRequestButton;

  /**
   * One status image per timeline state; together with the title, description, date and time
   * labels and the row below, each state has a parallel set of views sharing one name prefix.
   */
  @NonNull
  public final ImageView approvedStatusImage;

  @NonNull
  public final ImageView completedStatusImage;

  @NonNull
  public final ImageView inProgressStatusImage;

  @NonNull
  public final ImageView receivedStatusImage;

  @NonNull
  public final ImageView rejectedStatusImage;

  /**
   * Only three of the five states have a timeline view, and these are typed as plain View, so the
   * layout may use any view kind for them without breaking the binding.
   */
  @NonNull
  public final View approvedTimelineImage;

  @NonNull
  public final View inProgressTimelineImage;

  @NonNull
  public final View receivedTimelineImage;

  /**
   * Date labels, one per state; all five are required, so removing any of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextView approvedDateLabel;

  @NonNull
  public final TextView completedDateLabel;

  @NonNull
  public final TextView inProgressDateLabel;

  @NonNull
  public final TextView receivedDateLabel;

  @NonNull
  public final TextView rejectedDateLabel;

  @NonNull
  public final TextView approvedDescriptionLabel;

  @NonNull
  public final TextView completedDescriptionLabel;

  @NonNull
  public final TextView inProgressDescriptionLabel;

  @NonNull
  public final TextView receivedDescriptionLabel;

  @NonNull
  public final TextView rejectedDescriptionLabel;

  /**
   * numberLabel and statusLabel are the only TextViews not tied to a single state.
   */
  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView approvedTimeLabel;

  @NonNull
  public final TextView completedTimeLabel;

  @NonNull
  public final TextView inProgressTimeLabel;

  @NonNull
  public final TextView receivedTimeLabel;

  @NonNull
  public final TextView rejectedTimeLabel;

  @NonNull
  public final TextView approvedTitleLabel;

  @NonNull
  public final TextView completedTitleLabel;

  @NonNull
  public final TextView inProgressTitleLabel;

  @NonNull
  public final TextView receivedTitleLabel;

  @NonNull
  public final TextView rejectedTitleLabel;

  /**
   * Typed as LinearLayout, so bind fails with a ClassCastException if the layout_chat element
   * becomes another container type.
   */
  @NonNull
  public final LinearLayout chatLayout;

  /**
   * Rows for the five states, each cast to TableRow in bind.
   */
  @NonNull
  public final TableRow approvedStatusRow;

  @NonNull
  public final TableRow completedStatusRow;

  @NonNull
  public final TableRow inProgressStatusRow;

  @NonNull
  public final TableRow receivedStatusRow;

  @NonNull
  public final TableRow rejectedStatusRow;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The argument order must match the call in bind exactly: twenty-two of the
   * forty parameters are TextViews, so swapping two neighbours would still compile but would wire
   * fields to the wrong labels.
   */
  private FragmentDialogMnpTimelineBinding(@NonNull RelativeLayout rootLayout,
      @NonNull VirginButton chatButton, @NonNull VirginButton learnMoreButton,
      @NonNull VirginButton resubmitRequestButton, @NonNull ImageView approvedStatusImage,
      @NonNull ImageView completedStatusImage, @NonNull ImageView inProgressStatusImage,
      @NonNull ImageView receivedStatusImage, @NonNull ImageView rejectedStatusImage,
      @NonNull View approvedTimelineImage, @NonNull View inProgressTimelineImage,
      @NonNull View receivedTimelineImage, @NonNull TextView approvedDateLabel,
      @NonNull TextView completedDateLabel, @NonNull TextView inProgressDateLabel,
      @NonNull TextView receivedDateLabel, @NonNull TextView rejectedDateLabel,
      @NonNull TextView approvedDescriptionLabel, @NonNull TextView completedDescriptionLabel,
      @NonNull TextView inProgressDescriptionLabel, @NonNull TextView receivedDescriptionLabel,
      @NonNull TextView rejectedDescriptionLabel, @NonNull TextView numberLabel,
      @NonNull TextView statusLabel, @NonNull TextView approvedTimeLabel,
      @NonNull TextView completedTimeLabel, @NonNull TextView inProgressTimeLabel,
      @NonNull TextView receivedTimeLabel, @NonNull TextView rejectedTimeLabel,
      @NonNull TextView approvedTitleLabel, @NonNull TextView completedTitleLabel,
      @NonNull TextView inProgressTitleLabel, @NonNull TextView receivedTitleLabel,
      @NonNull TextView rejectedTitleLabel, @NonNull LinearLayout chatLayout,
      @NonNull TableRow approvedStatusRow, @NonNull TableRow completedStatusRow,
      @NonNull TableRow inProgressStatusRow, @NonNull TableRow receivedStatusRow,
      @NonNull TableRow rejectedStatusRow) {
    this.rootLayout = rootLayout;
    this.chatButton = chatButton;
    this.learnMoreButton = learnMoreButton;
    this.resubmitRequestButton = resubmitRequestButton;
    this.approvedStatusImage = approvedStatusImage;
    this.completedStatusImage = completedStatusImage;
    this.inProgressStatusImage = inProgressStatusImage;
    this.receivedStatusImage = receivedStatusImage;
    this.rejectedStatusImage = rejectedStatusImage;
    this.approvedTimelineImage = approvedTimelineImage;
    this.inProgressTimelineImage = inProgressTimelineImage;
    this.receivedTimelineImage = receivedTimelineImage;
    this.approvedDateLabel = approvedDateLabel;
    this.completedDateLabel = completedDateLabel;
    this.inProgressDateLabel = inProgressDateLabel;
    this.receivedDateLabel = receivedDateLabel;
    this.rejectedDateLabel = rejectedDateLabel;
    this.approvedDescriptionLabel = approvedDescriptionLabel;
    this.completedDescriptionLabel = completedDescriptionLabel;
    this.inProgressDescriptionLabel = inProgressDescriptionLabel;
    this.receivedDescriptionLabel = receivedDescriptionLabel;
    this.rejectedDescriptionLabel = rejectedDescriptionLabel;
    this.numberLabel = numberLabel;
    this.statusLabel = statusLabel;
    this.approvedTimeLabel = approvedTimeLabel;
    this.completedTimeLabel = completedTimeLabel;
    this.inProgressTimeLabel = inProgressTimeLabel;
    this.receivedTimeLabel = receivedTimeLabel;
    this.rejectedTimeLabel = rejectedTimeLabel;
    this.approvedTitleLabel = approvedTitleLabel;
    this.completedTitleLabel = completedTitleLabel;
    this.inProgressTitleLabel = inProgressTitleLabel;
    this.receivedTitleLabel = receivedTitleLabel;
    this.rejectedTitleLabel = rejectedTitleLabel;
    this.chatLayout = chatLayout;
    this.approvedStatusRow = approvedStatusRow;
    this.completedStatusRow = completedStatusRow;
    this.inProgressStatusRow = inProgressStatusRow;
    this.receivedStatusRow = receivedStatusRow;
    this.rejectedStatusRow = rejectedStatusRow;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDialogMnpTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMnpTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only lets the inflater build layout
    // parameters suited to that container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_mnp_timeline, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same required-view checks as views bound from
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMnpTimelineBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block acts as a shared failure exit: each break jumps past the return to the
    // error code, and id still holds the ID whose lookup returned null.
    missingId: {
      // id is assigned before each lookup so that the value left in it on a break is exactly the
      // missing view's ID.
      id = R.id.btn_chat;
      // findChildViewById searches below rootView; the cast throws a ClassCastException if a view
      // with this ID exists but is not the expected type, which is a different failure from a
      // missing view.
      VirginButton chatButton = (VirginButton) ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.btn_learn_more;
      VirginButton learnMoreButton = (VirginButton) ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.btn_resubmitRequest;
      VirginButton resubmitRequestButton = (VirginButton) ViewBindings.findChildViewById(rootView, id);
      if (resubmitRequestButton == null) {
        break missingId;
      }

      id = R.id.img_status_approved;
      ImageView approvedStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (approvedStatusImage == null) {
        break missingId;
      }

      id = R.id.img_status_completed;
      ImageView completedStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (completedStatusImage == null) {
        break missingId;
      }

      id = R.id.img_status_in_progress;
      ImageView inProgressStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inProgressStatusImage == null) {
        break missingId;
      }

      id = R.id.img_status_received;
      ImageView receivedStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (receivedStatusImage == null) {
        break missingId;
      }

      id = R.id.img_status_rejected;
      ImageView rejectedStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rejectedStatusImage == null) {
        break missingId;
      }

      id = R.id.img_timeline_status_approved;
      // No cast is needed here because the field type is View, so any view kind with this ID is
      // accepted.
      View approvedTimelineImage = ViewBindings.findChildViewById(rootView, id);
      if (approvedTimelineImage == null) {
        break missingId;
      }

      id = R.id.img_timeline_status_in_progress;
      View inProgressTimelineImage = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTimelineImage == null) {
        break missingId;
      }

      id = R.id.img_timeline_status_received;
      View receivedTimelineImage = ViewBindings.findChildViewById(rootView, id);
      if (receivedTimelineImage == null) {
        break missingId;
      }

      id = R.id.label_date_status_approved;
      TextView approvedDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (approvedDateLabel == null) {
        break missingId;
      }

      id = R.id.label_date_status_completed;
      TextView completedDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completedDateLabel == null) {
        break missingId;
      }

      id = R.id.label_date_status_in_progress;
      TextView inProgressDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inProgressDateLabel == null) {
        break missingId;
      }

      id = R.id.label_date_status_received;
      TextView receivedDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receivedDateLabel == null) {
        break missingId;
      }

      id = R.id.label_date_status_rejected;
      TextView rejectedDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectedDateLabel == null) {
        break missingId;
      }

      id = R.id.label_description_status_approved;
      TextView approvedDescriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (approvedDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.label_description_status_completed;
      TextView completedDescriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completedDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.label_description_status_in_progress;
      TextView inProgressDescriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inProgressDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.label_description_status_received;
      TextView receivedDescriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receivedDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.label_description_status_rejected;
      TextView rejectedDescriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectedDescriptionLabel == null) {
        break missingId;
      }

      // The order of these lookups sets which ID is reported when several views are missing at
      // once: only the first absent one in this sequence is named.
      id = R.id.label_number;
      TextView numberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.label_status;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.label_time_status_approved;
      TextView approvedTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (approvedTimeLabel == null) {
        break missingId;
      }

      id = R.id.label_time_status_completed;
      TextView completedTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completedTimeLabel == null) {
        break missingId;
      }

      id = R.id.label_time_status_in_progress;
      TextView inProgressTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inProgressTimeLabel == null) {
        break missingId;
      }

      id = R.id.label_time_status_received;
      TextView receivedTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receivedTimeLabel == null) {
        break missingId;
      }

      id = R.id.label_time_status_rejected;
      TextView rejectedTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectedTimeLabel == null) {
        break missingId;
      }

      id = R.id.label_title_status_approved;
      TextView approvedTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (approvedTitleLabel == null) {
        break missingId;
      }

      id = R.id.label_title_status_completed;
      TextView completedTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completedTitleLabel == null) {
        break missingId;
      }

      id = R.id.label_title_status_in_progress;
      TextView inProgressTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inProgressTitleLabel == null) {
        break missingId;
      }

      id = R.id.label_title_status_received;
      TextView receivedTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receivedTitleLabel == null) {
        break missingId;
      }

      id = R.id.label_title_status_rejected;
      TextView rejectedTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectedTitleLabel == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      LinearLayout chatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.row_status_approved;
      TableRow approvedStatusRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (approvedStatusRow == null) {
        break missingId;
      }

      id = R.id.row_status_completed;
      TableRow completedStatusRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (completedStatusRow == null) {
        break missingId;
      }

      id = R.id.row_status_in_progress;
      TableRow inProgressStatusRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (inProgressStatusRow == null) {
        break missingId;
      }

      id = R.id.row_status_received;
      TableRow receivedStatusRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (receivedStatusRow == null) {
        break missingId;
      }

      id = R.id.row_status_rejected;
      TableRow rejectedStatusRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (rejectedStatusRow == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeed, so no field of the result is ever null.
      return new FragmentDialogMnpTimelineBinding((RelativeLayout) rootView, chatButton,
          learnMoreButton, resubmitRequestButton, approvedStatusImage, completedStatusImage,
          inProgressStatusImage, receivedStatusImage, rejectedStatusImage, approvedTimelineImage,
          inProgressTimelineImage, receivedTimelineImage, approvedDateLabel, completedDateLabel,
          inProgressDateLabel, receivedDateLabel, rejectedDateLabel, approvedDescriptionLabel,
          completedDescriptionLabel, inProgressDescriptionLabel, receivedDescriptionLabel,
          rejectedDescriptionLabel, numberLabel, statusLabel, approvedTimeLabel, completedTimeLabel,
          inProgressTimeLabel, receivedTimeLabel, rejectedTimeLabel, approvedTitleLabel,
          completedTitleLabel, inProgressTitleLabel, receivedTitleLabel, rejectedTitleLabel,
          chatLayout, approvedStatusRow, completedStatusRow, inProgressStatusRow, receivedStatusRow,
          rejectedStatusRow);
    }
    // Turns the numeric ID into its full resource name; for example, if btn_learn_more is absent,
    // the first lookup succeeds, id is left at R.id.btn_learn_more, and the name has the form
    // "<package>:id/btn_learn_more".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message naming the view is thrown rather than returning null,
    // so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
