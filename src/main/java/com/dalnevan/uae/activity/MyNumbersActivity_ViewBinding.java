/*
 * Binds the view fields of MyNumbersActivity by id and wires both the add-number button and the
 * book-now button to onBookNow through butterknife's debouncing click listeners, which drop rapid
 * repeat clicks. unbind clears the fields and removes both listeners, whose closures hold the
 * activity, so the views no longer reach it.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

public class MyNumbersActivity_ViewBinding implements Unbinder {
  private MyNumbersActivity target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View addNumberClickView;

  /**
   * The book-now button has no field on the activity; this reference exists only so unbind can
   * remove its listener.
   */
  private View bookNowClickView;

  @UiThread
  public MyNumbersActivity_ViewBinding(MyNumbersActivity target, View source) {
    this.target = target;

    // Reused for both click targets: each is looked up, stored and given its listener in turn.
    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.container_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.numbersList = Utils.findOptionalViewAsType(source, R.id.list, "field 'numbersList'", RecyclerView.class);
    target.noNumbersBookedViews = Utils.findOptionalViewAsType(source, R.id.layout_no_numbers, "field 'noNumbersBookedViews'", View.class);
    view = Utils.findOptionalViewAsType(source, R.id.fab_add_number, "field 'addNumber' and method 'onBookNow'", View.class);
    target.addNumber = view;
    addNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBookNow();
      }
    });
    // Both buttons call the same onBookNow, so a tap on either has the same effect.
    view = Utils.findOptionalViewAsType(source, R.id.btn_book_now, "method 'onBookNow'", View.class);
    bookNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBookNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNumbersActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.numbersList = null;
    target.noNumbersBookedViews = null;
    target.addNumber = null;

    addNumberClickView.setOnClickListener(null);
    addNumberClickView = null;
    bookNowClickView.setOnClickListener(null);
    bookNowClickView = null;
  }
}
