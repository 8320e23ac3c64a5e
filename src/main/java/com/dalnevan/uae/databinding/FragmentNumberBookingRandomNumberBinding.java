/*
 * Holds direct references to the views of the random-number booking layout so callers can use them
 * without repeated lookups. The inflate overloads build the layout and hand its root to bind,
 * which looks up each required child by id in a fixed order. It either returns a fully populated
 * instance or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so an instance always has all of its views present; the only shared
 * state is the view tree itself.
 */
package com.dalnevan.uae.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentNumberBookingRandomNumberBinding implements ViewBinding {
  /**
   * Top view of the bound layout, kept private and exposed through getRoot; bind casts the
   * incoming view to RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button getNumberButton;

  @NonNull
  public final CardView mnpNumberButton;

  @NonNull
  public final ImageView mnpNumberDisclosureIndicator;

  @NonNull
  public final ImageView mnpNumberIcon;

  @NonNull
  public final TextView mnpNumberTitleLabel;

  @NonNull
  public final CardView newNumberButton;

  @NonNull
  public final ImageView newNumberDisclosureIndicator;

  @NonNull
  public final ImageView newNumberIcon;

  @NonNull
  public final TextView newNumberTitleLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final VirginProgress progressView;

  /**
   * A ScrollView found by id below the root; it is a different view from rootView, which is a
   * RelativeLayout.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final CardView vipNumberButton;

  @NonNull
  public final ImageView vipNumberDisclosureIndicator;

  @NonNull
  public final ImageView vipNumberIcon;

  @NonNull
  public final TextView vipNumberSubtitleLabel;

  @NonNull
  public final TextView vipNumberTitleLabel;

  @NonNull
  public final LinearLayout numberContainer;

  private FragmentNumberBookingRandomNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button getNumberButton, @NonNull CardView mnpNumberButton,
      @NonNull ImageView mnpNumberDisclosureIndicator, @NonNull ImageView mnpNumberIcon,
      @NonNull TextView mnpNumberTitleLabel, @NonNull CardView newNumberButton,
      @NonNull ImageView newNumberDisclosureIndicator, @NonNull ImageView newNumberIcon,
      @NonNull TextView newNumberTitleLabel, @NonNull TextView numberLabel,
      @NonNull VirginProgress progressView, @NonNull ScrollView rootLayout,
      @NonNull TextView titleLabel, @NonNull CardView vipNumberButton,
      @NonNull ImageView vipNumberDisclosureIndicator, @NonNull ImageView vipNumberIcon,
      @NonNull TextView vipNumberSubtitleLabel, @NonNull TextView vipNumberTitleLabel, @NonNull LinearLayout numberContainer) {
    this.rootView = rootView;
    this.getNumberButton = getNumberButton;
    this.mnpNumberButton = mnpNumberButton;
    this.mnpNumberDisclosureIndicator = mnpNumberDisclosureIndicator;
    this.mnpNumberIcon = mnpNumberIcon;
    this.mnpNumberTitleLabel = mnpNumberTitleLabel;
    this.newNumberButton = newNumberButton;
    this.newNumberDisclosureIndicator = newNumberDisclosureIndicator;
    this.newNumberIcon = newNumberIcon;
    this.newNumberTitleLabel = newNumberTitleLabel;
    this.numberLabel = numberLabel;
    this.progressView = progressView;
    this.rootLayout = rootLayout;
    this.titleLabel = titleLabel;
    this.vipNumberButton = vipNumberButton;
    this.vipNumberDisclosureIndicator = vipNumberDisclosureIndicator;
    this.vipNumberIcon = vipNumberIcon;
    this.vipNumberSubtitleLabel = vipNumberSubtitleLabel;
    this.vipNumberTitleLabel = vipNumberTitleLabel;
    this.numberContainer = numberContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, so callers can attach it or return it as the
    // screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingRandomNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingRandomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent to build
    // layout parameters for the root without adding it yet. The addView below does the attaching,
    // so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_number_booking_random_number, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown even though
    // the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingRandomNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // id holding exactly the missing one. Lookups run in declaration order and stop at the first
    // miss. For example, if getNumberButton is found but mnpNumberButton is not, the block exits
    // with id equal to R.id.mnpNumberButton, and the later views are never searched.
    missingId: {
      id = R.id.getNumberButton;
      // findChildViewById searches the descendants of rootView and returns null, rather than
      // throwing, when no view carries the id.
      Button getNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (getNumberButton == null) {
        break missingId;
      }

      id = R.id.mnpNumberButton;
      CardView mnpNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (mnpNumberButton == null) {
        break missingId;
      }

      id = R.id.mnpNumberDisclosureIndicator;
      ImageView mnpNumberDisclosureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mnpNumberDisclosureIndicator == null) {
        break missingId;
      }

      id = R.id.mnpNumberIcon;
      ImageView mnpNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (mnpNumberIcon == null) {
        break missingId;
      }

      id = R.id.mnpNumberTitleLabel;
      TextView mnpNumberTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (mnpNumberTitleLabel == null) {
        break missingId;
      }

      id = R.id.newNumberButton;
      CardView newNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (newNumberButton == null) {
        break missingId;
      }

      id = R.id.newNumberDisclosureIndicator;
      ImageView newNumberDisclosureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newNumberDisclosureIndicator == null) {
        break missingId;
      }

      id = R.id.newNumberIcon;
      ImageView newNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (newNumberIcon == null) {
        break missingId;
      }

      id = R.id.newNumberTitleLabel;
      TextView newNumberTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (newNumberTitleLabel == null) {
        break missingId;
      }

      id = R.id.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ScrollView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.vipNumberButton;
      CardView vipNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (vipNumberButton == null) {
        break missingId;
      }

      id = R.id.vipNumberDisclosureIndicator;
      ImageView vipNumberDisclosureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vipNumberDisclosureIndicator == null) {
        break missingId;
      }

      id = R.id.vipNumberIcon;
      ImageView vipNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipNumberIcon == null) {
        break missingId;
      }

      id = R.id.vipNumberSubtitleLabel;
      TextView vipNumberSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipNumberSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.vipNumberTitleLabel;
      TextView vipNumberTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipNumberTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberContainer;
      LinearLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentNumberBookingRandomNumberBinding((RelativeLayout) rootView, getNumberButton,
          mnpNumberButton, mnpNumberDisclosureIndicator, mnpNumberIcon, mnpNumberTitleLabel,
          newNumberButton, newNumberDisclosureIndicator, newNumberIcon, newNumberTitleLabel,
          numberLabel, progressView, rootLayout, titleLabel, vipNumberButton,
          vipNumberDisclosureIndicator, vipNumberIcon, vipNumberSubtitleLabel,
          vipNumberTitleLabel, numberContainer);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and callers never receive a
    // partially built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
