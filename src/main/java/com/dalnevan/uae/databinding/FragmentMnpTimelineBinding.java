/*
 * Gives typed access to the thirty-four views that the fragment_mnp_timeline layout must contain
 * under a NestedScrollView root. Either inflate overload builds the tree and hands it to bind.
 * bind looks up each child id in a fixed alphabetical field order and throws on the first one it
 * cannot find, so only a tree holding all of them yields an instance. Fields are final and set
 * once by the private constructor, so a binding never switches to different views later, though
 * the views themselves remain mutable.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentMnpTimelineBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind requires the layout root to be
   * exactly this scroll-container type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final VirginButton btnChat;

  @NonNull
  public final VirginButton btnLearnMore;

  @NonNull
  public final VirginButton btnLogout;

  @NonNull
  public final VirginButton btnResubmitRequest;

  @NonNull
  public final VirginButton btnTerminateAccount;

  @NonNull
  public final LinearLayout containerNumber;

  @NonNull
  public final ConstraintLayout containerSteps;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility is applied to the views
   * it references in the layout. It is still bound and required like any visible child.
   */
  @NonNull
  public final Group groupCompleted;

  /**
   * A Guideline is an invisible anchor for constraints, yet its id must still be present or bind
   * fails.
   */
  @NonNull
  public final Guideline guidelineSteps;

  @NonNull
  public final ImageView icApprovedRejected;

  @NonNull
  public final ImageView icCompleted;

  @NonNull
  public final ImageView icInprogress;

  @NonNull
  public final ImageView icReceived;

  @NonNull
  public final ImageView lineInprogress;

  @NonNull
  public final ImageView lineReceived;

  @NonNull
  public final ImageView lineRejected;

  @NonNull
  public final TextView tvCompletedDate;

  @NonNull
  public final TextView tvCompletedTime;

  @NonNull
  public final TextView tvInprogressDate;

  @NonNull
  public final TextView tvInprogressDescription;

  @NonNull
  public final TextView tvInprogressTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberStatus;

  @NonNull
  public final TextView tvReceivedDate;

  @NonNull
  public final TextView tvReceivedDescription;

  @NonNull
  public final TextView tvReceivedTime;

  @NonNull
  public final TextView tvRejectedDate;

  @NonNull
  public final TextView tvRejectedDescription;

  @NonNull
  public final TextView tvRejectedTime;

  @NonNull
  public final TextView tvStatusApprovedRejected;

  @NonNull
  public final TextView tvStatusCompleted;

  @NonNull
  public final TextView tvStatusInprogress;

  @NonNull
  public final TextView tvStatusReceived;

  @NonNull
  public final VirginProgress viewProgress;

  /**
   * Private, so only bind creates instances. Many parameters share the type TextView or ImageView,
   * so swapping two arguments in the call from bind would still compile but attach fields to the
   * wrong views.
   */
  private FragmentMnpTimelineBinding(@NonNull NestedScrollView rootView,
      @NonNull VirginButton btnChat, @NonNull VirginButton btnLearnMore,
      @NonNull VirginButton btnLogout, @NonNull VirginButton btnResubmitRequest,
      @NonNull VirginButton btnTerminateAccount, @NonNull LinearLayout containerNumber,
      @NonNull ConstraintLayout containerSteps, @NonNull Group groupCompleted,
      @NonNull Guideline guidelineSteps, @NonNull ImageView icApprovedRejected,
      @NonNull ImageView icCompleted, @NonNull ImageView icInprogress,
      @NonNull ImageView icReceived, @NonNull ImageView lineInprogress,
      @NonNull ImageView lineReceived, @NonNull ImageView lineRejected,
      @NonNull TextView tvCompletedDate, @NonNull TextView tvCompletedTime,
      @NonNull TextView tvInprogressDate, @NonNull TextView tvInprogressDescription,
      @NonNull TextView tvInprogressTime, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberStatus, @NonNull TextView tvReceivedDate,
      @NonNull TextView tvReceivedDescription, @NonNull TextView tvReceivedTime,
      @NonNull TextView tvRejectedDate, @NonNull TextView tvRejectedDescription,
      @NonNull TextView tvRejectedTime, @NonNull TextView tvStatusApprovedRejected,
      @NonNull TextView tvStatusCompleted, @NonNull TextView tvStatusInprogress,
      @NonNull TextView tvStatusReceived, @NonNull VirginProgress viewProgress) {
    // No null checks are needed here because bind already rejected every null lookup before
    // calling this constructor.
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnLearnMore = btnLearnMore;
    this.btnLogout = btnLogout;
    this.btnResubmitRequest = btnResubmitRequest;
    this.btnTerminateAccount = btnTerminateAccount;
    this.containerNumber = containerNumber;
    this.containerSteps = containerSteps;
    this.groupCompleted = groupCompleted;
    this.guidelineSteps = guidelineSteps;
    this.icApprovedRejected = icApprovedRejected;
    this.icCompleted = icCompleted;
    this.icInprogress = icInprogress;
    this.icReceived = icReceived;
    this.lineInprogress = lineInprogress;
    this.lineReceived = lineReceived;
    this.lineRejected = lineRejected;
    this.tvCompletedDate = tvCompletedDate;
    this.tvCompletedTime = tvCompletedTime;
    this.tvInprogressDate = tvInprogressDate;
    this.tvInprogressDescription = tvInprogressDescription;
    this.tvInprogressTime = tvInprogressTime;
    this.tvNumber = tvNumber;
    this.tvNumberStatus = tvNumberStatus;
    this.tvReceivedDate = tvReceivedDate;
    this.tvReceivedDescription = tvReceivedDescription;
    this.tvReceivedTime = tvReceivedTime;
    this.tvRejectedDate = tvRejectedDate;
    this.tvRejectedDescription = tvRejectedDescription;
    this.tvRejectedTime = tvRejectedTime;
    this.tvStatusApprovedRejected = tvStatusApprovedRejected;
    this.tvStatusCompleted = tvStatusCompleted;
    this.tvStatusInprogress = tvStatusInprogress;
    this.tvStatusReceived = tvStatusReceived;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMnpTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMnpTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching lets the inflater build layout params from it while
    // still returning the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_mnp_timeline, parent, false);
    // With attachToParent true the parent must not be null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMnpTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block exits in one of two ways. Either every view is found and the return at its
    // end runs, or a lookup fails and breaks out, leaving id set to that view's id.
    missingId: {
      id = R.ViewIds.btn_chat;
      // findChildViewById is generic, so its result is cast to VirginButton on assignment. A view
      // that exists under this id but has another type throws ClassCastException here and never
      // reaches the missing-view report.
      VirginButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.ViewIds.btn_learn_more;
      VirginButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.ViewIds.btn_logout;
      VirginButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // Resource id names are kept exactly as they appear in the layout, including the mixed-case
      // btn_resubmitRequest, while the field name is camel-cased.
      id = R.ViewIds.btn_resubmitRequest;
      VirginButton btnResubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnResubmitRequest == null) {
        break missingId;
      }

      id = R.ViewIds.btn_terminate_account;
      VirginButton btnTerminateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminateAccount == null) {
        break missingId;
      }

      // Because the ids are checked in sequence, a layout missing both container_number and
      // tv_number reports only container_number, since that lookup runs first.
      id = R.ViewIds.container_number;
      LinearLayout containerNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerNumber == null) {
        break missingId;
      }

      id = R.ViewIds.container_steps;
      ConstraintLayout containerSteps = ViewBindings.findChildViewById(rootView, id);
      if (containerSteps == null) {
        break missingId;
      }

      // Helper objects such as this Group and the Guideline below are looked up the same way as
      // ordinary views, so removing one from the layout breaks binding just as removing a label
      // would.
      id = R.ViewIds.group_completed;
      Group groupCompleted = ViewBindings.findChildViewById(rootView, id);
      if (groupCompleted == null) {
        break missingId;
      }

      id = R.ViewIds.guideline_steps;
      Guideline guidelineSteps = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSteps == null) {
        break missingId;
      }

      id = R.ViewIds.ic_approved_rejected;
      ImageView icApprovedRejected = ViewBindings.findChildViewById(rootView, id);
      if (icApprovedRejected == null) {
        break missingId;
      }

      id = R.ViewIds.ic_completed;
      ImageView icCompleted = ViewBindings.findChildViewById(rootView, id);
      if (icCompleted == null) {
        break missingId;
      }

      id = R.ViewIds.ic_inprogress;
      ImageView icInprogress = ViewBindings.findChildViewById(rootView, id);
      if (icInprogress == null) {
        break missingId;
      }

      id = R.ViewIds.ic_received;
      ImageView icReceived = ViewBindings.findChildViewById(rootView, id);
      if (icReceived == null) {
        break missingId;
      }

      // Each of the three line images has its own required id, so one of them being absent fails
      // binding even if the other two exist.
      id = R.ViewIds.line_inprogress;
      ImageView lineInprogress = ViewBindings.findChildViewById(rootView, id);
      if (lineInprogress == null) {
        break missingId;
      }

      id = R.ViewIds.line_received;
      ImageView lineReceived = ViewBindings.findChildViewById(rootView, id);
      if (lineReceived == null) {
        break missingId;
      }

      id = R.ViewIds.line_rejected;
      ImageView lineRejected = ViewBindings.findChildViewById(rootView, id);
      if (lineRejected == null) {
        break missingId;
      }

      id = R.ViewIds.tv_completed_date;
      TextView tvCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_completed_time;
      TextView tvCompletedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inprogress_date;
      TextView tvInprogressDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inprogress_description;
      TextView tvInprogressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inprogress_time;
      TextView tvInprogressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressTime == null) {
        break missingId;
      }

      // tv_number and tv_number_status are distinct ids; the shorter one is checked first, so if
      // both are missing the report names tv_number.
      id = R.ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.ViewIds.tv_number_status;
      TextView tvNumberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_received_date;
      TextView tvReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_received_description;
      TextView tvReceivedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_received_time;
      TextView tvReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rejected_date;
      TextView tvRejectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rejected_description;
      TextView tvRejectedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rejected_time;
      TextView tvRejectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status_approved_rejected;
      TextView tvStatusApprovedRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusApprovedRejected == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status_completed;
      TextView tvStatusCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCompleted == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status_inprogress;
      TextView tvStatusInprogress = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInprogress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status_received;
      TextView tvStatusReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReceived == null) {
        break missingId;
      }

      // Checked last, so a missing view_progress is reported only after all thirty-three earlier
      // lookups have succeeded.
      id = R.ViewIds.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView; another root type raises ClassCastException
      // here, after every child lookup has already passed.
      return new FragmentMnpTimelineBinding((NestedScrollView) rootView, btnChat, btnLearnMore,
          btnLogout, btnResubmitRequest, btnTerminateAccount, containerNumber, containerSteps,
          groupCompleted, guidelineSteps, icApprovedRejected, icCompleted, icInprogress, icReceived,
          lineInprogress, lineReceived, lineRejected, tvCompletedDate, tvCompletedTime,
          tvInprogressDate, tvInprogressDescription, tvInprogressTime, tvNumber, tvNumberStatus,
          tvReceivedDate, tvReceivedDescription, tvReceivedTime, tvRejectedDate,
          tvRejectedDescription, tvRejectedTime, tvStatusApprovedRejected, tvStatusCompleted,
          tvStatusInprogress, tvStatusReceived, viewProgress);
    }
    // Converts the saved id into its qualified resource name of the form package:id/entry. For
    // example, a layout lacking tv_rejected_time produces a message ending in id/tv_rejected_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
