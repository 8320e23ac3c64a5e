/*
 * Gives typed access to the fragment_sim_capping_confirmation layout, whose root is a
 * NestedScrollView. The inflate overloads create the view tree and pass it to bind. bind resolves
 * eleven required children, including two RecyclerViews and two buttons, and the private
 * constructor is reached only when all are present. The binding only locates these views; setting
 * adapters, listeners or text is left to whoever holds the instance.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSimCappingConfirmationBinding implements ViewBinding {
  /**
   * Root of this layout, returned by getRoot as a NestedScrollView so callers can scroll it
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final VirginButton confirmButton;

  @NonNull
  public final TextView duInfoBubbleLabel;

  /**
   * Paired with virginList below; both are found but left without adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView duList;

  @NonNull
  public final CardView duListLayout;

  @NonNull
  public final LinearLayout duNumbersUnchangedInfoLayout;

  @NonNull
  public final CardView infoCardView;

  @NonNull
  public final LinearLayout layoutInfoBubble;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final RecyclerView virginList;

  @NonNull
  public final TextView warningLabel;

  /**
   * Private so that every instance comes from bind with all eleven views verified non-null.
   */
  private FragmentSimCappingConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull VirginButton cancelButton, @NonNull VirginButton confirmButton,
      @NonNull TextView duInfoBubbleLabel, @NonNull RecyclerView duList,
      @NonNull CardView duListLayout, @NonNull LinearLayout duNumbersUnchangedInfoLayout,
      @NonNull CardView infoCardView, @NonNull LinearLayout layoutInfoBubble,
      @NonNull TextView textView38, @NonNull RecyclerView virginList,
      @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.duInfoBubbleLabel = duInfoBubbleLabel;
    this.duList = duList;
    this.duListLayout = duListLayout;
    this.duNumbersUnchangedInfoLayout = duNumbersUnchangedInfoLayout;
    this.infoCardView = infoCardView;
    this.layoutInfoBubble = layoutInfoBubble;
    this.textView38 = textView38;
    this.virginList = virginList;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimCappingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimCappingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the returned View as the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_sim_capping_confirmation, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimCappingConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID it is about to search for into id, so a break reports the right
    // view. Lookups search within the given root only, so IDs such as duList or layout_info_bubble
    // that appear in other layouts do not interfere.
    missingId: {
      id = R.ViewIds.cancelButton;
      VirginButton cancelButton = ViewBindings.findChildViewById(rootView, R.ViewIds.cancelButton);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.confirmButton;
      VirginButton confirmButton = ViewBindings.findChildViewById(rootView, R.ViewIds.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.duInfoBubbleLabel;
      TextView duInfoBubbleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.duInfoBubbleLabel);
      if (duInfoBubbleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.duList;
      RecyclerView duList = ViewBindings.findChildViewById(rootView, R.ViewIds.duList);
      if (duList == null) {
        break missingId;
      }

      id = R.ViewIds.duListLayout;
      CardView duListLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.duListLayout);
      if (duListLayout == null) {
        break missingId;
      }

      id = R.ViewIds.duNumbersUnchangedInfoLayout;
      LinearLayout duNumbersUnchangedInfoLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.duNumbersUnchangedInfoLayout);
      if (duNumbersUnchangedInfoLayout == null) {
        break missingId;
      }

      id = R.ViewIds.infoCardView;
      CardView infoCardView = ViewBindings.findChildViewById(rootView, R.ViewIds.infoCardView);
      if (infoCardView == null) {
        break missingId;
      }

      // The resource ID layout_info_bubble is exposed as the field layoutInfoBubble; errors use
      // the resource spelling.
      id = R.ViewIds.layout_info_bubble;
      LinearLayout layoutInfoBubble = ViewBindings.findChildViewById(rootView, R.ViewIds.layout_info_bubble);
      if (layoutInfoBubble == null) {
        break missingId;
      }

      id = R.ViewIds.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView38);
      if (textView38 == null) {
        break missingId;
      }

      id = R.ViewIds.virginList;
      RecyclerView virginList = ViewBindings.findChildViewById(rootView, R.ViewIds.virginList);
      if (virginList == null) {
        break missingId;
      }

      id = R.ViewIds.warningLabel;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.warningLabel);
      if (warningLabel == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the root cast throws ClassCastException if the
      // tree does not start with a NestedScrollView.
      return new FragmentSimCappingConfirmationBinding((NestedScrollView) rootView, cancelButton,
          confirmButton, duInfoBubbleLabel, duList, duListLayout, duNumbersUnchangedInfoLayout,
          infoCardView, layoutInfoBubble, textView38, virginList, warningLabel);
    }
    // Looks up the name of the first missing ID, so a tree lacking both cancelButton and
    // warningLabel reports only cancelButton, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
