/*
 * Data-binding base for list_item_sim_number_child, holding eighteen views of that layout as
 * public final fields, including a MaterialEditText, plus static factories. Inflate and bind
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads. Those overloads pass the layout id to ViewDataBinding helpers, which return the
 * concrete subclass. The subclass fills every field through the protected constructor, so each
 * field is set exactly once.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public abstract class ListItemSimNumberChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelNameButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout indicatorColumn;

  @NonNull
  public final LinearLayout indicatorColumnFull;

  @NonNull
  public final TextView labelSimName;

  @NonNull
  public final TextView labelSimNumber;

  @NonNull
  public final TextView labelSimStatus;

  @NonNull
  public final ImageButton menuButton;

  /**
   * This is an inner LinearLayout, not the layout's top-level view; use the base class's getRoot()
   * to reach the root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView saveNameButton;

  @NonNull
  public final ImageView selectionIndicatorImg;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Its class comes from the com.rengwuxian.materialedittext library, so that widget must be
   * available when the layout inflates.
   */
  @NonNull
  public final MaterialEditText simNameEdit;

  @NonNull
  public final ConstraintLayout viewForeground;

  @NonNull
  public final TableLayout viewOriginal;

  @NonNull
  public final RelativeLayout viewRenaming;

  /**
   * Parameters follow alphabetical field order, not layout order. Many share a type (six
   * TextViews, four LinearLayouts), so passing two of them in swapped positions would still
   * compile and silently mislabel views.
   */
  protected ListItemSimNumberChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelNameButton, LinearLayout container, Guideline guideline,
      ImageView iconImg, LinearLayout indicatorColumn, LinearLayout indicatorColumnFull,
      TextView labelSimName, TextView labelSimNumber, TextView labelSimStatus,
      ImageButton menuButton, LinearLayout rootView, TextView saveNameButton,
      ImageView selectionIndicatorImg, View separator, MaterialEditText simNameEdit,
      ConstraintLayout viewForeground, TableLayout viewOriginal, RelativeLayout viewRenaming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelNameButton = cancelNameButton;
    this.container = container;
    this.guideline = guideline;
    this.iconImg = iconImg;
    this.indicatorColumn = indicatorColumn;
    this.indicatorColumnFull = indicatorColumnFull;
    this.labelSimName = labelSimName;
    this.labelSimNumber = labelSimNumber;
    this.labelSimStatus = labelSimStatus;
    this.menuButton = menuButton;
    this.rootView = rootView;
    this.saveNameButton = saveNameButton;
    this.selectionIndicatorImg = selectionIndicatorImg;
    this.separator = separator;
    this.simNameEdit = simNameEdit;
    this.viewForeground = viewForeground;
    this.viewOriginal = viewOriginal;
    this.viewRenaming = viewRenaming;
  }

  @NonNull
  public static ListItemSimNumberChildBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ListItemSimNumberChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is handled inside inflateInternal, so attachToRoot true adds the new view to root
    // there rather than in this class.
    return ViewDataBinding.<ListItemSimNumberChildBinding>inflateInternal(inflater, R.layout.list_item_sim_number_child, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSimNumberChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view using the given binding component.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListItemSimNumberChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the view is inflated standalone, without layout params from a
    // parent.
    return ViewDataBinding.<ListItemSimNumberChildBinding>inflateInternal(inflater, R.layout.list_item_sim_number_child, null, false, component);
  }

  public static ListItemSimNumberChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemSimNumberChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for this layout id; the cast narrows its
    // general ViewDataBinding result to this type.
    return (ListItemSimNumberChildBinding)bind(component, view, R.layout.list_item_sim_number_child);
  }
}
