/*
 * Binds a CalendarView and a select-date Button from the fragment_dialog_calendar_date_picker
 * layout, whose top view is cast to LinearLayout. inflate builds the tree and passes it to bind.
 * bind requires both children beneath the root and throws a NullPointerException naming the first
 * one absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogCalendarDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button selectDate;

  private FragmentDialogCalendarDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull Button selectDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.selectDate = selectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCalendarDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCalendarDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own top view. The optional addView then attaches
    // it, so attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.fragment_dialog_calendar_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCalendarDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Looked up first. If it is missing, selectDate is never searched and the message names
      // calendarView.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.selectDate;
      Button selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      // Reached only with both views non-null. The root cast fails with ClassCastException if the
      // top view is not a LinearLayout.
      return new FragmentDialogCalendarDatePickerBinding((LinearLayout) rootView, calendarView,
          selectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
