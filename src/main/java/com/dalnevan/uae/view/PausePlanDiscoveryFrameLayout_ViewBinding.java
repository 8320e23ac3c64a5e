/*
 * Generated ButterKnife binding that wires three views of PausePlanDiscoveryFrameLayout to its
 * handlers: a click on the root calls onOutsideClicked, a click on the pause button calls
 * onPauseGlowClicked, and a touch on the dark ellipse calls onInsideTouched. It also fills the
 * target's title and message fields. unbind clears the target's fields, then detaches each
 * listener through the view references this binding kept.
 */
package com.dalnevan.uae.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PausePlanDiscoveryFrameLayout_ViewBinding implements Unbinder {
  private PausePlanDiscoveryFrameLayout target;

  /**
   * The binding keeps its own references to the views that carry listeners, so unbind can still
   * remove them after the target's fields are nulled.
   */
  private View rootView;

  private View pauseBtn;

  private View ellipseBackground;

  /**
   * Suppresses lint's ClickableViewAccessibility warning for setting a touch listener below.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PausePlanDiscoveryFrameLayout_ViewBinding(PausePlanDiscoveryFrameLayout target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root, "field 'rootView' and method 'onOutsideClicked'");
    target.rootView = view;
    rootView = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame after one is
    // handled, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOutsideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'pauseBtn' and method 'onPauseGlowClicked'");
    target.pauseBtn = view;
    pauseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPauseGlowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_ellipse_dark, "field 'ellipseBackground' and method 'onInsideTouched'");
    target.ellipseBackground = view;
    ellipseBackground = view;
    // Touches are not debounced; the boolean from onInsideTouched is returned, so true consumes
    // the event and false lets the view handle it normally.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onInsideTouched();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message_hint, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PausePlanDiscoveryFrameLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.pauseBtn = null;
    target.ellipseBackground = null;
    target.title = null;
    target.message = null;

    // Listeners are detached after the target's fields are cleared, which works only because this
    // binding kept its own view references.
    rootView.setOnClickListener(null);
    rootView = null;
    pauseBtn.setOnClickListener(null);
    pauseBtn = null;
    ellipseBackground.setOnTouchListener(null);
    ellipseBackground = null;
  }
}
