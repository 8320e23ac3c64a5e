/*
 * Binds the combined inbox and offers screen: a LinearLayout root with fifteen required child
 * views. These are containers and headers, two count labels, a RecyclerView, a custom tab strip
 * and view pager, a custom progress view, and a toolbar. inflate loads the layout and passes its
 * root to bind. bind looks up the children one at a time in field order and returns the binding
 * only if all are present. The first absent ID ends the search and is reported by resource name in
 * a NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.RecyclerTabLayout;
import com.dalnevan.uae.view.VirginProgress;

public final class ActivityInboxOffersBinding implements ViewBinding {
  /**
   * Reached through getRoot(). mainContainer is found by ID among the root's descendants, so it is
   * a separate view from this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyMessagesView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout inboxContainer;

  @NonNull
  public final LinearLayout inboxHeader;

  /**
   * Plain TextView; this binding writes no text, so filling in the count is left to code that
   * holds the binding.
   */
  @NonNull
  public final TextView inboxMessagesCounts;

  @NonNull
  public final RecyclerView inboxRecycler;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Typed as TextView rather than a button class, so any click handling is attached to this
   * TextView.
   */
  @NonNull
  public final TextView markAsReadButton;

  @NonNull
  public final ConstraintLayout offersCardView;

  /**
   * Custom tab strip type; the lookup must find a view of exactly this class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerTabLayout offersTabs;

  @NonNull
  public final ExpandingViewPager offersViewPager;

  /**
   * Custom progress type, held alongside the content views. Showing or hiding it is up to code
   * that holds the binding.
   */
  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final TextView promotionMessagesCounts;

  @NonNull
  public final LinearLayout promotionsContainer;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Five LinearLayout parameters besides the root, and three TextViews, sit in this list. Swapping
   * two same-typed arguments here or in the call in bind still compiles but binds the wrong views,
   * so the order must match field by field.
   */
  private ActivityInboxOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyMessagesView, @NonNull LinearLayout header,
      @NonNull RelativeLayout inboxContainer, @NonNull LinearLayout inboxHeader,
      @NonNull TextView inboxMessagesCounts, @NonNull RecyclerView inboxRecycler,
      @NonNull LinearLayout mainContainer, @NonNull TextView markAsReadButton,
      @NonNull ConstraintLayout offersCardView, @NonNull RecyclerTabLayout offersTabs,
      @NonNull ExpandingViewPager offersViewPager, @NonNull VirginProgress progressView,
      @NonNull TextView promotionMessagesCounts, @NonNull LinearLayout promotionsContainer,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.emptyMessagesView = emptyMessagesView;
    this.header = header;
    this.inboxContainer = inboxContainer;
    this.inboxHeader = inboxHeader;
    this.inboxMessagesCounts = inboxMessagesCounts;
    this.inboxRecycler = inboxRecycler;
    this.mainContainer = mainContainer;
    this.markAsReadButton = markAsReadButton;
    this.offersCardView = offersCardView;
    this.offersTabs = offersTabs;
    this.offersViewPager = offersViewPager;
    this.progressView = progressView;
    this.promotionMessagesCounts = promotionMessagesCounts;
    this.promotionsContainer = promotionsContainer;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. Any parent passed only supplies layout
    // params until addView runs below.
    View root = inflater.inflate(R.layout.activity_inbox_offers, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxOffersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Fifteen lookups follow, each guarded the same way. If the layout lacks both header and
      // offersTabs, bind reports header, because header is looked up earlier and its null breaks
      // out of the block first.
      id = R.ViewIds.emptyMessagesView;
      LinearLayout emptyMessagesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesView == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.inboxContainer;
      RelativeLayout inboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (inboxContainer == null) {
        break missingId;
      }

      id = R.ViewIds.inboxHeader;
      LinearLayout inboxHeader = ViewBindings.findChildViewById(rootView, id);
      if (inboxHeader == null) {
        break missingId;
      }

      id = R.ViewIds.inboxMessagesCounts;
      TextView inboxMessagesCounts = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessagesCounts == null) {
        break missingId;
      }

      // Only the RecyclerView instance is fetched; this binding sets no adapter or layout manager
      // on it.
      id = R.ViewIds.inboxRecycler;
      RecyclerView inboxRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inboxRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.markAsReadButton;
      TextView markAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButton == null) {
        break missingId;
      }

      id = R.ViewIds.offersCardView;
      ConstraintLayout offersCardView = ViewBindings.findChildViewById(rootView, id);
      if (offersCardView == null) {
        break missingId;
      }

      id = R.ViewIds.offersTabs;
      RecyclerTabLayout offersTabs = ViewBindings.findChildViewById(rootView, id);
      if (offersTabs == null) {
        break missingId;
      }

      // Custom pager type. As with the other lookups, a view with this ID but a different class
      // throws ClassCastException rather than being reported missing.
      id = R.ViewIds.offersViewPager;
      ExpandingViewPager offersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (offersViewPager == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.promotionMessagesCounts;
      TextView promotionMessagesCounts = ViewBindings.findChildViewById(rootView, id);
      if (promotionMessagesCounts == null) {
        break missingId;
      }

      id = R.ViewIds.promotionsContainer;
      LinearLayout promotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionsContainer == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all fifteen children were found.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which is also the lookup order
      // above.
      return new ActivityInboxOffersBinding((LinearLayout) rootView, emptyMessagesView, header,
          inboxContainer, inboxHeader, inboxMessagesCounts, inboxRecycler, mainContainer,
          markAsReadButton, offersCardView, offersTabs, offersViewPager, progressView,
          promotionMessagesCounts, promotionsContainer, toolbarActionbar);
    }
    // Converts the failed ID into its package:type/entry name so the exception states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
