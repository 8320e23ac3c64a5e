/*
 * Turns the bottom_sheet_data_share_learn_more layout into typed view references. inflate builds
 * the view tree and passes its root to bind, which finds the button and both text views by id and
 * hands them to the private constructor. bind throws a NullPointerException naming the first
 * required view it cannot find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class BottomSheetDataShareLearnMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind takes both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelTitle;

  private BottomSheetDataShareLearnMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull Button btnGotIt, @NonNull TextView labelDesc,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.container = container;
    this.btnGotIt = btnGotIt;
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDataShareLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDataShareLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only to build the root's layout params, so the view is
    // attached at most once, by addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_data_share_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDataShareLearnMoreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported.
    int id;
    // Each lookup sets id before it runs, so a break leaves id on the missing view. For example,
    // if btn_got_it is found but label_desc is not, the message names label_desc.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.ViewIds.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new BottomSheetDataShareLearnMoreBinding((RelativeLayout) rootView, container, btnGotIt,
          labelDesc, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
