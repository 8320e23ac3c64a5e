/*
 * Binds the activity_terms_conditions layout, a RelativeLayout root holding four views of the
 * app's custom view class, a LinearLayout, a TextView and a toolbar. Both inflate overloads end in
 * bind. bind checks the seven children in constructor order and, on the first absent ID, throws
 * with that resource's name instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginTextView;

public final class ActivityTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four link fields share one view class, so mixing up their IDs or constructor positions
   * would still compile. Only the order in bind keeps each field on its own view.
   */
  @NonNull
  public final VirginTextView legalStuffLink1Button;

  @NonNull
  public final VirginTextView legalStuffLink2Button;

  @NonNull
  public final VirginTextView legalStuffLink3Button;

  @NonNull
  public final VirginTextView legalStuffLink4Button;

  @NonNull
  public final LinearLayout otherLegalStuffLinksContainer;

  @NonNull
  public final TextView otherLegalStuffTitleLabel;

  /**
   * Found under toolbar_actionbar, not toolbar, so the ID and the field name differ.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityTermsConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginTextView legalStuffLink1Button, @NonNull VirginTextView legalStuffLink2Button,
      @NonNull VirginTextView legalStuffLink3Button, @NonNull VirginTextView legalStuffLink4Button,
      @NonNull LinearLayout otherLegalStuffLinksContainer,
      @NonNull TextView otherLegalStuffTitleLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.legalStuffLink1Button = legalStuffLink1Button;
    this.legalStuffLink2Button = legalStuffLink2Button;
    this.legalStuffLink3Button = legalStuffLink3Button;
    this.legalStuffLink4Button = legalStuffLink4Button;
    this.otherLegalStuffLinksContainer = otherLegalStuffLinksContainer;
    this.otherLegalStuffTitleLabel = otherLegalStuffTitleLabel;
    this.toolbar = toolbar;
  }

  /**
   * Declared as RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.legalStuffLink1Button;
      // With the custom class as the target type, a view of another class under this ID would fail
      // the implicit cast with ClassCastException rather than being reported missing.
      VirginTextView legalStuffLink1Button = ViewBindings.findChildViewById(rootView, id);
      if (legalStuffLink1Button == null) {
        break missingId;
      }

      id = R.ViewIds.legalStuffLink2Button;
      VirginTextView legalStuffLink2Button = ViewBindings.findChildViewById(rootView, id);
      if (legalStuffLink2Button == null) {
        break missingId;
      }

      id = R.ViewIds.legalStuffLink3Button;
      VirginTextView legalStuffLink3Button = ViewBindings.findChildViewById(rootView, id);
      if (legalStuffLink3Button == null) {
        break missingId;
      }

      id = R.ViewIds.legalStuffLink4Button;
      VirginTextView legalStuffLink4Button = ViewBindings.findChildViewById(rootView, id);
      if (legalStuffLink4Button == null) {
        break missingId;
      }

      id = R.ViewIds.otherLegalStuffLinksContainer;
      LinearLayout otherLegalStuffLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherLegalStuffLinksContainer == null) {
        break missingId;
      }

      id = R.ViewIds.otherLegalStuffTitleLabel;
      TextView otherLegalStuffTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherLegalStuffTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven checks pass. The root cast then fails with ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityTermsConditionsBinding((RelativeLayout) rootView, legalStuffLink1Button,
          legalStuffLink2Button, legalStuffLink3Button, legalStuffLink4Button,
          otherLegalStuffLinksContainer, otherLegalStuffTitleLabel, toolbar);
    }
    // Example: if legalStuffLink3Button is absent, links 1 and 2 were found and id equals
    // R.ViewIds.legalStuffLink3Button, so the message names it. Nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
