/*
 * Binds the contact screen layout under a ConstraintLayout root. Three card views are each wrapped
 * in a LayoutContactUsCardBinding, and the toolbar and help text are typed fields. bind finds each
 * card view by ID and passes it straight to LayoutContactUsCardBinding.bind before moving on. Any
 * missing ID makes it throw a NullPointerException naming that ID, so no binding is built unless
 * all five lookups succeed.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds a binding object for the card rather than a view; the three card fields share the one
   * binding type.
   */
  @NonNull
  public final LayoutContactUsCardBinding cvCallUs;

  @NonNull
  public final LayoutContactUsCardBinding cvChatWithUs;

  @NonNull
  public final LayoutContactUsCardBinding cvEmailUs;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final AppCompatTextView tvNeedHelp;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LayoutContactUsCardBinding cvCallUs,
      @NonNull LayoutContactUsCardBinding cvChatWithUs,
      @NonNull LayoutContactUsCardBinding cvEmailUs, @NonNull Toolbar toolbarActionbar,
      @NonNull AppCompatTextView tvNeedHelp) {
    this.rootLayout = rootLayout;
    this.cvCallUs = cvCallUs;
    this.cvChatWithUs = cvChatWithUs;
    this.cvEmailUs = cvEmailUs;
    this.toolbarActionbar = toolbarActionbar;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if cvCallUs is found but cvChatWithUs is not, cvCallUs has already been bound. id
    // then holds R.ViewIds.cvChatWithUs, so the message names it.
    missingId: {
      id = R.ViewIds.cvCallUs;
      View cvCallUs = ViewBindings.findChildViewById(rootView, id);
      if (cvCallUs == null) {
        break missingId;
      }
      // Binding runs right after the null check, before the next lookup, so each card is bound in
      // the same order as the lookups.
      LayoutContactUsCardBinding binding_cvCallUs = LayoutContactUsCardBinding.bind(cvCallUs);

      id = R.ViewIds.cvChatWithUs;
      View cvChatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (cvChatWithUs == null) {
        break missingId;
      }
      // Same pattern as the first card: find the view, stop if absent, then wrap it.
      LayoutContactUsCardBinding binding_cvChatWithUs = LayoutContactUsCardBinding.bind(cvChatWithUs);

      id = R.ViewIds.cvEmailUs;
      View cvEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (cvEmailUs == null) {
        break missingId;
      }
      LayoutContactUsCardBinding binding_cvEmailUs = LayoutContactUsCardBinding.bind(cvEmailUs);

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.tvNeedHelp;
      AppCompatTextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, binding_cvCallUs,
          binding_cvChatWithUs, binding_cvEmailUs, toolbarActionbar, tvNeedHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
