/*
 * Binds the dialog_payment_history_date_picker layout to typed fields. Its RelativeLayout root
 * holds a calendar view, a close image, a select button, and matching from and to groups of day
 * name, day number and month labels with their containers and indicator views. bind checks sixteen
 * child ids in a fixed order and throws NullPointerException naming the first one that is absent.
 * Only when all sixteen are found does it pass them to the constructor. The root is stored only as
 * rootLayout, returned by getRoot.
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

public final class DialogPaymentHistoryDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as plain View, so the child with id indicator_from matches whatever widget class the
   * layout uses; indicatorTo works the same way.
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

  /**
   * Bound from view_form as a LinearLayout, while fromView below comes from view_from as a
   * RelativeLayout; the similar names point to different ids and types.
   */
  @NonNull
  public final LinearLayout formView;

  @NonNull
  public final RelativeLayout formDateView;

  @NonNull
  public final RelativeLayout fromView;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView toDayName;

  @NonNull
  public final TextView toDayNumber;

  @NonNull
  public final TextView toMonth;

  /**
   * Bound from view_to as a LinearLayout, whereas its counterpart fromView is a RelativeLayout, so
   * code that treats both sides alike cannot use one layout type for them.
   */
  @NonNull
  public final LinearLayout toView;

  @NonNull
  public final RelativeLayout toDateView;

  /**
   * The constructor takes views by position, in an order that differs from the lookup order in
   * bind. Several arguments share the type TextView or RelativeLayout, so swapping two of them
   * still compiles but wires the wrong view to a field.
   */
  private DialogPaymentHistoryDatePickerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CalendarView calendarView, @NonNull ImageView closeButton,
      @NonNull View indicatorFrom, @NonNull View indicatorTo, @NonNull TextView fromDayName,
      @NonNull TextView fromDayNumber, @NonNull TextView fromMonth, @NonNull LinearLayout formView,
      @NonNull RelativeLayout formDateView, @NonNull RelativeLayout fromView,
      @NonNull Button selectButton, @NonNull TextView toDayName, @NonNull TextView toDayNumber,
      @NonNull TextView toMonth, @NonNull LinearLayout toView, @NonNull RelativeLayout toDateView) {
    this.rootLayout = rootLayout;
    this.calendarView = calendarView;
    this.closeButton = closeButton;
    this.indicatorFrom = indicatorFrom;
    this.indicatorTo = indicatorTo;
    this.fromDayName = fromDayName;
    this.fromDayNumber = fromDayNumber;
    this.fromMonth = fromMonth;
    this.formView = formView;
    this.formDateView = formDateView;
    this.fromView = fromView;
    this.selectButton = selectButton;
    this.toDayName = toDayName;
    this.toDayNumber = toDayNumber;
    this.toMonth = toMonth;
    this.toView = toView;
    this.toDateView = toDateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPaymentHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; the addView below attaches,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment_history_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentHistoryDatePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in the order written, starting with btn_close, and stop at the first miss; if
    // calendar_view and label_to_month are both absent, the message names calendar_view.
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // The generic result is cast to the declared type at this assignment, so a child with this
      // id but of another class throws ClassCastException here instead of being reported as
      // missing.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.indicator_from;
      View indicatorFrom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFrom == null) {
        break missingId;
      }

      id = R.id.indicator_to;
      View indicatorTo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTo == null) {
        break missingId;
      }

      id = R.id.label_from_day_name;
      TextView fromDayName = ViewBindings.findChildViewById(rootView, id);
      if (fromDayName == null) {
        break missingId;
      }

      id = R.id.label_from_day_number;
      TextView fromDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromDayNumber == null) {
        break missingId;
      }

      id = R.id.label_from_month;
      TextView fromMonth = ViewBindings.findChildViewById(rootView, id);
      if (fromMonth == null) {
        break missingId;
      }

      id = R.id.label_to_day_name;
      TextView toDayName = ViewBindings.findChildViewById(rootView, id);
      if (toDayName == null) {
        break missingId;
      }

      id = R.id.label_to_day_number;
      TextView toDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (toDayNumber == null) {
        break missingId;
      }

      id = R.id.label_to_month;
      TextView toMonth = ViewBindings.findChildViewById(rootView, id);
      if (toMonth == null) {
        break missingId;
      }

      id = R.id.view_form;
      LinearLayout formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      id = R.id.view_form_date;
      RelativeLayout formDateView = ViewBindings.findChildViewById(rootView, id);
      if (formDateView == null) {
        break missingId;
      }

      id = R.id.view_from;
      RelativeLayout fromView = ViewBindings.findChildViewById(rootView, id);
      if (fromView == null) {
        break missingId;
      }

      id = R.id.view_to;
      LinearLayout toView = ViewBindings.findChildViewById(rootView, id);
      if (toView == null) {
        break missingId;
      }

      id = R.id.view_to_date;
      RelativeLayout toDateView = ViewBindings.findChildViewById(rootView, id);
      if (toDateView == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new DialogPaymentHistoryDatePickerBinding((RelativeLayout) rootView, calendarView,
          closeButton, indicatorFrom, indicatorTo, fromDayName, fromDayNumber, fromMonth, formView,
          formDateView, fromView, selectButton, toDayName, toDayNumber, toMonth, toView, toDateView);
    }
    // Reached only by a break, with id naming the view not found; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
