/*
 * Looks up the progress image, the progress label and the root view from source and stores them on
 * a VirginProgress. unbind nulls those three fields and, because it clears its own target first,
 * throws if called a second time. No click listeners are set, so nothing else needs releasing.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VirginProgress_ViewBinding implements Unbinder {
  private VirginProgress target;

  @UiThread
  public VirginProgress_ViewBinding(VirginProgress target, View source) {
    this.target = target;

    target.progressImage = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'progressImage'", ImageView.class);
    target.progressLabel = Utils.findRequiredViewAsType(source, R.id.label_progress, "field 'progressLabel'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VirginProgress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressImage = null;
    target.progressLabel = null;
    target.rootView = null;
  }
}
