/*
 * Binds the fragment_date_picker layout under a RelativeLayout root: a close image, a select
 * button, a calendar view, from and to sets of day-name, day-number and month labels with an
 * indicator view each, and five container layouts. inflate builds the tree and calls bind. bind
 * resolves sixteen children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Ids use underscore names that differ from the fields, such as btn_close for
 * closeImage and view_form for formLayout, so map a field to the layout by its id. The binding
 * only stores the views it found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

public final class FragmentDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView although its id is btn_close; findChildViewById casts the result to this type.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Declared as plain View, so any view class at indicator_from passes the cast; indicatorTo works
   * the same way.
   */
  @NonNull
  public final View indicatorFrom;

  @NonNull
  public final View indicatorTo;

  @NonNull
  public final TextView fromDayName;

  @NonNull
  public final TextView fromDayNumber;

  @NonNull
  public final TextView fromMonth;

  @NonNull
  public final TextView toDayName;

  @NonNull
  public final TextView toDayNumber;

  @NonNull
  public final TextView toMonth;

  /**
   * Comes from view_form. The from and to containers differ in type: fromLayout from view_from is
   * a RelativeLayout, while toLayout from view_to is a LinearLayout.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RelativeLayout formDateLayout;

  @NonNull
  public final RelativeLayout fromLayout;

  @NonNull
  public final LinearLayout toLayout;

  @NonNull
  public final RelativeLayout toDateLayout;

  private FragmentDatePickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull Button selectButton, @NonNull CalendarView calendarView,
      @NonNull View indicatorFrom, @NonNull View indicatorTo, @NonNull TextView fromDayName,
      @NonNull TextView fromDayNumber, @NonNull TextView fromMonth, @NonNull TextView toDayName,
      @NonNull TextView toDayNumber, @NonNull TextView toMonth, @NonNull LinearLayout formLayout,
      @NonNull RelativeLayout formDateLayout, @NonNull RelativeLayout fromLayout,
      @NonNull LinearLayout toLayout, @NonNull RelativeLayout toDateLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.selectButton = selectButton;
    this.calendarView = calendarView;
    this.indicatorFrom = indicatorFrom;
    this.indicatorTo = indicatorTo;
    this.fromDayName = fromDayName;
    this.fromDayNumber = fromDayNumber;
    this.fromMonth = fromMonth;
    this.toDayName = toDayName;
    this.toDayNumber = toDayNumber;
    this.toMonth = toMonth;
    this.formLayout = formLayout;
    this.formDateLayout = formDateLayout;
    this.fromLayout = fromLayout;
    this.toLayout = toLayout;
    this.toDateLayout = toDateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePickerBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view that could not be found.
    int id;
    // id is set before each of the sixteen lookups, so a break leaves it on the failed view. For
    // example, if label_to_month is absent, the ten earlier lookups succeeded and the message
    // names label_to_month.
    missingId: {
      id = ViewIds.btn_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.btn_select;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = ViewIds.calendar_view;
      // The calendar view is matched by class cast like the others. A view of another class at
      // calendar_view throws ClassCastException rather than the missing-view error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.indicator_from;
      View indicatorFrom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFrom == null) {
        break missingId;
      }

      id = ViewIds.indicator_to;
      View indicatorTo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTo == null) {
        break missingId;
      }

      id = ViewIds.label_from_day_name;
      TextView fromDayName = ViewBindings.findChildViewById(rootView, id);
      if (fromDayName == null) {
        break missingId;
      }

      id = ViewIds.label_from_day_number;
      TextView fromDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromDayNumber == null) {
        break missingId;
      }

      id = ViewIds.label_from_month;
      TextView fromMonth = ViewBindings.findChildViewById(rootView, id);
      if (fromMonth == null) {
        break missingId;
      }

      id = ViewIds.label_to_day_name;
      TextView toDayName = ViewBindings.findChildViewById(rootView, id);
      if (toDayName == null) {
        break missingId;
      }

      id = ViewIds.label_to_day_number;
      TextView toDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (toDayNumber == null) {
        break missingId;
      }

      id = ViewIds.label_to_month;
      TextView toMonth = ViewBindings.findChildViewById(rootView, id);
      if (toMonth == null) {
        break missingId;
      }

      id = ViewIds.view_form;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewIds.view_form_date;
      RelativeLayout formDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (formDateLayout == null) {
        break missingId;
      }

      id = ViewIds.view_from;
      RelativeLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = ViewIds.view_to;
      LinearLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = ViewIds.view_to_date;
      RelativeLayout toDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all sixteen children were found.
      return new FragmentDatePickerBinding((RelativeLayout) rootView, closeImage, selectButton,
          calendarView, indicatorFrom, indicatorTo, fromDayName, fromDayNumber, fromMonth,
          toDayName, toDayNumber, toMonth, formLayout, formDateLayout, fromLayout, toLayout,
          toDateLayout);
    }
    // Reached only by a break out of the block, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
