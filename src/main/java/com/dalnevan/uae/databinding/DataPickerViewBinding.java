/*
 * Wraps the data_picker_view layout, whose root view is itself a CalendarView. Nothing is looked
 * up by id, so bind only checks for null and casts the root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.dalnevan.uae.R;

public final class DataPickerViewBinding implements ViewBinding {
  @NonNull
  private final CalendarView rootView;

  /**
   * The same object as rootView, exposed under a name for callers.
   */
  @NonNull
  public final CalendarView calendarView;

  private DataPickerViewBinding(@NonNull CalendarView rootView, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public CalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPickerViewBinding bind(@NonNull View rootView) {
    // An explicit check is needed here because the cast below would let null through. The binding
    // would then hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CalendarView.
    CalendarView calendarView = (CalendarView) rootView;
    return new DataPickerViewBinding((CalendarView) rootView, calendarView);
  }
}
