/*
 * Binds the other-payment-option dialog layout to typed fields: two buttons, a MaterialEditText
 * for free input, a message label, a header RelativeLayout, a RecyclerView for the option list and
 * a plain separator View. The inflate overloads build the view from the layout resource and pass
 * it to bind. Bind resolves all seven children one after another and constructs the binding only
 * when none is missing. The fields are final and set once in the private constructor, so they
 * point at the same views for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class FragmentDialogOtherPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MaterialEditText editOther;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerOtherPaymentOptions;

  /**
   * This field is typed only as View, so callers get no widget-specific methods on it, yet bind
   * still fails if it is absent.
   */
  @NonNull
  public final View separatorLine;

  private FragmentDialogOtherPaymentOptionBinding(@NonNull RelativeLayout root,
      @NonNull Button btnClose, @NonNull Button btnSubmit, @NonNull MaterialEditText editOther,
      @NonNull TextView labelMessage, @NonNull RelativeLayout layoutHeader,
      @NonNull RecyclerView recyclerOtherPaymentOptions, @NonNull View separatorLine) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.editOther = editOther;
    this.labelMessage = labelMessage;
    this.layoutHeader = layoutHeader;
    this.recyclerOtherPaymentOptions = recyclerOtherPaymentOptions;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogOtherPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOtherPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand lets the same bind call run
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.fragment_dialog_other_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOtherPaymentOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it runs, so a later break reports that view and not an earlier
    // one. For example, a missing recycler_other_payment_options after five views were found
    // reports that name.
    missingId: {
      id = R.ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.edit_other;
      MaterialEditText editOther = ViewBindings.findChildViewById(rootView, id);
      if (editOther == null) {
        break missingId;
      }

      id = R.ViewIds.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.ViewIds.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_other_payment_options;
      RecyclerView recyclerOtherPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOtherPaymentOptions == null) {
        break missingId;
      }

      id = R.ViewIds.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentDialogOtherPaymentOptionBinding((RelativeLayout) rootView, btnClose,
          btnSubmit, editOther, labelMessage, layoutHeader, recyclerOtherPaymentOptions,
          separatorLine);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
