package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.SIMsCappingDetails;

/**
 * Base for the list_item_sim_capping_number_du row. It holds a check box, an icon and two text
 * lines, driven by the details, mobileNumber, selected and enabled variables.
 */
public abstract class ListItemSimCappingNumberDuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * These variables change only through the abstract setters below, and each may be null.
   */
  @Bindable
  protected SIMsCappingDetails.Details mDetails;

  @Bindable
  protected MobileNumber mMobileNumber;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mEnabled;

  /**
   * The argument order must match how the implementing class casts its bindings slots. Reordering
   * puts views in the wrong fields.
   */
  protected ListItemSimCappingNumberDuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, ImageView icon, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * selected and enabled are boxed Booleans, so callers may pass null as well as true or false.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setDetails(@Nullable SIMsCappingDetails.Details details);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setMobileNumber(@Nullable MobileNumber mobileNumber);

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
  public static ListItemSimCappingNumberDuBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Binds against list_item_sim_capping_number_du, so root must be the root view of that layout.
    return (ListItemSimCappingNumberDuBinding) bind(bindingComponent, root, R.layout.list_item_sim_capping_number_du);
  }

  public static ListItemSimCappingNumberDuBinding bind(@NonNull View root) {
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
  public static ListItemSimCappingNumberDuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemSimCappingNumberDuBinding) inflateInternal(inflater, R.layout.list_item_sim_capping_number_du, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemSimCappingNumberDuBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ListItemSimCappingNumberDuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so layout_ attributes on the root are not applied and the view is
    // returned detached.
    return (ListItemSimCappingNumberDuBinding) inflateInternal(inflater, R.layout.list_item_sim_capping_number_du, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemSimCappingNumberDuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
