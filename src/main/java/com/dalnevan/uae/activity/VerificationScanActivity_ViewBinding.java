/*
 * Connects the document-scan screen's views to a VerificationScanActivity. The toolbar, the
 * recognizer view, the labels and several plain layouts are looked up under source and stored on
 * the activity. The capture and continue buttons get debounced click handlers that forward to
 * onCaptureClick and onContinueButtonClick. unbind reverses this once, nulling the activity's
 * fields and removing both click listeners.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.dalnevan.uae.R;

public class VerificationScanActivity_ViewBinding implements Unbinder {
  private VerificationScanActivity target;

  private View captureView;

  private View continueView;

  @UiThread
  public VerificationScanActivity_ViewBinding(final VerificationScanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // The recognizer view must be a RecognizerRunnerView; a layout holding some other class at
    // this ID makes the lookup throw.
    target.mRecognizerView = Utils.findRequiredViewAsType(source, R.id.view_recognizer, "field 'mRecognizerView'", RecognizerRunnerView.class);
    view = Utils.findRequiredView(source, R.id.btn_capture, "field 'captureButton' and method 'onCaptureClick'");
    target.captureButton = Utils.castView(view, R.id.btn_capture, "field 'captureButton'", ImageButton.class);
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCaptureClick();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.instructionLabel = Utils.findRequiredViewAsType(source, R.id.label_instruction, "field 'instructionLabel'", TextView.class);
    // These three are taken as plain View with no cast, so any view class at these IDs is
    // accepted.
    target.successIndicatorView = Utils.findRequiredView(source, R.id.layout_success_indicator, "field 'successIndicatorView'");
    target.viewfinderView = Utils.findRequiredView(source, R.id.layout_viewfinder, "field 'viewfinderView'");
    target.visaStampDialog = Utils.findRequiredView(source, R.id.dialog_visa_stamp, "field 'visaStampDialog'");
    target.bodyLabel = Utils.findRequiredViewAsType(source, R.id.label_body, "field 'bodyLabel'", TextView.class);
    // Only the listener is bound here; the activity keeps no field for the continue button, and
    // continueView exists just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueButtonClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecognizerView = null;
    target.captureButton = null;
    target.rootView = null;
    target.instructionLabel = null;
    target.successIndicatorView = null;
    target.viewfinderView = null;
    target.visaStampDialog = null;
    target.bodyLabel = null;

    // Both click listeners are cleared before the references are dropped, so neither view keeps a
    // listener that captures the activity.
    captureView.setOnClickListener(null);
    captureView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
