/*
 * Binds fragment_esim_activation_confirmation, whose root is a ScrollView, to nine typed child
 * views: three buttons, a LinearLayout and a FrameLayout container, a QR code image and three text
 * labels. inflate creates the view tree and passes it to bind. bind finds each child by id in a
 * fixed order. It stops at the first absent view and reports it by resource name; otherwise it
 * builds a binding whose fields never change.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentEsimActivationConfirmationBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns the concrete root type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnInstallEsimElsewhere;

  @NonNull
  public final Button btnInstallEsimHere;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final Button doneButton;

  /**
   * Required like every other field: bind checks only that a view with this id exists.
   */
  @NonNull
  public final FrameLayout esimInstallLaterContainer;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView labelHint;

  @NonNull
  public final TextView labelHintLater;

  /**
   * Private; bind is the only caller and passes each found view in parameter order.
   */
  private FragmentEsimActivationConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull Button btnInstallEsimElsewhere, @NonNull Button btnInstallEsimHere,
      @NonNull LinearLayout containerMain, @NonNull Button doneButton,
      @NonNull FrameLayout esimInstallLaterContainer, @NonNull ImageView imgQrCode,
      @NonNull TextView infoLabel, @NonNull TextView labelHint, @NonNull TextView labelHintLater) {
    this.rootView = rootView;
    this.btnInstallEsimElsewhere = btnInstallEsimElsewhere;
    this.btnInstallEsimHere = btnInstallEsimHere;
    this.containerMain = containerMain;
    this.doneButton = doneButton;
    this.esimInstallLaterContainer = esimInstallLaterContainer;
    this.imgQrCode = imgQrCode;
    this.infoLabel = infoLabel;
    this.labelHint = labelHint;
    this.labelHintLater = labelHintLater;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static FragmentEsimActivationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a non-null parent is required, since the root is added to it by
   * addView rather than by the inflater.
   */
  @NonNull
  public static FragmentEsimActivationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_esim_activation_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root. The final cast throws ClassCastException
   * otherwise, even when every child lookup succeeded.
   */
  @NonNull
  public static FragmentEsimActivationConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id left at the failing value. For example, a missing
    // doneButton stops the search before esimInstallLaterContainer is looked up.
    missingId: {
      id = R.ViewIds.btn_install_esim_elsewhere;
      Button btnInstallEsimElsewhere = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallEsimElsewhere == null) {
        break missingId;
      }

      id = R.ViewIds.btn_install_esim_here;
      Button btnInstallEsimHere = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallEsimHere == null) {
        break missingId;
      }

      id = R.ViewIds.containerMain;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.ViewIds.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.ViewIds.esimInstallLaterContainer;
      FrameLayout esimInstallLaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (esimInstallLaterContainer == null) {
        break missingId;
      }

      id = R.ViewIds.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.ViewIds.infoLabel;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_hint;
      TextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.ViewIds.label_hint_later;
      TextView labelHintLater = ViewBindings.findChildViewById(rootView, id);
      if (labelHintLater == null) {
        break missingId;
      }

      // This call passes three Buttons and three TextViews in a row, so swapping two of the same
      // type would compile and silently bind the wrong view.
      return new FragmentEsimActivationConfirmationBinding((ScrollView) rootView,
          btnInstallEsimElsewhere, btnInstallEsimHere, containerMain, doneButton,
          esimInstallLaterContainer, imgQrCode, infoLabel, labelHint, labelHintLater);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
