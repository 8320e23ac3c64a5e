/*
 * Binds a day row made of the checboxDay check box and the lblSetTime text view under a
 * LinearLayout root. inflate builds the row from its layout and passes the new view to bind, which
 * finds both children by id and wraps them together with the root. Any missing child stops the
 * process with an exception naming its id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewCustomizeDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checboxDay;

  @NonNull
  public final TextView lblSetTime;

  private ViewCustomizeDayItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checboxDay,
      @NonNull TextView lblSetTime) {
    this.rootView = rootView;
    this.checboxDay = checboxDay;
    this.lblSetTime = lblSetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomizeDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomizeDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the row itself. parent only lends layout params, and the
    // explicit addView does the attaching when asked.
    View root = inflater.inflate(R.layout.view_customize_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomizeDayItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup, e.g. lbl_set_time when
    // only the check box exists.
    missingId: {
      id = R.ViewIds.checbox_day;
      CheckBox checboxDay = ViewBindings.findChildViewById(rootView, id);
      if (checboxDay == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_set_time;
      TextView lblSetTime = ViewBindings.findChildViewById(rootView, id);
      if (lblSetTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout; it runs
      // only after both children are found.
      return new ViewCustomizeDayItemBinding((LinearLayout) rootView, checboxDay, lblSetTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
