/*
 * Inflates or wraps the fragment_usage_details layout and resolves twenty-nine of its child views
 * into final fields. The CoordinatorLayout root is kept privately and returned by getRoot. Both
 * inflate overloads end in bind, which does every lookup, and the private constructor is reached
 * only from bind, so an instance exists only when all lookups have succeeded. bind fails fast with
 * a NullPointerException that names the first missing id. After construction no field ever
 * changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ChartDetailsView;

public final class FragmentUsageDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as CoordinatorLayout because bind casts it to that class; it is
   * private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is assigned once from bind's lookups and is never null on a
   * constructed instance, since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button btnSelectDates;

  @NonNull
  public final LinearLayout containerDateTabs;

  @NonNull
  public final RelativeLayout containerSelectDates;

  @NonNull
  public final TextView dataBrakdownTitleLabel;

  @NonNull
  public final TextView goThereButton;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final TextView labelFromDayName;

  @NonNull
  public final TextView labelFromDayNumber;

  @NonNull
  public final TextView labelFromMonth;

  @NonNull
  public final TextView labelSelectDates;

  @NonNull
  public final TextView labelToDayName;

  @NonNull
  public final TextView labelToDayNumber;

  @NonNull
  public final TextView labelToMonth;

  @NonNull
  public final ConstraintLayout settingsHintContainer;

  @NonNull
  public final TextView step1Label;

  @NonNull
  public final TextView step2Label;

  @NonNull
  public final TextView step3Label;

  @NonNull
  public final TextView step4Label;

  @NonNull
  public final TextView step5Label;

  /**
   * Typed as the app's own ChartDetailsView, so the layout must put that class, or a subclass,
   * under view_chart_details, or bind fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ChartDetailsView viewChartDetails;

  @NonNull
  public final LinearLayout viewForm;

  @NonNull
  public final RelativeLayout viewFormDate;

  @NonNull
  public final RelativeLayout viewFrom;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final LinearLayout viewMain;

  @NonNull
  public final NestedScrollView viewNestedScroll;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final LinearLayout viewTo;

  @NonNull
  public final RelativeLayout viewToDate;

  /**
   * Parameters are positional and must follow the order of bind's call; many share a type, such as
   * the TextViews, so swapping two arguments would still compile but store the wrong view in each
   * field.
   */
  private FragmentUsageDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSelectDates, @NonNull LinearLayout containerDateTabs,
      @NonNull RelativeLayout containerSelectDates, @NonNull TextView dataBrakdownTitleLabel,
      @NonNull TextView goThereButton, @NonNull ImageView imageView40,
      @NonNull TextView labelFromDayName, @NonNull TextView labelFromDayNumber,
      @NonNull TextView labelFromMonth, @NonNull TextView labelSelectDates,
      @NonNull TextView labelToDayName, @NonNull TextView labelToDayNumber,
      @NonNull TextView labelToMonth, @NonNull ConstraintLayout settingsHintContainer,
      @NonNull TextView step1Label, @NonNull TextView step2Label, @NonNull TextView step3Label,
      @NonNull TextView step4Label, @NonNull TextView step5Label,
      @NonNull ChartDetailsView viewChartDetails, @NonNull LinearLayout viewForm,
      @NonNull RelativeLayout viewFormDate, @NonNull RelativeLayout viewFrom,
      @NonNull LinearLayout viewLoading, @NonNull LinearLayout viewMain,
      @NonNull NestedScrollView viewNestedScroll, @NonNull RecyclerView viewRecycler,
      @NonNull LinearLayout viewTo, @NonNull RelativeLayout viewToDate) {
    // Plain reference copies; no view is inspected or changed here, so all checking happens
    // beforehand in bind.
    this.rootView = rootView;
    this.btnSelectDates = btnSelectDates;
    this.containerDateTabs = containerDateTabs;
    this.containerSelectDates = containerSelectDates;
    this.dataBrakdownTitleLabel = dataBrakdownTitleLabel;
    this.goThereButton = goThereButton;
    this.imageView40 = imageView40;
    this.labelFromDayName = labelFromDayName;
    this.labelFromDayNumber = labelFromDayNumber;
    this.labelFromMonth = labelFromMonth;
    this.labelSelectDates = labelSelectDates;
    this.labelToDayName = labelToDayName;
    this.labelToDayNumber = labelToDayNumber;
    this.labelToMonth = labelToMonth;
    this.settingsHintContainer = settingsHintContainer;
    this.step1Label = step1Label;
    this.step2Label = step2Label;
    this.step3Label = step3Label;
    this.step4Label = step4Label;
    this.step5Label = step5Label;
    this.viewChartDetails = viewChartDetails;
    this.viewForm = viewForm;
    this.viewFormDate = viewFormDate;
    this.viewFrom = viewFrom;
    this.viewLoading = viewLoading;
    this.viewMain = viewMain;
    this.viewNestedScroll = viewNestedScroll;
    this.viewRecycler = viewRecycler;
    this.viewTo = viewTo;
    this.viewToDate = viewToDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root yield no layout params and the
    // returned root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params for the
    // root, and the attachment choice is made by the next step instead.
    View root = inflater.inflate(R.layout.fragment_usage_details, parent, false);
    // Adds root as the last child of parent; attachToParent true therefore requires a non-null
    // parent, because parent is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUsageDetailsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the shared error
    // path below; code after the block is reached only by a break.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. Lookups run
      // in this fixed order, so only the first absent view is reported: with both btn_select_dates
      // and view_to_date missing, the message names btn_select_dates.
      id = R.id.btn_select_dates;
      // findChildViewById looks among rootView's children and their descendants. Its result is
      // cast to the declared type at this assignment, so a view of another class throws
      // ClassCastException here rather than breaking out.
      Button btnSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDates == null) {
        break missingId;
      }

      id = R.id.container_date_tabs;
      LinearLayout containerDateTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerDateTabs == null) {
        break missingId;
      }

      id = R.id.container_select_dates;
      RelativeLayout containerSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectDates == null) {
        break missingId;
      }

      id = R.id.dataBrakdownTitleLabel;
      TextView dataBrakdownTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataBrakdownTitleLabel == null) {
        break missingId;
      }

      id = R.id.goThereButton;
      TextView goThereButton = ViewBindings.findChildViewById(rootView, id);
      if (goThereButton == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.label_from_day_name;
      TextView labelFromDayName = ViewBindings.findChildViewById(rootView, id);
      if (labelFromDayName == null) {
        break missingId;
      }

      id = R.id.label_from_day_number;
      TextView labelFromDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelFromDayNumber == null) {
        break missingId;
      }

      id = R.id.label_from_month;
      TextView labelFromMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelFromMonth == null) {
        break missingId;
      }

      id = R.id.label_select_dates;
      TextView labelSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectDates == null) {
        break missingId;
      }

      id = R.id.label_to_day_name;
      TextView labelToDayName = ViewBindings.findChildViewById(rootView, id);
      if (labelToDayName == null) {
        break missingId;
      }

      id = R.id.label_to_day_number;
      TextView labelToDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelToDayNumber == null) {
        break missingId;
      }

      id = R.id.label_to_month;
      TextView labelToMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelToMonth == null) {
        break missingId;
      }

      id = R.id.settingsHintContainer;
      ConstraintLayout settingsHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsHintContainer == null) {
        break missingId;
      }

      id = R.id.step1Label;
      TextView step1Label = ViewBindings.findChildViewById(rootView, id);
      if (step1Label == null) {
        break missingId;
      }

      id = R.id.step2Label;
      TextView step2Label = ViewBindings.findChildViewById(rootView, id);
      if (step2Label == null) {
        break missingId;
      }

      id = R.id.step3Label;
      TextView step3Label = ViewBindings.findChildViewById(rootView, id);
      if (step3Label == null) {
        break missingId;
      }

      id = R.id.step4Label;
      TextView step4Label = ViewBindings.findChildViewById(rootView, id);
      if (step4Label == null) {
        break missingId;
      }

      id = R.id.step5Label;
      TextView step5Label = ViewBindings.findChildViewById(rootView, id);
      if (step5Label == null) {
        break missingId;
      }

      id = R.id.view_chart_details;
      ChartDetailsView viewChartDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewChartDetails == null) {
        break missingId;
      }

      id = R.id.view_form;
      LinearLayout viewForm = ViewBindings.findChildViewById(rootView, id);
      if (viewForm == null) {
        break missingId;
      }

      id = R.id.view_form_date;
      RelativeLayout viewFormDate = ViewBindings.findChildViewById(rootView, id);
      if (viewFormDate == null) {
        break missingId;
      }

      id = R.id.view_from;
      RelativeLayout viewFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewFrom == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_main;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.view_nested_scroll;
      NestedScrollView viewNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewNestedScroll == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_to;
      LinearLayout viewTo = ViewBindings.findChildViewById(rootView, id);
      if (viewTo == null) {
        break missingId;
      }

      id = R.id.view_to_date;
      RelativeLayout viewToDate = ViewBindings.findChildViewById(rootView, id);
      if (viewToDate == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast needs rootView to be a
      // CoordinatorLayout, and any other root throws ClassCastException here even though all
      // lookups passed.
      return new FragmentUsageDetailsBinding((CoordinatorLayout) rootView, btnSelectDates,
          containerDateTabs, containerSelectDates, dataBrakdownTitleLabel, goThereButton,
          imageView40, labelFromDayName, labelFromDayNumber, labelFromMonth, labelSelectDates,
          labelToDayName, labelToDayNumber, labelToMonth, settingsHintContainer, step1Label,
          step2Label, step3Label, step4Label, step5Label, viewChartDetails, viewForm, viewFormDate,
          viewFrom, viewLoading, viewMain, viewNestedScroll, viewRecycler, viewTo, viewToDate);
    }
    // getResourceName turns the failed numeric id into its full package:type/entry name, so the
    // message identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers may rely on every field of a returned binding
    // being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
