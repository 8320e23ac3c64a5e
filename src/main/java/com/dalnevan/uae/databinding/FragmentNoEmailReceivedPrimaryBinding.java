/*
 * Binds the fragment_no_email_received_primary layout to a holder exposing a send-again button and
 * a text view; inflate builds the tree, and bind checks both children in turn before constructing
 * the holder, throwing a NullPointerException with the name of the first absent id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNoEmailReceivedPrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendAgain;

  @NonNull
  public final TextView textView3;

  private FragmentNoEmailReceivedPrimaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendAgain, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnSendAgain = btnSendAgain;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoEmailReceivedPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoEmailReceivedPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_email_received_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoEmailReceivedPrimaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Uses the same btn_send_again id as the no-email layout, but the search is limited to this
      // root's tree, so the two layouts never share a view.
      id = R.ViewIds.btn_send_again;
      Button btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      // Checked second, so when both views are missing the error names btn_send_again, not
      // textView3.
      id = R.ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Argument order must match the private constructor: button before text view, both after the
      // LinearLayout root.
      return new FragmentNoEmailReceivedPrimaryBinding((LinearLayout) rootView, btnSendAgain,
          textView3);
    }
    // id is whichever lookup last ran, so the message identifies the exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
