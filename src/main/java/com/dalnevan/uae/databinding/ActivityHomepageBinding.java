/*
 * Binds the homepage activity layout. bind looks up eighteen required child views by id under a
 * RelativeLayout root and passes them, along with the root, to the private constructor; the
 * inflate overloads inflate the layout and route into bind. The lookups run inside a labeled
 * block, and each one assigns id before searching. The first lookup that returns null breaks out,
 * and the code after the block turns that id into a resource name for a NullPointerException. As a
 * result, every public field is non-null once a binding exists.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityHomepageBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as contentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button btnCancelTermination;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final FrameLayout containerNavigation;

  /**
   * Not looked up by id: bind assigns the root view itself, so contentRoot and getRoot() refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView listNumberArrow;

  /**
   * Filled from the label_account_termination_message id.
   */
  @NonNull
  public final TextView talviRexMessage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ConstraintLayout simsListContainer;

  @NonNull
  public final RelativeLayout terminationWarningLayout;

  @NonNull
  public final RelativeLayout listNumberButton;

  @NonNull
  public final VirginButton manageNumbersButton;

  /**
   * Filled from the nestedScrollView3 id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the toolbar_actionbar id. The toolbar title and subtitle are separate TextView
   * fields.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so all arguments are non-null.
   * Several parameters share a type (RelativeLayout, ImageView, TextView), so the argument order
   * in bind must match this list; the compiler cannot catch a swap.
   */
  private ActivityHomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Button btnCancelTermination,
      @NonNull ConstraintLayout constraintLayout14, @NonNull FrameLayout containerNavigation,
      @NonNull RelativeLayout contentRoot, @NonNull ImageView iconImage,
      @NonNull ImageView listNumberArrow, @NonNull TextView talviRexMessage,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout iconLayout,
      @NonNull ConstraintLayout simsListContainer,
      @NonNull RelativeLayout terminationWarningLayout, @NonNull RelativeLayout listNumberButton,
      @NonNull VirginButton manageNumbersButton, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnCancelTermination = btnCancelTermination;
    this.constraintLayout14 = constraintLayout14;
    this.containerNavigation = containerNavigation;
    this.contentRoot = contentRoot;
    this.iconImage = iconImage;
    this.listNumberArrow = listNumberArrow;
    this.talviRexMessage = talviRexMessage;
    this.footerLayout = footerLayout;
    this.iconLayout = iconLayout;
    this.simsListContainer = simsListContainer;
    this.terminationWarningLayout = terminationWarningLayout;
    this.listNumberButton = listNumberButton;
    this.manageNumbersButton = manageNumbersButton;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards, so the view handed to bind is the
    // inflated layout itself rather than the parent. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break, it names the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the error path below, and only a full pass
    // reaches the return.
    missingId: {
      id = R.ViewId.bottom_navigation;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.ViewId.btn_cancel_termination;
      Button btnCancelTermination = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTermination == null) {
        break missingId;
      }

      id = R.ViewId.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.ViewId.container_navigation;
      FrameLayout containerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigation == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.ViewId.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.ViewId.img_list_number_arrow;
      ImageView listNumberArrow = ViewBindings.findChildViewById(rootView, id);
      if (listNumberArrow == null) {
        break missingId;
      }

      id = R.ViewId.label_account_termination_message;
      TextView talviRexMessage = ViewBindings.findChildViewById(rootView, id);
      if (talviRexMessage == null) {
        break missingId;
      }

      id = R.ViewId.layout_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.ViewId.layout_icon;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.ViewId.layout_sims_list_container;
      ConstraintLayout simsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (simsListContainer == null) {
        break missingId;
      }

      id = R.ViewId.layout_termination_warning;
      RelativeLayout terminationWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminationWarningLayout == null) {
        break missingId;
      }

      id = R.ViewId.list_number_button;
      RelativeLayout listNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (listNumberButton == null) {
        break missingId;
      }

      id = R.ViewId.manageNumbersButton;
      VirginButton manageNumbersButton = ViewBindings.findChildViewById(rootView, id);
      if (manageNumbersButton == null) {
        break missingId;
      }

      id = R.ViewId.nestedScrollView3;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewId.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewId.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewId.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.ViewId.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and contentRoot
      // hold the same object.
      return new ActivityHomepageBinding((RelativeLayout) rootView, bottomNavigation,
          btnCancelTermination, constraintLayout14, containerNavigation, contentRoot, iconImage,
          listNumberArrow, talviRexMessage, footerLayout, iconLayout,
          simsListContainer, terminationWarningLayout, listNumberButton, manageNumbersButton,
          scrollView, recyclerView, toolbar, toolbarSubtitle, toolbarTitle);
    }
    // Reached only through a break. For example, if recycler is absent, id still holds
    // R.ViewId.recycler, and getResourceName returns its full name in package:id/recycler form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces here as an exception naming the resource, rather than
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
