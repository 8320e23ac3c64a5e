/*
 * Implements Unbinder for VoipPackView. The constructor looks up the name label in the source
 * view, and unbind throws an IllegalStateException saying the bindings were already cleared.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import d0.d_2;

public class VoipPackView_ViewBinding implements Unbinder {
  @UiThread
  public VoipPackView_ViewBinding(VoipPackView target, View source) {
    TextView nameLabel = d_2.f(source, R.id.label_name, "field 'nameLabel'", TextView.class);
    throw null;
  }

  @CallSuper
  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
