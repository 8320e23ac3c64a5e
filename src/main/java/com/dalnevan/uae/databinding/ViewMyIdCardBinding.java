/*
 * Builds a typed handle over the view_my_id_card layout: a ConstraintLayout root plus fifteen
 * required children exposed as final fields. These include two CardViews, two inner
 * ConstraintLayouts and the text views that sit beside them. inflate creates the tree and hands it
 * to bind, or callers can bind an existing tree. bind checks the children one at a time in a fixed
 * order and stops at the first one it cannot find, reporting that id by name. Nothing in the
 * binding changes after the constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewMyIdCardBinding implements ViewBinding {
  /**
   * The view that was handed to bind, returned by getRoot. It is a different field from rootView_,
   * which holds a child found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardStateLabel;

  @NonNull
  public final TextView cardStatePassportLabel;

  @NonNull
  public final TextView expiryDateLabel;

  @NonNull
  public final TextView expiryDatePassportLabel;

  @NonNull
  public final CardView idCard;

  @NonNull
  public final TextView idExpiryPassportText;

  @NonNull
  public final TextView idExpiryText;

  @NonNull
  public final TextView idTypeLabel;

  @NonNull
  public final TextView idTypePassportLabel;

  @NonNull
  public final TextView idTypePassportText;

  @NonNull
  public final TextView idTypeText;

  @NonNull
  public final CardView passportCard;

  /**
   * Child ConstraintLayout looked up with R.ViewIds.rootView. It is not the root that getRoot
   * returns, even though the id has that name.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootViewPassport;

  @NonNull
  public final Space space3;

  private ViewMyIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardStateLabel, @NonNull TextView cardStatePassportLabel,
      @NonNull TextView expiryDateLabel, @NonNull TextView expiryDatePassportLabel,
      @NonNull CardView idCard, @NonNull TextView idExpiryPassportText,
      @NonNull TextView idExpiryText, @NonNull TextView idTypeLabel,
      @NonNull TextView idTypePassportLabel, @NonNull TextView idTypePassportText,
      @NonNull TextView idTypeText, @NonNull CardView passportCard,
      @NonNull ConstraintLayout rootView_, @NonNull ConstraintLayout rootViewPassport,
      @NonNull Space space3) {
    this.rootView = rootView;
    this.cardStateLabel = cardStateLabel;
    this.cardStatePassportLabel = cardStatePassportLabel;
    this.expiryDateLabel = expiryDateLabel;
    this.expiryDatePassportLabel = expiryDatePassportLabel;
    this.idCard = idCard;
    this.idExpiryPassportText = idExpiryPassportText;
    this.idExpiryText = idExpiryText;
    this.idTypeLabel = idTypeLabel;
    this.idTypePassportLabel = idTypePassportLabel;
    this.idTypePassportText = idTypePassportText;
    this.idTypeText = idTypeText;
    this.passportCard = passportCard;
    this.rootView_ = rootView_;
    this.rootViewPassport = rootViewPassport;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, but attaching happens only through the
   * explicit addView when attachToParent is true.
   */
  @NonNull
  public static ViewMyIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.view_my_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyIdCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields and share one id variable, so the error path
    // always names the first missing view. If idTypeLabel is absent, the first seven lookups
    // succeed, the break fires with id set to R.ViewIds.idTypeLabel, and the last seven are never
    // tried.
    missingId: {
      id = R.ViewIds.cardStateLabel;
      TextView cardStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardStateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cardStatePassportLabel;
      TextView cardStatePassportLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardStatePassportLabel == null) {
        break missingId;
      }

      id = R.ViewIds.expiryDateLabel;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.expiryDatePassportLabel;
      TextView expiryDatePassportLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDatePassportLabel == null) {
        break missingId;
      }

      id = R.ViewIds.idCard;
      CardView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.ViewIds.idExpiryPassportText;
      TextView idExpiryPassportText = ViewBindings.findChildViewById(rootView, id);
      if (idExpiryPassportText == null) {
        break missingId;
      }

      id = R.ViewIds.idExpiryText;
      TextView idExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (idExpiryText == null) {
        break missingId;
      }

      id = R.ViewIds.idTypeLabel;
      TextView idTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTypeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.idTypePassportLabel;
      TextView idTypePassportLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTypePassportLabel == null) {
        break missingId;
      }

      id = R.ViewIds.idTypePassportText;
      TextView idTypePassportText = ViewBindings.findChildViewById(rootView, id);
      if (idTypePassportText == null) {
        break missingId;
      }

      id = R.ViewIds.idTypeText;
      TextView idTypeText = ViewBindings.findChildViewById(rootView, id);
      if (idTypeText == null) {
        break missingId;
      }

      id = R.ViewIds.passportCard;
      CardView passportCard = ViewBindings.findChildViewById(rootView, id);
      if (passportCard == null) {
        break missingId;
      }

      // This id names a child layout, not the view passed in. The result is stored as rootView_ to
      // keep it apart from the rootView parameter and field.
      id = R.ViewIds.rootView;
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.ViewIds.rootViewPassport;
      ConstraintLayout rootViewPassport = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPassport == null) {
        break missingId;
      }

      id = R.ViewIds.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast to ConstraintLayout throws
      // ClassCastException if the root has another type.
      return new ViewMyIdCardBinding((ConstraintLayout) rootView, cardStateLabel,
          cardStatePassportLabel, expiryDateLabel, expiryDatePassportLabel, idCard,
          idExpiryPassportText, idExpiryText, idTypeLabel, idTypePassportLabel, idTypePassportText,
          idTypeText, passportCard, rootView_, rootViewPassport, space3);
    }
    // getResourceName turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
