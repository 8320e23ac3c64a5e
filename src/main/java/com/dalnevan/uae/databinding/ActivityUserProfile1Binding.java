/*
 * Gives typed access to the views of the activity_user_profile1 layout, whose root is a
 * ConstraintLayout. inflate creates the layout without attaching it during inflation and hands its
 * root to bind. bind looks up 16 required children one after another and throws a
 * NullPointerException naming the first missing id; otherwise it passes all of them to the private
 * constructor. Several fields use the project's own view classes and the shape library's ArcView,
 * so the layout must declare exactly those classes under these ids.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.RecyclerTabLayout;
import com.dalnevan.uae.view.VirginProgress;

import io.github.florent37.shapeofview.shapes.ArcView;

public final class ActivityUserProfile1Binding implements ViewBinding {
  /**
   * The bound root, returned by getRoot. bind casts it to ConstraintLayout only after all 16
   * children are found, so a root of the wrong type shows up as ClassCastException, not as the
   * missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Declared as the plain androidx ViewPager, unlike cardsViewPager, so only ViewPager methods are
   * reachable through this field without a cast.
   */
  @NonNull
  public final ViewPager buttonsViewPager;

  @NonNull
  public final Button cancelSimLimitCheckButton;

  @NonNull
  public final RecyclerTabLayout cardsTab;

  @NonNull
  public final ConstraintLayout cardsView;

  @NonNull
  public final ExpandingViewPager cardsViewPager;

  @NonNull
  public final TextView daysUntilNextStatus;

  @NonNull
  public final TextView headToOurStoreLabel;

  @NonNull
  public final ProgressBar nextStatusProgress;

  @NonNull
  public final LinearLayout nextStatusView;

  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final ConstraintLayout simsLimitCheckContainer;

  @NonNull
  public final TextView statusDescLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ArcView viewArch;

  @NonNull
  public final LinearLayout viewArchBackground;

  /**
   * Stores the references with no checks, since bind has already made sure none is null.
   * Parameters follow alphabetical field order; neighbouring parameters of the same type, such as
   * daysUntilNextStatus and headToOurStoreLabel, can be swapped at the call site without a compile
   * error.
   */
  private ActivityUserProfile1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ViewPager buttonsViewPager,
      @NonNull Button cancelSimLimitCheckButton, @NonNull RecyclerTabLayout cardsTab,
      @NonNull ConstraintLayout cardsView, @NonNull ExpandingViewPager cardsViewPager,
      @NonNull TextView daysUntilNextStatus, @NonNull TextView headToOurStoreLabel,
      @NonNull ProgressBar nextStatusProgress, @NonNull LinearLayout nextStatusView,
      @NonNull VirginProgress progressView, @NonNull ConstraintLayout simsLimitCheckContainer,
      @NonNull TextView statusDescLabel, @NonNull Toolbar toolbar, @NonNull ArcView viewArch,
      @NonNull LinearLayout viewArchBackground) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonsViewPager = buttonsViewPager;
    this.cancelSimLimitCheckButton = cancelSimLimitCheckButton;
    this.cardsTab = cardsTab;
    this.cardsView = cardsView;
    this.cardsViewPager = cardsViewPager;
    this.daysUntilNextStatus = daysUntilNextStatus;
    this.headToOurStoreLabel = headToOurStoreLabel;
    this.nextStatusProgress = nextStatusProgress;
    this.nextStatusView = nextStatusView;
    this.progressView = progressView;
    this.simsLimitCheckContainer = simsLimitCheckContainer;
    this.statusDescLabel = statusDescLabel;
    this.toolbar = toolbar;
    this.viewArch = viewArch;
    this.viewArchBackground = viewArchBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfile1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root instead of the parent.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_user_profile1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfile1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. The exception
    // code below the block runs only in that case, because the success path returns from inside
    // the block.
    missingId: {
      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.buttonsViewPager;
      ViewPager buttonsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (buttonsViewPager == null) {
        break missingId;
      }

      id = ViewIds.cancelSimLimitCheckButton;
      Button cancelSimLimitCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSimLimitCheckButton == null) {
        break missingId;
      }

      id = ViewIds.cardsTab;
      // findChildViewById is generic, so the view is cast to RecyclerTabLayout on this assignment.
      // If the layout declares another class under this id, ClassCastException is thrown instead
      // of the missing-view exception, and the same holds for every typed lookup here.
      RecyclerTabLayout cardsTab = ViewBindings.findChildViewById(rootView, id);
      if (cardsTab == null) {
        break missingId;
      }

      id = ViewIds.cardsView;
      ConstraintLayout cardsView = ViewBindings.findChildViewById(rootView, id);
      if (cardsView == null) {
        break missingId;
      }

      id = ViewIds.cardsViewPager;
      ExpandingViewPager cardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardsViewPager == null) {
        break missingId;
      }

      id = ViewIds.daysUntilNextStatus;
      TextView daysUntilNextStatus = ViewBindings.findChildViewById(rootView, id);
      if (daysUntilNextStatus == null) {
        break missingId;
      }

      id = ViewIds.headToOurStoreLabel;
      TextView headToOurStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (headToOurStoreLabel == null) {
        break missingId;
      }

      id = ViewIds.nextStatusProgress;
      ProgressBar nextStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextStatusProgress == null) {
        break missingId;
      }

      id = ViewIds.nextStatusView;
      LinearLayout nextStatusView = ViewBindings.findChildViewById(rootView, id);
      if (nextStatusView == null) {
        break missingId;
      }

      id = ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.simsLimitCheckContainer;
      ConstraintLayout simsLimitCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (simsLimitCheckContainer == null) {
        break missingId;
      }

      id = ViewIds.statusDescLabel;
      TextView statusDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusDescLabel == null) {
        break missingId;
      }

      // The id toolbar_actionbar maps to the field toolbar, the same id that
      // ActivityUsageDetailsBinding binds to its own toolbar field.
      id = ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.viewArch;
      ArcView viewArch = ViewBindings.findChildViewById(rootView, id);
      if (viewArch == null) {
        break missingId;
      }

      id = ViewIds.viewArchBackground;
      LinearLayout viewArchBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewArchBackground == null) {
        break missingId;
      }

      // Reached only when all 16 lookups returned views. The argument order must track the
      // constructor exactly, because a swap between same-typed arguments would bind the wrong view
      // without any error.
      return new ActivityUserProfile1Binding((ConstraintLayout) rootView, actionButton,
          buttonsViewPager, cancelSimLimitCheckButton, cardsTab, cardsView, cardsViewPager,
          daysUntilNextStatus, headToOurStoreLabel, nextStatusProgress, nextStatusView,
          progressView, simsLimitCheckContainer, statusDescLabel, toolbar, viewArch,
          viewArchBackground);
    }
    // The numeric id is turned into its full resource name, so the message names the view as the
    // layout declares it; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
