/*
 * Holds typed references to the views of the view_usage_details_calls_sms layout, so a call or SMS
 * usage row can be filled in without repeated lookups. Either inflate overload creates the layout
 * and hands its root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. It looks up all nine required child views and builds an immutable holder. A missing
 * child makes bind throw instead of returning a partly filled object, so every public field is
 * non-null once an instance exists.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewUsageDetailsCallsSmsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; the cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callCost;

  @NonNull
  public final ImageView callCountryFlag;

  @NonNull
  public final TextView callDate;

  @NonNull
  public final TextView callDiscountSource;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final ImageView callTypeIcon;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewUsageDetailsCallsSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView callCost, @NonNull ImageView callCountryFlag, @NonNull TextView callDate,
      @NonNull TextView callDiscountSource, @NonNull TextView callDuration,
      @NonNull LinearLayout callLayout, @NonNull TextView callTime, @NonNull ImageView callTypeIcon,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.callCost = callCost;
    this.callCountryFlag = callCountryFlag;
    this.callDate = callDate;
    this.callDiscountSource = callDiscountSource;
    this.callDuration = callDuration;
    this.callLayout = callLayout;
    this.callTime = callTime;
    this.callTypeIcon = callTypeIcon;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsageDetailsCallsSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not turned into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsageDetailsCallsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is left
    // to the next step, so the inflater returns the layout root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.view_usage_details_calls_sms, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsageDetailsCallsSmsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block on the first
    // null therefore leaves id naming exactly the view that is missing, and the lookups after it
    // are not attempted.
    missingId: {
      id = R.id.container_call;
      // The generic result is cast on assignment, so a view with this id but of another class
      // raises ClassCastException rather than giving null.
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.img_call_country_flag;
      ImageView callCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (callCountryFlag == null) {
        break missingId;
      }

      id = R.id.img_call_type;
      ImageView callTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (callTypeIcon == null) {
        break missingId;
      }

      id = R.id.label_call_cost;
      TextView callCost = ViewBindings.findChildViewById(rootView, id);
      if (callCost == null) {
        break missingId;
      }

      id = R.id.label_call_date;
      TextView callDate = ViewBindings.findChildViewById(rootView, id);
      if (callDate == null) {
        break missingId;
      }

      id = R.id.label_call_discount_source;
      TextView callDiscountSource = ViewBindings.findChildViewById(rootView, id);
      if (callDiscountSource == null) {
        break missingId;
      }

      id = R.id.label_call_duration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.label_call_time;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.label_phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a RelativeLayout.
      return new ViewUsageDetailsCallsSmsBinding((RelativeLayout) rootView, callCost,
          callCountryFlag, callDate, callDiscountSource, callDuration, callLayout, callTime,
          callTypeIcon, phoneNumber);
    }
    // Turns the numeric id into its resource name for the message, of the form
    // package:id/container_call when the call container is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
