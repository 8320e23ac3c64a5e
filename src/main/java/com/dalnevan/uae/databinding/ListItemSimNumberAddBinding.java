/*
 * Data-binding base for list_item_sim_number_add, exposing five views of that layout as public
 * final fields, with static factories for inflating or binding it. Each factory delegates to
 * ViewDataBinding helpers, which return the concrete subclass for the layout id, and that subclass
 * passes the views into the protected constructor. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which are the only places the
 * layout id appears.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class ListItemSimNumberAddBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout indicatorColumn;

  @NonNull
  public final TextView labelSimName;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewForeground;

  /**
   * Parameters follow alphabetical field order rather than layout order, so a subclass must pass
   * each view in the matching position; _localFieldCount tells the base how many observable fields
   * it tracks.
   */
  protected ListItemSimNumberAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout indicatorColumn, TextView labelSimName,
      LinearLayout rootView, FrameLayout viewForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.indicatorColumn = indicatorColumn;
    this.labelSimName = labelSimName;
    this.rootView = rootView;
    this.viewForeground = viewForeground;
  }

  @NonNull
  public static ListItemSimNumberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view using the given binding component.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ListItemSimNumberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, so attachToRoot true
    // adds the new view to root there.
    return ViewDataBinding.<ListItemSimNumberAddBinding>inflateInternal(inflater, R.layout.list_item_sim_number_add, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSimNumberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view using the given binding component.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListItemSimNumberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the view is inflated standalone, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ListItemSimNumberAddBinding>inflateInternal(inflater, R.layout.list_item_sim_number_add, null, false, component);
  }

  public static ListItemSimNumberAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemSimNumberAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for this layout id; the cast narrows its
    // general result to this type.
    return (ListItemSimNumberAddBinding)bind(component, view, R.layout.list_item_sim_number_add);
  }
}
