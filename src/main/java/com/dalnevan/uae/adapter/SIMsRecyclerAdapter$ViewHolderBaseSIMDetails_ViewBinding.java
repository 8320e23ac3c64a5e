/*
 * Wires the menu button shared by the SIM detail holders. The constructor finds the button, stores
 * it on the holder and sends its clicks to onMenuButtonClick, and unbind undoes both steps.
 * Subclass bindings call this constructor first and this unbind last.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ClickListener;
import binding.ViewFinder;

public class SIMsRecyclerAdapter$ViewHolderBaseSIMDetails_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null, which is how a second unbind is detected.
   */
  private SIMsRecyclerAdapter.ViewHolderBaseSIMDetails target;

  /**
   * Kept apart from the holder field so unbind can still remove the click listener after that
   * field is cleared.
   */
  private View menuButtonView;

  @UiThread
  public SIMsRecyclerAdapter$ViewHolderBaseSIMDetails_ViewBinding(
      final SIMsRecyclerAdapter.ViewHolderBaseSIMDetails target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.menuButton, "field 'menuButton' and method 'onMenuButtonClick'");
    target.menuButton = ViewFinder.castView(view, R.id.menuButton, "field 'menuButton'", ImageButton.class);
    menuButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SIMsRecyclerAdapter.ViewHolderBaseSIMDetails target = this.target;
    // A second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuButton = null;

    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
