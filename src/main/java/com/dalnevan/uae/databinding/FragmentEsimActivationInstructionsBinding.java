/*
 * Binds fragment_esim_activation_instructions: a RelativeLayout root holding an OK button, a QR
 * code image, a hint label and a nested widget view. bind looks up the first three as typed views,
 * then finds the widget's view and wraps it with ViewSimActivationSharingWidgetBinding.bind before
 * building this binding. The widget field therefore holds a nested binding rather than a raw View.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentEsimActivationInstructionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView labelHint;

  /**
   * Holds the nested binding built from the widget's view, not the view itself.
   */
  @NonNull
  public final ViewSimActivationSharingWidgetBinding layoutSharingWidget;

  private FragmentEsimActivationInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView imgQrCode, @NonNull TextView labelHint,
      @NonNull ViewSimActivationSharingWidgetBinding layoutSharingWidget) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgQrCode = imgQrCode;
    this.labelHint = labelHint;
    this.layoutSharingWidget = layoutSharingWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsimActivationInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimActivationInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_esim_activation_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimActivationInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss in any of the four lookups jumps past this block with id naming that view.
    missingId: {
      id = R.ViewIds.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.ViewIds.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.ViewIds.label_hint;
      TextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      // Looked up as a plain View; this method checks only that it exists before handing it to the
      // nested bind.
      id = R.ViewIds.layout_sharing_widget;
      View layoutSharingWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharingWidget == null) {
        break missingId;
      }
      // Runs only after the widget view was found, so a missing widget is reported by this method
      // with its own id. Whatever the nested bind requires inside the widget is decided by that
      // class.
      ViewSimActivationSharingWidgetBinding binding_layoutSharingWidget = ViewSimActivationSharingWidgetBinding.bind(layoutSharingWidget);

      // The cast requires rootView to be this layout's RelativeLayout root.
      return new FragmentEsimActivationInstructionsBinding((RelativeLayout) rootView, btnOk,
          imgQrCode, labelHint, binding_layoutSharingWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
