/*
 * View binding for the layout activitty_belmetra_accounts_under_id, with typed references to its
 * NestedScrollView root, a RecyclerView, two labels, a continue button and the toolbar. inflate
 * builds the view tree and passes its root to bind, which resolves every required child by id and
 * either returns a complete binding or throws.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * @noinspection deprecation
 */
public final class ActivittyBelmetraAccountsUnderIdBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot; the public fields are views found
   * beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivittyBelmetraAccountsUnderIdBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView accountsList, @NonNull TextView bodyLabel,
      @NonNull Button continueButton, @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.bodyLabel = bodyLabel;
    this.continueButton = continueButton;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivittyBelmetraAccountsUnderIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller places getRoot() wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivittyBelmetraAccountsUnderIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so parent only supplies layout
    // params; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activitty_belmetra_accounts_under_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivittyBelmetraAccountsUnderIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById looks below rootView, not at rootView itself, so each id must belong to a
    // descendant.
    missingId: {
      id = R.id.accountsList;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The toolbar field is bound from the id toolbar_actionbar.
      id = R.id.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView only after every child is found; a root of another
      // type throws ClassCastException here.
      return new ActivittyBelmetraAccountsUnderIdBinding((NestedScrollView) rootView, accountsList,
          bodyLabel, continueButton, titleLabel, toolbar);
    }
    // getResourceName gives the full form, e.g. "com.dalnevan.uae:id/bodyLabel", which is then
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
