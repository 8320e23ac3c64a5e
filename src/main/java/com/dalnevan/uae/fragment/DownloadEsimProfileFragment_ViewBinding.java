/*
 * Finds the fragment's two panel containers and its two buttons in the given root view. It stores
 * the containers on the fragment and attaches click listeners that forward to the fragment's
 * handlers. Calling unbind reverses this setup.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ClickListener;
import binding.ViewFinder;

public class DownloadEsimProfileFragment_ViewBinding implements Unbinder {
  private DownloadEsimProfileFragment target;

  /**
   * The buttons are kept here rather than on the fragment, so that unbind can detach their
   * listeners.
   */
  private View downloadProfileButton;

  private View continueButton;

  @UiThread
  public DownloadEsimProfileFragment_ViewBinding(
      final DownloadEsimProfileFragment fragment, View source) {
    target = fragment;

    View view = ViewFinder.findRequiredView(source, R.id.container_esim_congratulation, "field 'congratulationContainer'");
    fragment.congratulationContainer = view;
    view = ViewFinder.findRequiredView(source, R.id.container_download_profile, "field 'downloadProfileContainer'");
    fragment.downloadProfileContainer = view;
    view = ViewFinder.findRequiredView(source, R.id.btn_download_profile, "method 'onDownloadProfileClick'");
    downloadProfileButton = view;
    // The listener calls the fragment captured as a final constructor parameter, not through the
    // target field.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        fragment.onDownloadProfileClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_continue, "method 'onContinueButtonClick'");
    continueButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        fragment.onContinueButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadEsimProfileFragment fragment = target;
    // A second call fails here because the first call already set target to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fragment.congratulationContainer = null;
    fragment.downloadProfileContainer = null;

    // Removing the listeners drops the anonymous ClickListeners that hold the fragment, so the
    // buttons no longer reference it.
    downloadProfileButton.setOnClickListener(null);
    downloadProfileButton = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
