/*
 * Inflates or wraps the activity_verification_scan layout and exposes its capture button, frame
 * container, toolbar and Microblink RecognizerRunnerView as final fields. bind finds the four
 * children and throws naming the first missing id; otherwise it builds the binding around the root
 * cast to RelativeLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.dalnevan.uae.R;

public final class ActivityVerificationScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton captureButton;

  /**
   * findChildViewById searches rootView's children, so this is the nested view with id root, not
   * the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout scanContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecognizerRunnerView recognizerView;

  private ActivityVerificationScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton captureButton, @NonNull FrameLayout scanContainer,
      @NonNull Toolbar toolbar, @NonNull RecognizerRunnerView recognizerView) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.scanContainer = scanContainer;
    this.toolbar = toolbar;
    this.recognizerView = recognizerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent. A failed
    // lookup then throws after the root is already attached.
    View root = inflater.inflate(R.layout.activity_verification_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Lookups run in alphabetical id order. A failed one breaks out of this block to the throw
    // with id still set, while success returns inside the block.
    missingId: {
      id = R.ViewIds.btn_capture;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.ViewIds.root;
      FrameLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_recognizer;
      // The assignment checks the class, so a view with this id that is not a RecognizerRunnerView
      // throws ClassCastException instead of reaching the null check.
      RecognizerRunnerView recognizerView = ViewBindings.findChildViewById(rootView, id);
      if (recognizerView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException, not with the missing-view error.
      return new ActivityVerificationScanBinding((RelativeLayout) rootView, captureButton,
          scanContainer, toolbar, recognizerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
