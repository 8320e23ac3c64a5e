/*
 * Binds the list_item_inquire_closuer layout: a LinearLayout root holding a message label, an
 * answer label and a pair of yes/no buttons inside their own container. inflate always routes
 * through bind, which finds the six children by id in order and throws NullPointerException naming
 * the first absent one. Each field is final and set once.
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

/**
 * Public fields give direct access to the views, and the private constructor is reached only from
 * bind after every lookup has succeeded.
 */
public final class ListItemInquireClosuerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Despite its name this field is a LinearLayout, found under the id constraintLayout6.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout containerBtn;

  @NonNull
  public final TextView labelMessage;

  private ListItemInquireClosuerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerLabel, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout containerBtn,
      @NonNull TextView labelMessage) {
    this.rootView = rootView;
    this.answerLabel = answerLabel;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.constraintLayout = constraintLayout;
    this.containerBtn = containerBtn;
    this.labelMessage = labelMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInquireClosuerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInquireClosuerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added here, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.list_item_inquire_closuer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInquireClosuerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null ends the block with id holding that
    // view's id.
    missingId: {
      id = R.ViewIds.answerLabel;
      TextView answerLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (answerLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_no;
      Button btnNo = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.ViewIds.btn_yes;
      Button btnYes = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout6;
      LinearLayout constraintLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.ViewIds.container_btn;
      LinearLayout containerBtn = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.ViewIds.label_message;
      TextView labelMessage = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      // Every child was found; the cast needs the root to be a LinearLayout or it throws
      // ClassCastException.
      return new ListItemInquireClosuerBinding((LinearLayout) rootView, answerLabel, btnNo, btnYes,
          constraintLayout, containerBtn, labelMessage);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
