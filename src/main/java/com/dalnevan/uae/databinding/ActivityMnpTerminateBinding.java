/*
 * Holds typed references to the views of the activity_mnp_terminate layout, so callers reach them
 * without repeated lookups. A caller either calls inflate, which inflates the layout and delegates
 * to bind, or calls bind on a view already inflated from that layout. bind looks up each required
 * child by id in a fixed order, wraps the view found under toolbar_actionbar in a
 * ToolbarRedBinding, and passes everything to the private constructor. If any lookup fails it
 * throws instead of returning a partial binding. Every field is final and set once, so an instance
 * refers to a single view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityMnpTerminateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VirginButton btnTerminate;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final ConstraintLayout containerNumber;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together, so hiding
   * this one hides that whole set.
   */
  @NonNull
  public final Group groupNickname;

  @NonNull
  public final ImageView icGroup;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblNickname;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  /**
   * This is a nested binding, not a view: the view found under toolbar_actionbar is passed to
   * ToolbarRedBinding.bind, and that view's children are reached through this field.
   */
  @NonNull
  public final ToolbarRedBinding toolbar;

  private ActivityMnpTerminateBinding(@NonNull ConstraintLayout rootView,
      @NonNull VirginButton btnTerminate, @NonNull LinearLayout containerInfo,
      @NonNull ConstraintLayout containerNumber, @NonNull View divider,
      @NonNull Group groupNickname, @NonNull ImageView icGroup, @NonNull ImageView icWarning,
      @NonNull TextView lblEmail, @NonNull TextView lblNickname, @NonNull TextView lblNumber,
      @NonNull TextView lblSubtitle, @NonNull TextView lblTitle, @NonNull ToolbarRedBinding toolbar) {
    this.rootView = rootView;
    this.btnTerminate = btnTerminate;
    this.containerInfo = containerInfo;
    this.containerNumber = containerNumber;
    this.divider = divider;
    this.groupNickname = groupNickname;
    this.icGroup = icGroup;
    this.icWarning = icWarning;
    this.lblEmail = lblEmail;
    this.lblNickname = lblNickname;
    this.lblNumber = lblNumber;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnpTerminateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and its layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnpTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. Passing parent still lets the root's layout attributes become LayoutParams of
    // the parent's type.
    View root = inflater.inflate(R.layout.activity_mnp_terminate, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMnpTerminateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups stop at the first miss, so only one id is reported even when several views are
    // absent. For example, if lbl_email and lbl_title are both gone, the message names lbl_email.
    missingId: {
      id = R.id.btn_terminate;
      // A null result here means no view with this id was found under rootView, and that sends
      // control to the throw below.
      VirginButton btnTerminate = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminate == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_number;
      ConstraintLayout containerNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerNumber == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_nickname;
      Group groupNickname = ViewBindings.findChildViewById(rootView, id);
      if (groupNickname == null) {
        break missingId;
      }

      id = R.id.ic_group;
      ImageView icGroup = ViewBindings.findChildViewById(rootView, id);
      if (icGroup == null) {
        break missingId;
      }

      id = R.id.ic_warning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_nickname;
      TextView lblNickname = ViewBindings.findChildViewById(rootView, id);
      if (lblNickname == null) {
        break missingId;
      }

      id = R.id.lbl_number;
      TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lbl_subtitle;
      TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built only after its view was found, so it is never handed a null
      // view.
      ToolbarRedBinding binding_toolbar = ToolbarRedBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; a view of another type throws
      // ClassCastException here, after all lookups passed.
      return new ActivityMnpTerminateBinding((ConstraintLayout) rootView, btnTerminate,
          containerInfo, containerNumber, divider, groupNickname, icGroup, icWarning, lblEmail,
          lblNickname, lblNumber, lblSubtitle, lblTitle, binding_toolbar);
    }
    // Turns the numeric id into its resource name so the message is readable, for example
    // "com.dalnevan.uae:id/btn_terminate".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
