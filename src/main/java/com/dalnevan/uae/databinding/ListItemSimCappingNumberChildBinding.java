package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.SimCappingAdapter;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.SIMsCappingDetails;

/**
 * Base for the selectable number row. It exposes the row's views and the details, mobileNumber,
 * selected and adapter variables.
 */
public abstract class ListItemSimCappingNumberChildBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    /**
     * container, indicatorColumn and rootView carry no bound values. Code can reach them only
     * through these fields.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final FrameLayout indicatorFrame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View indicatorColumn;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView productText;
    @Bindable
    protected SIMsCappingDetails.Details mDetails;
    @Bindable
    protected MobileNumber mMobileNumber;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView statusText;
    @Bindable
    protected Boolean mSelected;
    /**
     * There is no abstract setter for the adapter here. Only the implementing class offers
     * setAdapter.
     */
    @Bindable
    protected SimCappingAdapter mAdapter;

    /**
     * The argument order must match the casts in the implementing constructor. Each view is taken
     * from a fixed bindings slot, so reordering the parameters puts views in the wrong fields.
     */
    protected ListItemSimCappingNumberChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox
        , ConstraintLayout container
        , TextView emailText
        , FrameLayout indicatorFrame
        , ImageView icon
        , View indicatorColumn
        , TextView numberText
        , TextView productText
        , LinearLayout rootView
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.emailText = emailText;
        this.indicatorFrame = indicatorFrame;
        this.icon = icon;
        this.indicatorColumn = indicatorColumn;
        this.numberText = numberText;
        this.productText = productText;
        this.rootView = rootView;
        this.statusText = statusText;
    }
    /**
     * Setters only mark their variable dirty and request a rebind. The views change on the next
     * binding pass, not during the call.
     */
    public abstract void setDetails(@Nullable SIMsCappingDetails.Details details);
    public abstract void setMobileNumber(@Nullable MobileNumber mobileNumber);
    public abstract void setSelected(@Nullable Boolean selected);

  /**
   * This is used internally by the generated code and the Data Binding library
   * to map data variables to Views being bound.
   *
   * @param bindingComponent The binding component, or null.
   * @param root The root view to bind.
   * @return A variant of the layout class that has data binding support.
   * @deprecated This API is supported for backwards compatibility with existing code, and
   * prevents optimizations for reduced binary size. You should prefer the versions without
   * a bindingComponent parameter.
   */
  @Deprecated
  public static ListItemSimCappingNumberChildBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Binds against list_item_sim_capping_number_child, so root must be the root view of that
    // layout.
    return (ListItemSimCappingNumberChildBinding)bind(bindingComponent, root, R.layout.list_item_sim_capping_number_child);
  }

  public static ListItemSimCappingNumberChildBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is used internally by the generated code and the Data Binding library
   * to inflate views within a layout resource file in an Activity, Fragment, etc.
   * 
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root view to bind.
   * @param bindingComponent The binding component, or null.
   * @param attachToRoot Whether to attach the root View to the root ViewGroup.
   * @return A variant of the layout class that has data binding support.
   * @deprecated This API is supported for backwards compatibility with existing code, and
   * prevents optimizations for reduced binary size. You should prefer the versions without
   * a bindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemSimCappingNumberChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemSimCappingNumberChildBinding)inflateInternal(inflater, R.layout.list_item_sim_capping_number_child, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemSimCappingNumberChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload above with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is used internally by the generated code and the Data Binding library
   * to inflate views within a layout resource file in an Activity, Fragment, etc.
   * 
   * @param inflater The LayoutInflater used to inflate the View.
   * @param bindingComponent The binding component, or null.
   * @return A variant of the layout class that has data binding support.
   * @deprecated This API is supported for backwards compatibility with existing code, and
   * prevents optimizations for reduced binary size. You should prefer the versions without
   * a bindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static ListItemSimCappingNumberChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and the view is returned detached.
    return (ListItemSimCappingNumberChildBinding)inflateInternal(inflater, R.layout.list_item_sim_capping_number_child, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemSimCappingNumberChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
