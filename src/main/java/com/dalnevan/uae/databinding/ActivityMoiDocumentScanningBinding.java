/*
 * Binds the activity_moi_document_scanning layout. It holds a capture button, a viewfinder, status
 * and title text, two FrameLayout containers, and two scanner views, mdrScannerView and
 * recognizerView. inflate builds the view tree and delegates to bind, which finds each child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * finderView entry is not a plain view: the view found under that id is wrapped in a
 * ViewViewfinderBinding before construction. Nothing here starts or configures either scanner; the
 * class only holds references.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvabex.mdr.scanner.MDRScannerView;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.dalnevan.uae.R;

public final class ActivityMoiDocumentScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id captuerButton, which is spelled differently from this field, so searches of
   * the layout must use the id's spelling.
   */
  @NonNull
  public final ImageButton captureButton;

  /**
   * A nested binding built by ViewViewfinderBinding.bind from the view found under the finderView
   * id, not the view itself.
   */
  @NonNull
  public final ViewViewfinderBinding finderView;

  @NonNull
  public final TextView lblStatusScanning;

  @NonNull
  public final FrameLayout mdrScannerContainer;

  @NonNull
  public final MDRScannerView mdrScannerView;

  @NonNull
  public final FrameLayout microblinkScannerContainer;

  @NonNull
  public final TextView titleLabel;

  /**
   * Looked up under view_recognizer; the field name does not follow the id.
   */
  @NonNull
  public final RecognizerRunnerView recognizerView;

  private ActivityMoiDocumentScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton captureButton, @NonNull ViewViewfinderBinding finderView,
      @NonNull TextView lblStatusScanning, @NonNull FrameLayout mdrScannerContainer,
      @NonNull MDRScannerView mdrScannerView, @NonNull FrameLayout microblinkScannerContainer,
      @NonNull TextView titleLabel, @NonNull RecognizerRunnerView recognizerView) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.finderView = finderView;
    this.lblStatusScanning = lblStatusScanning;
    this.mdrScannerContainer = mdrScannerContainer;
    this.mdrScannerView = mdrScannerView;
    this.microblinkScannerContainer = microblinkScannerContainer;
    this.titleLabel = titleLabel;
    this.recognizerView = recognizerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoiDocumentScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoiDocumentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent, when given,
    // only supplies the LayoutParams type for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_moi_document_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoiDocumentScanningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.captuerButton;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.finderView;
      View finderView = ViewBindings.findChildViewById(rootView, id);
      if (finderView == null) {
        break missingId;
      }
      // The nested binding is built as soon as finderView is found, before the remaining lookups.
      // If a later view is missing, that binding is dropped along with the exception.
      ViewViewfinderBinding binding_finderView = ViewViewfinderBinding.bind(finderView);

      id = R.id.lbl_status_scanning;
      TextView lblStatusScanning = ViewBindings.findChildViewById(rootView, id);
      if (lblStatusScanning == null) {
        break missingId;
      }

      id = R.id.mdrScannerContainer;
      FrameLayout mdrScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mdrScannerContainer == null) {
        break missingId;
      }

      id = R.id.mdrScannerView;
      MDRScannerView mdrScannerView = ViewBindings.findChildViewById(rootView, id);
      if (mdrScannerView == null) {
        break missingId;
      }

      id = R.id.microblinkScannerContainer;
      FrameLayout microblinkScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (microblinkScannerContainer == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.view_recognizer;
      RecognizerRunnerView recognizerView = ViewBindings.findChildViewById(rootView, id);
      if (recognizerView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind must receive this layout's root; a different root
      // type throws ClassCastException here.
      return new ActivityMoiDocumentScanningBinding((ConstraintLayout) rootView, captureButton,
          binding_finderView, lblStatusScanning, mdrScannerContainer, mdrScannerView,
          microblinkScannerContainer, titleLabel, recognizerView);
    }
    // Converts the id held at the break into its name, so the message identifies which lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
