/*
 * Declares typed handles to the views of the view_sim_details layout, plus static factories that
 * create them. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view already inflated from it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent to the deprecated overloads that take one. The library
 * maps the layout id to a concrete binding, and each factory casts the result to this type. Every
 * field is final, so the views are fixed once the constructor returns.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PlanValueTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class SIMDetailsViewBinding extends ViewDataBinding {
  /**
   * Each public field is assigned exactly once, from the constructor argument of the same name.
   */
  @NonNull
  public final TextView billingDescriptionLabel;

  @NonNull
  public final Button cancelNameButton;

  @NonNull
  public final LinearLayout dataContainer;

  /**
   * The data, local and international plans each get three fields: a RelativeLayout, a title
   * TextView and a PlanValueTextView for the value.
   */
  @NonNull
  public final RelativeLayout dataPlanLayout;

  @NonNull
  public final TextView dataPlanTitleLabel;

  @NonNull
  public final PlanValueTextView dataPlanValueLabel;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final RelativeLayout internationalPlanLayout;

  @NonNull
  public final TextView internationalPlanTitleLabel;

  @NonNull
  public final PlanValueTextView internationalPlanValueLabel;

  /**
   * Held as a ShimmerLayout, while the four fields whose names start with shimmering or shimering
   * are typed only as plain View.
   */
  @NonNull
  public final ShimmerLayout loadingContainer;

  @NonNull
  public final RelativeLayout localPlanLayout;

  @NonNull
  public final TextView localPlanTitleLabel;

  @NonNull
  public final PlanValueTextView localPlanValueLabel;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TableLayout numberDisplayLayout;

  @NonNull
  public final RelativeLayout numberRenamingLayout;

  @NonNull
  public final LinearLayout planDetailsLayout;

  @NonNull
  public final CheckBox planDetailsToggleButton;

  @NonNull
  public final TextView planDurationLabel;

  @NonNull
  public final TextView planPriceLabel;

  @NonNull
  public final TextView planTotalPriceLabel;

  @NonNull
  public final TextView renewalLabel;

  @NonNull
  public final Button saveNameButton;

  @NonNull
  public final View separator;

  @NonNull
  public final View shimeringPlanTotalPriceLabel;

  @NonNull
  public final View shimmeringBillingDescriptionLabel;

  @NonNull
  public final View shimmeringPlanDurationLabel;

  @NonNull
  public final View shimmeringPlanPriceLabel;

  @NonNull
  public final MaterialEditText simNameEdit;

  @NonNull
  public final TextView simNameLabel;

  @NonNull
  public final TextView simNumberLabel;

  /**
   * Stores each view handed in by the subclass, and _localFieldCount goes to ViewDataBinding as
   * the number of observed fields. Parameters follow the alphabetical order of the field names,
   * not the layout order. Many share the type TextView or View, so a caller that swaps two of them
   * still compiles but binds the wrong views.
   */
  protected SIMDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billingDescriptionLabel, Button cancelNameButton, LinearLayout dataContainer,
      RelativeLayout dataPlanLayout, TextView dataPlanTitleLabel, PlanValueTextView dataPlanValueLabel,
      ImageView iconImg, RelativeLayout internationalPlanLayout,
      TextView internationalPlanTitleLabel, PlanValueTextView internationalPlanValueLabel,
      ShimmerLayout loadingContainer, RelativeLayout localPlanLayout, TextView localPlanTitleLabel,
      PlanValueTextView localPlanValueLabel, ImageButton menuButton, TableLayout numberDisplayLayout,
      RelativeLayout numberRenamingLayout, LinearLayout planDetailsLayout,
      CheckBox planDetailsToggleButton, TextView planDurationLabel, TextView planPriceLabel,
      TextView planTotalPriceLabel, TextView renewalLabel, Button saveNameButton, View separator,
      View shimeringPlanTotalPriceLabel, View shimmeringBillingDescriptionLabel,
      View shimmeringPlanDurationLabel, View shimmeringPlanPriceLabel, MaterialEditText simNameEdit,
      TextView simNameLabel, TextView simNumberLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingDescriptionLabel = billingDescriptionLabel;
    this.cancelNameButton = cancelNameButton;
    this.dataContainer = dataContainer;
    this.dataPlanLayout = dataPlanLayout;
    this.dataPlanTitleLabel = dataPlanTitleLabel;
    this.dataPlanValueLabel = dataPlanValueLabel;
    this.iconImg = iconImg;
    this.internationalPlanLayout = internationalPlanLayout;
    this.internationalPlanTitleLabel = internationalPlanTitleLabel;
    this.internationalPlanValueLabel = internationalPlanValueLabel;
    this.loadingContainer = loadingContainer;
    this.localPlanLayout = localPlanLayout;
    this.localPlanTitleLabel = localPlanTitleLabel;
    this.localPlanValueLabel = localPlanValueLabel;
    this.menuButton = menuButton;
    this.numberDisplayLayout = numberDisplayLayout;
    this.numberRenamingLayout = numberRenamingLayout;
    this.planDetailsLayout = planDetailsLayout;
    this.planDetailsToggleButton = planDetailsToggleButton;
    this.planDurationLabel = planDurationLabel;
    this.planPriceLabel = planPriceLabel;
    this.planTotalPriceLabel = planTotalPriceLabel;
    this.renewalLabel = renewalLabel;
    this.saveNameButton = saveNameButton;
    this.separator = separator;
    this.shimeringPlanTotalPriceLabel = shimeringPlanTotalPriceLabel;
    this.shimmeringBillingDescriptionLabel = shimmeringBillingDescriptionLabel;
    this.shimmeringPlanDurationLabel = shimmeringPlanDurationLabel;
    this.shimmeringPlanPriceLabel = shimmeringPlanPriceLabel;
    this.simNameEdit = simNameEdit;
    this.simNameLabel = simNameLabel;
    this.simNumberLabel = simNumberLabel;
  }

  /**
   * Uses the default component with no parent, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static SIMDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false to inflateInternal, so the inflated root gets no layout
   * parameters from a parent.
   */
  @Deprecated
  @NonNull
  public static SIMDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SIMDetailsViewBinding)androidx.databinding.ViewDataBinding.<SIMDetailsViewBinding>inflateInternal(inflater, R.layout.view_sim_details, null, false, bindingComponent);
  }

  /**
   * Supplies the default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static SIMDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SIMDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SIMDetailsViewBinding)androidx.databinding.ViewDataBinding.<SIMDetailsViewBinding>inflateInternal(inflater, R.layout.view_sim_details, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects a view that was already inflated from view_sim_details, and binds it with the default
   * component.
   */
  public static SIMDetailsViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SIMDetailsViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passing the layout id lets the library choose the binding class for it, and the cast relies
    // on that choice being a SIMDetailsViewBinding.
    return (SIMDetailsViewBinding)bind(bindingComponent, view, R.layout.view_sim_details);
  }
}
