/*
 * Binds the usage fragment's layout to typed fields for its date-selection controls, tab
 * container, loading view and list. inflate loads the layout, optionally adds it to a parent, and
 * always finishes in bind. bind resolves each of seventeen child ids in turn and constructs the
 * binding only when every one is present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. Fields are final and set once, so the binding never
 * changes after bind returns.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentUsageBinding implements ViewBinding {
  /**
   * Private root handed to bind, which casts it to RelativeLayout, so the layout file must use a
   * RelativeLayout as its outermost element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectDates;

  @NonNull
  public final RelativeLayout containerSelectDates;

  @NonNull
  public final LinearLayout containerTabs;

  /**
   * labelFromDayName, labelFromDayNumber and labelFromMonth form one group of three TextViews, and
   * the labelTo fields form a parallel group; each is looked up on its own, so dropping any one
   * from the layout fails bind even when its counterpart exists.
   */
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
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewForm;

  @NonNull
  public final RelativeLayout viewFormDate;

  @NonNull
  public final RelativeLayout viewFrom;

  @NonNull
  public final LinearLayout viewTo;

  @NonNull
  public final RelativeLayout viewToDate;

  /**
   * Only bind calls this, after confirming every argument is non-null; it copies the references
   * and performs no checks of its own.
   */
  private FragmentUsageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelectDates,
      @NonNull RelativeLayout containerSelectDates, @NonNull LinearLayout containerTabs,
      @NonNull TextView labelFromDayName, @NonNull TextView labelFromDayNumber,
      @NonNull TextView labelFromMonth, @NonNull TextView labelSelectDates,
      @NonNull TextView labelToDayName, @NonNull TextView labelToDayNumber,
      @NonNull TextView labelToMonth, @NonNull LinearLayout loadingView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewForm,
      @NonNull RelativeLayout viewFormDate, @NonNull RelativeLayout viewFrom,
      @NonNull LinearLayout viewTo, @NonNull RelativeLayout viewToDate) {
    this.rootView = rootView;
    this.btnSelectDates = btnSelectDates;
    this.containerSelectDates = containerSelectDates;
    this.containerTabs = containerTabs;
    this.labelFromDayName = labelFromDayName;
    this.labelFromDayNumber = labelFromDayNumber;
    this.labelFromMonth = labelFromMonth;
    this.labelSelectDates = labelSelectDates;
    this.labelToDayName = labelToDayName;
    this.labelToDayNumber = labelToDayNumber;
    this.labelToMonth = labelToMonth;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.viewForm = viewForm;
    this.viewFormDate = viewFormDate;
    this.viewFrom = viewFrom;
    this.viewTo = viewTo;
    this.viewToDate = viewToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while supplying the parent lets the inflater size the root from the parent's
    // layout params and still return the root itself; asking the inflater to attach would return
    // the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_usage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so on a break it names the view that failed. Example:
    // with btn_select_dates and container_select_dates present but container_tabs absent, the
    // third step breaks, leaving id equal to R.ViewIds.container_tabs.
    missingId: {
      id = R.ViewIds.btn_select_dates;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id, and each null leads to the break.
      Button btnSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDates == null) {
        break missingId;
      }

      id = R.ViewIds.container_select_dates;
      RelativeLayout containerSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectDates == null) {
        break missingId;
      }

      id = R.ViewIds.container_tabs;
      LinearLayout containerTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerTabs == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_day_name;
      TextView labelFromDayName = ViewBindings.findChildViewById(rootView, id);
      if (labelFromDayName == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_day_number;
      TextView labelFromDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelFromDayNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_month;
      TextView labelFromMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelFromMonth == null) {
        break missingId;
      }

      id = R.ViewIds.label_select_dates;
      TextView labelSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectDates == null) {
        break missingId;
      }

      id = R.ViewIds.label_to_day_name;
      TextView labelToDayName = ViewBindings.findChildViewById(rootView, id);
      if (labelToDayName == null) {
        break missingId;
      }

      id = R.ViewIds.label_to_day_number;
      TextView labelToDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelToDayNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_to_month;
      TextView labelToMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelToMonth == null) {
        break missingId;
      }

      id = R.ViewIds.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.view_form;
      LinearLayout viewForm = ViewBindings.findChildViewById(rootView, id);
      if (viewForm == null) {
        break missingId;
      }

      id = R.ViewIds.view_form_date;
      RelativeLayout viewFormDate = ViewBindings.findChildViewById(rootView, id);
      if (viewFormDate == null) {
        break missingId;
      }

      id = R.ViewIds.view_from;
      RelativeLayout viewFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewFrom == null) {
        break missingId;
      }

      id = R.ViewIds.view_to;
      LinearLayout viewTo = ViewBindings.findChildViewById(rootView, id);
      if (viewTo == null) {
        break missingId;
      }

      id = R.ViewIds.view_to_date;
      RelativeLayout viewToDate = ViewBindings.findChildViewById(rootView, id);
      if (viewToDate == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups found their views; the cast requires rootView to be
      // a RelativeLayout, or ClassCastException is thrown instead of the missing-view message.
      return new FragmentUsageBinding((RelativeLayout) rootView, btnSelectDates,
          containerSelectDates, containerTabs, labelFromDayName, labelFromDayNumber, labelFromMonth,
          labelSelectDates, labelToDayName, labelToDayNumber, labelToMonth, loadingView,
          recyclerView, viewForm, viewFormDate, viewFrom, viewTo, viewToDate);
    }
    // Control arrives here only by breaking out of the labeled block, so id is always the first id
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
