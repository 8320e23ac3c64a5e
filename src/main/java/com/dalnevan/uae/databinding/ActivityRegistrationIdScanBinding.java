/*
 * Inflates activity_registration_id_scan and binds a content frame, a toolbar and a
 * RecognizerRunnerView. bind looks up the three children in turn and constructs the binding only
 * when all are present. Otherwise it throws a NullPointerException with the resource name of the
 * first one missing. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.dalnevan.uae.R;

public final class ActivityRegistrationIdScanBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id root among the children of rootView, so it is a different view from the binding's
   * root.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from id view_recognizer.
   */
  @NonNull
  public final RecognizerRunnerView recognizerView;

  private ActivityRegistrationIdScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull Toolbar toolbar,
      @NonNull RecognizerRunnerView recognizerView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.recognizerView = recognizerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationIdScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationIdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; addView below does any attachment, so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_registration_id_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationIdScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.ViewIds.root;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_recognizer;
      RecognizerRunnerView recognizerView = ViewBindings.findChildViewById(rootView, id);
      if (recognizerView == null) {
        break missingId;
      }

      return new ActivityRegistrationIdScanBinding((RelativeLayout) rootView, contentFrame, toolbar,
          recognizerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
