/*
 * Binds the eight child views of the row inflated from R.layout.list_item_message_agent_call.
 * inflate builds the row and passes it to bind, which resolves the ids in a fixed order, throws on
 * the first absent one, and otherwise hands every view to the private constructor. Unlike the
 * agent message row, messageContainer is a ConstraintLayout here, and there is a viewPreUngrouping
 * but no viewNextUngrouping.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

public final class ListItemMessageAgentCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icCall;

  @NonNull
  public final PorterShapeImageView imgAgentProfile;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View viewPreUngrouping;

  /**
   * Only bind calls this, after all eight lookups returned non-null; it stores the references as
   * given.
   */
  private ListItemMessageAgentCallBinding(@NonNull LinearLayout root, @NonNull ImageView icCall,
      @NonNull PorterShapeImageView imgAgentProfile, @NonNull TextView labelDate,
      @NonNull TextView labelTime, @NonNull ConstraintLayout messageContainer,
      @NonNull TextView tvCallState, @NonNull TextView tvDuration, @NonNull View viewPreUngrouping) {
    this.root = root;
    this.icCall = icCall;
    this.imgAgentProfile = imgAgentProfile;
    this.labelDate = labelDate;
    this.labelTime = labelTime;
    this.messageContainer = messageContainer;
    this.tvCallState = tvCallState;
    this.tvDuration = tvDuration;
    this.viewPreUngrouping = viewPreUngrouping;
  }

  /**
   * Returns the row's root; after inflate without attaching, adding it to a parent is up to the
   * caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemMessageAgentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false still lets the inflater derive LayoutParams for the root
   * while returning the row itself; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ListItemMessageAgentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_message_agent_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all eight ids, or this throws: ClassCastException
   * for a wrong root type, NullPointerException naming the first missing id otherwise.
   */
  @NonNull
  public static ListItemMessageAgentCallBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.ViewIds.ic_call;
      ImageView icCall = ViewBindings.findChildViewById(rootView, id);
      if (icCall == null) {
        break missingId;
      }

      id = R.ViewIds.img_agent_profile;
      PorterShapeImageView imgAgentProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgAgentProfile == null) {
        break missingId;
      }

      id = R.ViewIds.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.ViewIds.label_time;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.ViewIds.message_container;
      // Looked up as ConstraintLayout here, while the agent and bot rows take a LinearLayout under
      // the same id, so each layout file must match its own binding.
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_call_state;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.ViewIds.view_pre_ungrouping;
      View viewPreUngrouping = ViewBindings.findChildViewById(rootView, id);
      if (viewPreUngrouping == null) {
        break missingId;
      }

      return new ListItemMessageAgentCallBinding((LinearLayout) rootView, icCall, imgAgentProfile,
          labelDate, labelTime, messageContainer, tvCallState, tvDuration, viewPreUngrouping);
    }
    // Example: if ic_call is present but img_agent_profile is missing, id still holds
    // img_agent_profile's id, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
