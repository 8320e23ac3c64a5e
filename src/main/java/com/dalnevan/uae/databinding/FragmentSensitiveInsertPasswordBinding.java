/*
 * Binds the password-entry screen's layout to typed fields, so callers reach its confirm and
 * fingerprint buttons, password field, icon, container and two text views without repeated id
 * lookups. Both inflate overloads end in bind. bind resolves each of the seven views under the
 * root, and the private constructor runs only once all of them are found. A missing view stops
 * binding with a NullPointerException naming that view's resource, and the root must be a
 * ConstraintLayout for the final cast.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPasswordEditText;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class FragmentSensitiveInsertPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnFingerprint;

  @NonNull
  public final VirginPasswordEditText etPassword;

  @NonNull
  public final ImageView icon;

  /**
   * Bound from the view whose id is linearLayout3, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvHeaderText;

  /**
   * Private, so bind is the only way in, and bind passes only views that each passed a null check.
   */
  private FragmentSensitiveInsertPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageButton btnFingerprint,
      @NonNull VirginPasswordEditText etPassword, @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvHeaderText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFingerprint = btnFingerprint;
    this.etPassword = etPassword;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHeaderText = tvHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitiveInsertPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSensitiveInsertPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching the view, so the
    // view is added at most once below.
    View root = inflater.inflate(R.layout.fragment_sensitive_insert_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitiveInsertPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Each step overwrites id before it searches, so after a break id still holds the view that
      // was not found. For example, a missing fingerprint button leaves id at btn_fingerprint.
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.btn_fingerprint;
      ImageButton btnFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerprint == null) {
        break missingId;
      }

      id = R.ViewIds.et_password;
      VirginPasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout3;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentSensitiveInsertPasswordBinding((ConstraintLayout) rootView, btnConfirm,
          btnFingerprint, etPassword, icon, linearLayout, tvForgetPassword, tvHeaderText);
    }
    // Reached only through a break; the failed id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
