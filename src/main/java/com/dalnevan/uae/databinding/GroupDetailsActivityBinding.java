/*
 * Declares typed references to the views of the group details screen, plus the static entry points
 * that inflate or bind that layout through the data binding framework. Each inflate or bind call
 * passes the layout resource to ViewDataBinding, which builds the concrete subclass. That subclass
 * fills every field through the protected constructor in one positional pass. The fields are final
 * and assigned once, so a binding instance stays tied to the view tree it was created from. The
 * overloads without a component argument supply DataBindingUtil's default component and forward to
 * the component-taking variants.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;

/**
 * Abstract so the framework can supply the subclass that locates the views; callers hold this
 * type. Alert views come in groups that share a prefix: a container layout, an info icon, a title
 * label and a text label. Every group except the member payment-failed and member termination
 * groups also has an action button.
 */
public abstract class GroupDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final VirginButton boostButton;

  @NonNull
  public final TextView boostLabel;

  @NonNull
  public final ConstraintLayout butBoosterLayout;

  @NonNull
  public final Button cancelGroupRenameButton;

  /**
   * Root of the inflated tree. The subclass fills it from slot 0 of its bindings array rather than
   * from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final VirginButton groupExpiredIdAlertButton;

  @NonNull
  public final ImageView groupExpiredIdAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupExpiredIdAlertLayout;

  @NonNull
  public final TextView groupExpiredIdAlertTextLabel;

  @NonNull
  public final TextView groupExpiredIdAlertTitleLabel;

  @NonNull
  public final VirginButton groupGenericAlertButton;

  @NonNull
  public final ImageView groupGenericAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupGenericAlertLayout;

  @NonNull
  public final TextView groupGenericAlertTextLabel;

  @NonNull
  public final TextView groupGenericAlertTitleLabel;

  /**
   * This group starts with its icon because it has no button field; the member termination group
   * further down is laid out the same way.
   */
  @NonNull
  public final ImageView groupMemberPaymentFailedAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupMemberPaymentFailedAlertLayout;

  @NonNull
  public final TextView groupMemberPaymentFailedAlertTextLabel;

  @NonNull
  public final TextView groupMemberPaymentFailedAlertTitleLabel;

  @NonNull
  public final VirginButton groupMemberPlanPaymentFailedAlertButton;

  @NonNull
  public final ImageView groupMemberPlanPaymentFailedAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupMemberPlanPaymentFailedAlertLayout;

  @NonNull
  public final TextView groupMemberPlanPaymentFailedAlertTextLabel;

  @NonNull
  public final TextView groupMemberPlanPaymentFailedAlertTitleLabel;

  @NonNull
  public final ImageView groupMemberTerminationAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupMemberTerminationAlertLayout;

  @NonNull
  public final TextView groupMemberTerminationAlertTextLabel;

  @NonNull
  public final TextView groupMemberTerminationAlertTitleLabel;

  @NonNull
  public final TextView groupMembersCountLabel;

  @NonNull
  public final ImageButton groupMenuButton;

  @NonNull
  public final MaterialEditText groupNameEditText;

  @NonNull
  public final TextView groupNameLabel;

  @NonNull
  public final VirginButton groupNotEligibleAlertButton;

  @NonNull
  public final ImageView groupNotEligibleAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupNotEligibleAlertLayout;

  @NonNull
  public final TextView groupNotEligibleAlertTextLabel;

  @NonNull
  public final TextView groupNotEligibleAlertTitleLabel;

  @NonNull
  public final VirginButton groupOwnerPaymentFailedAlertButton;

  @NonNull
  public final ImageView groupOwnerPaymentFailedAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupOwnerPaymentFailedAlertLayout;

  @NonNull
  public final TextView groupOwnerPaymentFailedAlertTextLabel;

  @NonNull
  public final TextView groupOwnerPaymentFailedAlertTitleLabel;

  @NonNull
  public final VirginButton groupOwnerPlanPaymentFailedAlertButton;

  @NonNull
  public final ImageView groupOwnerPlanPaymentFailedAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupOwnerPlanPaymentFailedAlertLayout;

  @NonNull
  public final TextView groupOwnerPlanPaymentFailedAlertTextLabel;

  @NonNull
  public final TextView groupOwnerPlanPaymentFailedAlertTitleLabel;

  @NonNull
  public final VirginButton groupOwnerTerminationAlertButton;

  @NonNull
  public final ImageView groupOwnerTerminationAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupOwnerTerminationAlertLayout;

  @NonNull
  public final TextView groupOwnerTerminationAlertTextLabel;

  @NonNull
  public final TextView groupOwnerTerminationAlertTitleLabel;

  @NonNull
  public final VirginButton groupPausedAlertButton;

  @NonNull
  public final ImageView groupPausedAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupPausedAlertLayout;

  @NonNull
  public final TextView groupPausedAlertTextLabel;

  @NonNull
  public final TextView groupPausedAlertTitleLabel;

  @NonNull
  public final TextView groupPriceLabel;

  @NonNull
  public final TextView groupPriceTitleLabel;

  @NonNull
  public final RelativeLayout groupRenameLayout;

  @NonNull
  public final TextView groupRenewalDateLabel;

  @NonNull
  public final TextView groupRenewalDateTitleLabel;

  @NonNull
  public final VirginButton groupWrongIdAlertButton;

  @NonNull
  public final ImageView groupWrongIdAlertInfoIcon;

  @NonNull
  public final ConstraintLayout groupWrongIdAlertLayout;

  @NonNull
  public final TextView groupWrongIdAlertTextLabel;

  @NonNull
  public final TextView groupWrongIdAlertTitleLabel;

  @NonNull
  public final RecyclerView invitationsRecyclerView;

  @NonNull
  public final TextView noInvitesLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveGroupNameButton;

  /**
   * Filled from the view whose id is status_spacer, so the field name does not match the resource
   * id.
   */
  @NonNull
  public final StatusBarSpacer statusBarSpacer;

  @NonNull
  public final TabsView tabsView;

  /**
   * Filled from the view whose id is toolbar_actionbar, so searching the layout for an id named
   * toolbar will not find it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VirginButton v2vDismissButton;

  @NonNull
  public final VirginButton v2vHelpButton;

  @NonNull
  public final ImageView v2vIcon;

  @NonNull
  public final ConstraintLayout v2vLayout;

  @NonNull
  public final TextView v2vTitleLabel;

  /**
   * Arguments are positional and must arrive in exactly this order. Several neighbours share a
   * type, such as runs of TextView, ImageView and ConstraintLayout. A swap between two same-typed
   * arguments in the subclass still compiles but wires the wrong view to a field. _localFieldCount
   * is the number of observable fields the subclass tracks; the subclass shown passes 0.
   */
  protected GroupDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VirginButton boostButton, TextView boostLabel, ConstraintLayout butBoosterLayout,
      Button cancelGroupRenameButton, RelativeLayout rootLayout, VirginButton groupExpiredIdAlertButton,
      ImageView groupExpiredIdAlertInfoIcon, ConstraintLayout groupExpiredIdAlertLayout,
      TextView groupExpiredIdAlertTextLabel, TextView groupExpiredIdAlertTitleLabel,
      VirginButton groupGenericAlertButton, ImageView groupGenericAlertInfoIcon,
      ConstraintLayout groupGenericAlertLayout, TextView groupGenericAlertTextLabel,
      TextView groupGenericAlertTitleLabel, ImageView groupMemberPaymentFailedAlertInfoIcon,
      ConstraintLayout groupMemberPaymentFailedAlertLayout, TextView groupMemberPaymentFailedAlertTextLabel,
      TextView groupMemberPaymentFailedAlertTitleLabel, VirginButton groupMemberPlanPaymentFailedAlertButton,
      ImageView groupMemberPlanPaymentFailedAlertInfoIcon,
      ConstraintLayout groupMemberPlanPaymentFailedAlertLayout,
      TextView groupMemberPlanPaymentFailedAlertTextLabel,
      TextView groupMemberPlanPaymentFailedAlertTitleLabel, ImageView groupMemberTerminationAlertInfoIcon,
      ConstraintLayout groupMemberTerminationAlertLayout, TextView groupMemberTerminationAlertTextLabel,
      TextView groupMemberTerminationAlertTitleLabel, TextView groupMembersCountLabel,
      ImageButton groupMenuButton, MaterialEditText groupNameEditText, TextView groupNameLabel,
      VirginButton groupNotEligibleAlertButton, ImageView groupNotEligibleAlertInfoIcon,
      ConstraintLayout groupNotEligibleAlertLayout, TextView groupNotEligibleAlertTextLabel,
      TextView groupNotEligibleAlertTitleLabel, VirginButton groupOwnerPaymentFailedAlertButton,
      ImageView groupOwnerPaymentFailedAlertInfoIcon, ConstraintLayout groupOwnerPaymentFailedAlertLayout,
      TextView groupOwnerPaymentFailedAlertTextLabel, TextView groupOwnerPaymentFailedAlertTitleLabel,
      VirginButton groupOwnerPlanPaymentFailedAlertButton, ImageView groupOwnerPlanPaymentFailedAlertInfoIcon,
      ConstraintLayout groupOwnerPlanPaymentFailedAlertLayout,
      TextView groupOwnerPlanPaymentFailedAlertTextLabel, TextView groupOwnerPlanPaymentFailedAlertTitleLabel,
      VirginButton groupOwnerTerminationAlertButton, ImageView groupOwnerTerminationAlertInfoIcon,
      ConstraintLayout groupOwnerTerminationAlertLayout, TextView groupOwnerTerminationAlertTextLabel,
      TextView groupOwnerTerminationAlertTitleLabel, VirginButton groupPausedAlertButton,
      ImageView groupPausedAlertInfoIcon, ConstraintLayout groupPausedAlertLayout,
      TextView groupPausedAlertTextLabel, TextView groupPausedAlertTitleLabel, TextView groupPriceLabel,
      TextView groupPriceTitleLabel, RelativeLayout groupRenameLayout, TextView groupRenewalDateLabel,
      TextView groupRenewalDateTitleLabel, VirginButton groupWrongIdAlertButton,
      ImageView groupWrongIdAlertInfoIcon, ConstraintLayout groupWrongIdAlertLayout,
      TextView groupWrongIdAlertTextLabel, TextView groupWrongIdAlertTitleLabel,
      RecyclerView invitationsRecyclerView, TextView noInvitesLabel, RecyclerView recyclerView,
      Button saveGroupNameButton, StatusBarSpacer statusBarSpacer, TabsView tabsView, Toolbar toolbar,
      VirginButton v2vDismissButton, VirginButton v2vHelpButton, ImageView v2vIcon,
      ConstraintLayout v2vLayout, TextView v2vTitleLabel) {
    // Hands the component, the root view and the observable field count to ViewDataBinding before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a parameter into the field of the same name. Reordering these lines
    // changes nothing, but reordering the parameters changes which view lands in which field.
    this.boostButton = boostButton;
    this.boostLabel = boostLabel;
    this.butBoosterLayout = butBoosterLayout;
    this.cancelGroupRenameButton = cancelGroupRenameButton;
    this.rootLayout = rootLayout;
    this.groupExpiredIdAlertButton = groupExpiredIdAlertButton;
    this.groupExpiredIdAlertInfoIcon = groupExpiredIdAlertInfoIcon;
    this.groupExpiredIdAlertLayout = groupExpiredIdAlertLayout;
    this.groupExpiredIdAlertTextLabel = groupExpiredIdAlertTextLabel;
    this.groupExpiredIdAlertTitleLabel = groupExpiredIdAlertTitleLabel;
    this.groupGenericAlertButton = groupGenericAlertButton;
    this.groupGenericAlertInfoIcon = groupGenericAlertInfoIcon;
    this.groupGenericAlertLayout = groupGenericAlertLayout;
    this.groupGenericAlertTextLabel = groupGenericAlertTextLabel;
    this.groupGenericAlertTitleLabel = groupGenericAlertTitleLabel;
    this.groupMemberPaymentFailedAlertInfoIcon = groupMemberPaymentFailedAlertInfoIcon;
    this.groupMemberPaymentFailedAlertLayout = groupMemberPaymentFailedAlertLayout;
    this.groupMemberPaymentFailedAlertTextLabel = groupMemberPaymentFailedAlertTextLabel;
    this.groupMemberPaymentFailedAlertTitleLabel = groupMemberPaymentFailedAlertTitleLabel;
    this.groupMemberPlanPaymentFailedAlertButton = groupMemberPlanPaymentFailedAlertButton;
    this.groupMemberPlanPaymentFailedAlertInfoIcon = groupMemberPlanPaymentFailedAlertInfoIcon;
    this.groupMemberPlanPaymentFailedAlertLayout = groupMemberPlanPaymentFailedAlertLayout;
    this.groupMemberPlanPaymentFailedAlertTextLabel = groupMemberPlanPaymentFailedAlertTextLabel;
    this.groupMemberPlanPaymentFailedAlertTitleLabel = groupMemberPlanPaymentFailedAlertTitleLabel;
    this.groupMemberTerminationAlertInfoIcon = groupMemberTerminationAlertInfoIcon;
    this.groupMemberTerminationAlertLayout = groupMemberTerminationAlertLayout;
    this.groupMemberTerminationAlertTextLabel = groupMemberTerminationAlertTextLabel;
    this.groupMemberTerminationAlertTitleLabel = groupMemberTerminationAlertTitleLabel;
    this.groupMembersCountLabel = groupMembersCountLabel;
    this.groupMenuButton = groupMenuButton;
    this.groupNameEditText = groupNameEditText;
    this.groupNameLabel = groupNameLabel;
    this.groupNotEligibleAlertButton = groupNotEligibleAlertButton;
    this.groupNotEligibleAlertInfoIcon = groupNotEligibleAlertInfoIcon;
    this.groupNotEligibleAlertLayout = groupNotEligibleAlertLayout;
    this.groupNotEligibleAlertTextLabel = groupNotEligibleAlertTextLabel;
    this.groupNotEligibleAlertTitleLabel = groupNotEligibleAlertTitleLabel;
    this.groupOwnerPaymentFailedAlertButton = groupOwnerPaymentFailedAlertButton;
    this.groupOwnerPaymentFailedAlertInfoIcon = groupOwnerPaymentFailedAlertInfoIcon;
    this.groupOwnerPaymentFailedAlertLayout = groupOwnerPaymentFailedAlertLayout;
    this.groupOwnerPaymentFailedAlertTextLabel = groupOwnerPaymentFailedAlertTextLabel;
    this.groupOwnerPaymentFailedAlertTitleLabel = groupOwnerPaymentFailedAlertTitleLabel;
    this.groupOwnerPlanPaymentFailedAlertButton = groupOwnerPlanPaymentFailedAlertButton;
    this.groupOwnerPlanPaymentFailedAlertInfoIcon = groupOwnerPlanPaymentFailedAlertInfoIcon;
    this.groupOwnerPlanPaymentFailedAlertLayout = groupOwnerPlanPaymentFailedAlertLayout;
    this.groupOwnerPlanPaymentFailedAlertTextLabel = groupOwnerPlanPaymentFailedAlertTextLabel;
    this.groupOwnerPlanPaymentFailedAlertTitleLabel = groupOwnerPlanPaymentFailedAlertTitleLabel;
    this.groupOwnerTerminationAlertButton = groupOwnerTerminationAlertButton;
    this.groupOwnerTerminationAlertInfoIcon = groupOwnerTerminationAlertInfoIcon;
    this.groupOwnerTerminationAlertLayout = groupOwnerTerminationAlertLayout;
    this.groupOwnerTerminationAlertTextLabel = groupOwnerTerminationAlertTextLabel;
    this.groupOwnerTerminationAlertTitleLabel = groupOwnerTerminationAlertTitleLabel;
    this.groupPausedAlertButton = groupPausedAlertButton;
    this.groupPausedAlertInfoIcon = groupPausedAlertInfoIcon;
    this.groupPausedAlertLayout = groupPausedAlertLayout;
    this.groupPausedAlertTextLabel = groupPausedAlertTextLabel;
    this.groupPausedAlertTitleLabel = groupPausedAlertTitleLabel;
    this.groupPriceLabel = groupPriceLabel;
    this.groupPriceTitleLabel = groupPriceTitleLabel;
    this.groupRenameLayout = groupRenameLayout;
    this.groupRenewalDateLabel = groupRenewalDateLabel;
    this.groupRenewalDateTitleLabel = groupRenewalDateTitleLabel;
    this.groupWrongIdAlertButton = groupWrongIdAlertButton;
    this.groupWrongIdAlertInfoIcon = groupWrongIdAlertInfoIcon;
    this.groupWrongIdAlertLayout = groupWrongIdAlertLayout;
    this.groupWrongIdAlertTextLabel = groupWrongIdAlertTextLabel;
    this.groupWrongIdAlertTitleLabel = groupWrongIdAlertTitleLabel;
    this.invitationsRecyclerView = invitationsRecyclerView;
    this.noInvitesLabel = noInvitesLabel;
    this.recyclerView = recyclerView;
    this.saveGroupNameButton = saveGroupNameButton;
    this.statusBarSpacer = statusBarSpacer;
    this.tabsView = tabsView;
    this.toolbar = toolbar;
    this.v2vDismissButton = v2vDismissButton;
    this.v2vHelpButton = v2vHelpButton;
    this.v2vIcon = v2vIcon;
    this.v2vLayout = v2vLayout;
    this.v2vTitleLabel = v2vTitleLabel;
  }

  /**
   * Binds an already inflated tree by passing this layout's id to ViewDataBinding.bind. That call
   * returns the generated binding typed as ViewDataBinding, hence the cast. Deprecated along with
   * the other overloads that take an explicit component.
   */
  @Deprecated
  public static GroupDetailsActivityBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (GroupDetailsActivityBinding)bind(_bindingComponent, view, R.layout.activity_group_details);
  }

  /**
   * Entry point for a tree inflated elsewhere. It supplies the default component, which may be
   * null, and relies on bindWithComponent for the lookup.
   */
  public static GroupDetailsActivityBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the group details layout under root. With attachToRoot true the new tree is added to
   * root; with false, root only supplies layout parameters for the new top view.
   */
  @NonNull
  public static GroupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component variant that the parented inflate delegates to. inflateInternal inflates the
   * layout and builds the binding for its top view, returned as ViewDataBinding and cast here.
   */
  @Deprecated
  @NonNull
  public static GroupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (GroupDetailsActivityBinding)inflateInternal(inflater, R.layout.activity_group_details, root, attachToRoot, _bindingComponent);
  }

  /**
   * For inflation with no parent, for example when the result's root is then handed to an activity
   * as its content. It delegates with the default component.
   */
  @NonNull
  public static GroupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the tree is created detached and its top view receives no
   * layout parameters from a parent.
   */
  @Deprecated
  @NonNull
  public static GroupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (GroupDetailsActivityBinding)inflateInternal(inflater, R.layout.activity_group_details, null, false, _bindingComponent);
  }
}
