/*
 * Connects HomepageActivity's fields and click handlers to the views under a given root, and
 * undoes that in unbind. The constructor stores the views returned for each resource id in target
 * fields. It also keeps its own reference to each view that receives listeners, so unbind can
 * detach those listeners after nulling the target fields. unbind can succeed once per instance.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalnevan.uae.R;

import h.b;
import h.d_2;

import ij.p_2;

public class HomepageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared and makes a second unbind
   * throw.
   */
  private HomepageActivity target;

  /**
   * Each of these view fields keeps a view that received listeners, so unbind can detach them
   * after the target's own fields are cleared.
   */
  private View toolbarTitleView;

  private View toolbarSubtitleView;

  private View simsListContainerView;

  private View arrowNumberListImageView;

  private View cancelTerminationView;

  private View listNumberButtonView;

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields: these views are assigned to the target and get no listeners, so unbind only
    // nulls them.
    target.scrimInsetsContainer = d_2.f(source, R.id.navigation_container, "field 'scrimInsetsContainer'", p_2.class);
    target.toolbar = d_2.f(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigation = d_2.f(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    // Title and subtitle share handlers: the click override calls onToolbarTitleClick, and a long
    // click calls onToolbarTitleLongClick.
    view = d_2.e(source, R.id.toolbar_title, "field 'toolbarTitle', method 'onToolbarTitleClick', and method 'onToolbarTitleLongClick'");
    target.toolbarTitle = d_2.c(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new b() {
      @Override
      public void d(View v) {
        target.onToolbarTitleClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onToolbarTitleLongClick();
        // Returning true reports the long click as consumed, so the view does not also deliver a
        // normal click for the same press.
        return true;
      }
    });
    view = d_2.e(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle', method 'onToolbarTitleClick', and method 'onToolbarTitleLongClick'");
    target.toolbarSubtitle = d_2.c(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    toolbarSubtitleView = view;
    view.setOnClickListener(new b() {
      @Override
      public void d(View v) {
        target.onToolbarTitleClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onToolbarTitleLongClick();
        return true;
      }
    });
    target.terminationWarningView = d_2.e(source, R.id.layout_termination_warning, "field 'terminationWarningView'");
    target.terminationWarningLabel = d_2.f(source, R.id.label_account_termination_message, "field 'terminationWarningLabel'", TextView.class);
    // The SIMs list container is both a target field and a click target whose handler calls
    // onSIMsListShadowClick.
    view = d_2.e(source, R.id.layout_sims_list_container, "field 'simsListContainer' and method 'onSIMsListShadowClick'");
    target.simsListContainer = view;
    simsListContainerView = view;
    view.setOnClickListener(new b() {
      @Override
      public void d(View v) {
        target.onSIMsListShadowClick();
      }
    });
    target.simsListFooter = d_2.e(source, R.id.layout_footer, "field 'simsListFooter'");
    target.simsRecycler = d_2.f(source, R.id.recycler, "field 'simsRecycler'", RecyclerView.class);
    target.rootContainer = d_2.e(source, R.id.container_root, "field 'rootContainer'");
    // The arrow image, the title, the subtitle and the list number button below all lead to
    // onToolbarTitleClick.
    view = d_2.e(source, R.id.img_list_number_arrow, "field 'arrowNumberListImage' and method 'onToolbarTitleClick'");
    target.arrowNumberListImage = d_2.c(view, R.id.img_list_number_arrow, "field 'arrowNumberListImage'", ImageView.class);
    arrowNumberListImageView = view;
    view.setOnClickListener(new b() {
      @Override
      public void d(View v) {
        target.onToolbarTitleClick();
      }
    });
    target.manageNumbersButton = d_2.f(source, R.id.manageNumbersButton, "field 'manageNumbersButton'", Button.class);
    // Looked up with plain findViewById, so it may be absent from the layout. It is wired only
    // when found, and unbind checks for null before detaching it.
    view = source.findViewById(R.id.btn_cancel_termination);
    if (view != null) {
      cancelTerminationView = view;
      view.setOnClickListener(new b() {
        @Override
        public void d(View v) {
          target.cancelScheduleTermination();
        }
      });
    }
    // Bound only for its click handler; the target has no field for this view.
    view = d_2.e(source, R.id.list_number_button, "method 'onToolbarTitleClick'");
    listNumberButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void d(View v) {
        target.onToolbarTitleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrimInsetsContainer = null;
    target.toolbar = null;
    target.bottomNavigation = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.terminationWarningView = null;
    target.terminationWarningLabel = null;
    target.simsListContainer = null;
    target.simsListFooter = null;
    target.simsRecycler = null;
    target.rootContainer = null;
    target.arrowNumberListImage = null;
    target.manageNumbersButton = null;

    // Removing the listeners drops the anonymous handlers, which each hold a reference to target.
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView.setOnLongClickListener(null);
    toolbarTitleView = null;
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView.setOnLongClickListener(null);
    toolbarSubtitleView = null;
    simsListContainerView.setOnClickListener(null);
    simsListContainerView = null;
    arrowNumberListImageView.setOnClickListener(null);
    arrowNumberListImageView = null;
    // This null check matches the optional lookup in the constructor.
    if (cancelTerminationView != null) {
      cancelTerminationView.setOnClickListener(null);
      cancelTerminationView = null;
    }
    listNumberButtonView.setOnClickListener(null);
    listNumberButtonView = null;
  }
}
