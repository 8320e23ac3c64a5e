/*
 * Gives typed access to the views of the fragment_account_status_dialog layout, whose root is a
 * FrameLayout. inflate builds the tree without attaching it, adds it to the parent on request, and
 * passes it to bind. bind resolves eleven required children by id in a fixed order and builds the
 * binding only when all are present. If any is missing, it throws with that view's resource name.
 * The two RecyclerViews and the scroll view are exposed as plain references, so any adapter or
 * scrolling setup is left to the caller.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Every field is assigned once in the private constructor, which only bind calls. An instance
 * therefore always holds all eleven child views.
 */
public final class FragmentAccountStatusDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView statusBlockRecycler;

  @NonNull
  public final RecyclerView statusDescRecycler;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView triangleLeft;

  @NonNull
  public final ImageView triangleRight;

  /**
   * Argument order must match the call in bind, since several parameters share a type (three
   * ImageViews, four TextViews) and a swap would still compile.
   */
  private FragmentAccountStatusDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView closeButton, @NonNull Button gotItButton,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView statusBlockRecycler,
      @NonNull RecyclerView statusDescRecycler, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull TextView textView45, @NonNull TextView titleLabel,
      @NonNull ImageView triangleLeft, @NonNull ImageView triangleRight) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.gotItButton = gotItButton;
    this.scrollView = scrollView;
    this.statusBlockRecycler = statusBlockRecycler;
    this.statusDescRecycler = statusDescRecycler;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.titleLabel = titleLabel;
    this.triangleLeft = triangleLeft;
    this.triangleRight = triangleRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAccountStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false is always passed to the inflater, so root is the inflated FrameLayout
    // itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountStatusDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that failed.
    int id;
    // A failed lookup breaks out of this labeled block to the throw. For example, if only
    // gotItButton were absent, the close button lookup succeeds and id then holds R.id.gotItButton
    // when the break happens.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the root's descendants only. A root that is not a ViewGroup
      // yields null for every id, so the first id, closeButton, is the one reported.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBlockRecycler;
      // The two RecyclerViews are found here as plain views, with no adapter or layout manager
      // attached.
      RecyclerView statusBlockRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statusBlockRecycler == null) {
        break missingId;
      }

      id = R.id.statusDescRecycler;
      RecyclerView statusDescRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statusDescRecycler == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.triangleLeft;
      ImageView triangleLeft = ViewBindings.findChildViewById(rootView, id);
      if (triangleLeft == null) {
        break missingId;
      }

      id = R.id.triangleRight;
      ImageView triangleRight = ViewBindings.findChildViewById(rootView, id);
      if (triangleRight == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded. The cast requires the layout's root
      // to be a FrameLayout, and any other root type throws a ClassCastException here.
      return new FragmentAccountStatusDialogBinding((FrameLayout) rootView, closeButton, gotItButton,
          scrollView, statusBlockRecycler, statusDescRecycler, textView43, textView44, textView45,
          titleLabel, triangleLeft, triangleRight);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
