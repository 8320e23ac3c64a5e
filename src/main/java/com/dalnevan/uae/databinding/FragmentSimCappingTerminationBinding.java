/*
 * Gives typed access to the fragment_sim_capping_termination layout, rooted at a RelativeLayout.
 * The two inflate overloads build the tree and hand it to bind. bind locates fourteen required
 * children in field order and constructs the binding only when every one exists. Otherwise it
 * throws with the resource name of the first one it could not find. The binding keeps the outer
 * root as rootView and an inner ConstraintLayout, whose layout ID is also rootView, as rootView2.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSimCappingTerminationBinding implements ViewBinding {
  /**
   * The tree passed to bind, typed as RelativeLayout; distinct from rootView2, which is a child
   * inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final RecyclerView duList;

  @NonNull
  public final TextView duNumbersInfoBubbleLabel;

  @NonNull
  public final TextView duNumbersTitle;

  @NonNull
  public final LinearLayout layoutInfoBubble;

  @NonNull
  public final TextView numberToKeepLabel;

  /**
   * Holds the child whose layout ID is rootView; it is named rootView2 because rootView already
   * names the private root field and the bind parameter.
   */
  @NonNull
  public final ConstraintLayout rootView2;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RecyclerView virginList;

  @NonNull
  public final TextView warningLabel;

  /**
   * Private, so only bind creates instances, and only after checking all fourteen views.
   */
  private FragmentSimCappingTerminationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyLabel, @NonNull CardView cardView2,
      @NonNull ConstraintLayout constraintLayout9, @NonNull VirginButton continueButton,
      @NonNull RecyclerView duList, @NonNull TextView duNumbersInfoBubbleLabel,
      @NonNull TextView duNumbersTitle, @NonNull LinearLayout layoutInfoBubble,
      @NonNull TextView numberToKeepLabel, @NonNull ConstraintLayout rootView2,
      @NonNull TextView textView36, @NonNull TextView titleLabel, @NonNull RecyclerView virginList,
      @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.cardView2 = cardView2;
    this.constraintLayout9 = constraintLayout9;
    this.continueButton = continueButton;
    this.duList = duList;
    this.duNumbersInfoBubbleLabel = duNumbersInfoBubbleLabel;
    this.duNumbersTitle = duNumbersTitle;
    this.layoutInfoBubble = layoutInfoBubble;
    this.numberToKeepLabel = numberToKeepLabel;
    this.rootView2 = rootView2;
    this.textView36 = textView36;
    this.titleLabel = titleLabel;
    this.virginList = virginList;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimCappingTerminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimCappingTerminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added below on request, so the returned View is
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sim_capping_termination, parent, false);
    // addView is called directly on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimCappingTerminationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id records the ID being sought, so a break leaves it pointing at the
    // failed view and the code after the block can name it.
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.bodyLabel);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, R.ViewIds.cardView2);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, R.ViewIds.constraintLayout9);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.ViewIds.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, R.ViewIds.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      // duList and virginList share IDs with the confirmation layout, but each lookup searches
      // only this root's children, so the trees do not clash.
      id = R.ViewIds.duList;
      RecyclerView duList = ViewBindings.findChildViewById(rootView, R.ViewIds.duList);
      if (duList == null) {
        break missingId;
      }

      id = R.ViewIds.duNumbersInfoBubbleLabel;
      TextView duNumbersInfoBubbleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.duNumbersInfoBubbleLabel);
      if (duNumbersInfoBubbleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.duNumbersTitle;
      TextView duNumbersTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.duNumbersTitle);
      if (duNumbersTitle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_info_bubble;
      LinearLayout layoutInfoBubble = ViewBindings.findChildViewById(rootView, R.ViewIds.layout_info_bubble);
      if (layoutInfoBubble == null) {
        break missingId;
      }

      id = R.ViewIds.numberToKeepLabel;
      TextView numberToKeepLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.numberToKeepLabel);
      if (numberToKeepLabel == null) {
        break missingId;
      }

      // Searches for the child with ID rootView, not the root itself, and stores it in the local
      // rootView2 because the parameter already uses the name rootView.
      id = R.ViewIds.rootView;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, R.ViewIds.rootView);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.ViewIds.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView36);
      if (textView36 == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.titleLabel);
      if (titleLabel == null) {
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

      // Runs only after all fourteen lookups succeed; the cast to RelativeLayout throws
      // ClassCastException if the tree's root is any other type.
      return new FragmentSimCappingTerminationBinding((RelativeLayout) rootView, bodyLabel, cardView2,
          constraintLayout9, continueButton, duList, duNumbersInfoBubbleLabel, duNumbersTitle,
          layoutInfoBubble, numberToKeepLabel, rootView2, textView36, titleLabel, virginList,
          warningLabel);
    }
    // Converts the recorded ID into its resource name; for example, a missing numberToKeepLabel
    // yields a message ending in "id/numberToKeepLabel", while any later absent views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
