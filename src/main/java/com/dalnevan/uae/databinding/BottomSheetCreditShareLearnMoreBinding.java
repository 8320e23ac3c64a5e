/*
 * Binds the bottom_sheet_credit_share_learn_more layout, whose RelativeLayout root holds a button
 * and two labels. Both inflate overloads hand the inflated root to bind, which looks up each child
 * by id and throws a NullPointerException naming the first absent one; rootContainer is the root
 * itself.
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

public final class BottomSheetCreditShareLearnMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelTitle;

  private BottomSheetCreditShareLearnMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull Button btnGotIt,
      @NonNull TextView labelDesc, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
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
  public static BottomSheetCreditShareLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCreditShareLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; addView below attaches it only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_credit_share_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreditShareLearnMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The root cast comes first and sets no id; a root that is not a RelativeLayout throws
      // ClassCastException here before any child lookup.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // id tracks each lookup so a break reports the view that was missing; btn_got_it is checked
      // first, so with all three children absent it is the one named.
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

      // Reached only after all three lookups succeed; the root is passed both as rootView and as
      // rootContainer.
      return new BottomSheetCreditShareLearnMoreBinding((RelativeLayout) rootView, rootContainer,
          btnGotIt, labelDesc, labelTitle);
    }
    // getResourceName gives the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
