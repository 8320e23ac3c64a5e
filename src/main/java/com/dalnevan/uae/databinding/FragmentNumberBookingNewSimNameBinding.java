/*
 * A view binding for a layout whose root is a NestedScrollView and which holds a continue button,
 * a name edit field, and a radio group with four range buttons. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and hand the root to bind. bind looks up each required
 * child by id and fails on the first one it cannot find. The private constructor only stores the
 * references it is given.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class FragmentNumberBookingNewSimNameBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final Button continueButton;

  /**
   * This holds the same object as rootScrollView, since bind casts rootView for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialEditText simNameEditText;

  @NonNull
  public final RadioGroup ageCategoriesGroup;

  @NonNull
  public final RadioButton rangeOneButton;

  @NonNull
  public final RadioButton rangeTwoButton;

  @NonNull
  public final RadioButton rangeThreeButton;

  @NonNull
  public final RadioButton rangeFourButton;

  private FragmentNumberBookingNewSimNameBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull Button continueButton, @NonNull NestedScrollView scrollView,
      @NonNull MaterialEditText simNameEditText, @NonNull RadioGroup ageCategoriesGroup,
      @NonNull RadioButton rangeOneButton, @NonNull RadioButton rangeTwoButton,
      @NonNull RadioButton rangeThreeButton, @NonNull RadioButton rangeFourButton) {
    this.rootScrollView = rootScrollView;
    this.continueButton = continueButton;
    this.scrollView = scrollView;
    this.simNameEditText = simNameEditText;
    this.ageCategoriesGroup = ageCategoriesGroup;
    this.rangeOneButton = rangeOneButton;
    this.rangeTwoButton = rangeTwoButton;
    this.rangeThreeButton = rangeThreeButton;
    this.rangeFourButton = rangeFourButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view that was passed to bind.
    return rootScrollView;
  }

  @NonNull
  public static FragmentNumberBookingNewSimNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingNewSimNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_number_booking_new_sim_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingNewSimNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the id that failed. For example, if edit_sim_name is absent, the lookup for btn_continue has
    // already succeeded, id holds edit_sim_name's id, and the thrown message names that resource.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView must be a NestedScrollView, or a
      // ClassCastException is thrown here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.ViewIds.edit_sim_name;
      MaterialEditText simNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (simNameEditText == null) {
        break missingId;
      }

      id = R.ViewIds.radio_group_age_categories;
      RadioGroup ageCategoriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageCategoriesGroup == null) {
        break missingId;
      }

      id = R.ViewIds.rb_range_1;
      RadioButton rangeOneButton = ViewBindings.findChildViewById(rootView, id);
      if (rangeOneButton == null) {
        break missingId;
      }

      id = R.ViewIds.rb_range_2;
      RadioButton rangeTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (rangeTwoButton == null) {
        break missingId;
      }

      id = R.ViewIds.rb_range_3;
      RadioButton rangeThreeButton = ViewBindings.findChildViewById(rootView, id);
      if (rangeThreeButton == null) {
        break missingId;
      }

      id = R.ViewIds.rb_range_4;
      RadioButton rangeFourButton = ViewBindings.findChildViewById(rootView, id);
      if (rangeFourButton == null) {
        break missingId;
      }

      return new FragmentNumberBookingNewSimNameBinding((NestedScrollView) rootView, continueButton,
          scrollView, simNameEditText, ageCategoriesGroup, rangeOneButton, rangeTwoButton,
          rangeThreeButton, rangeFourButton);
    }
    // The missing view is reported by its resource name, turned from the recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
