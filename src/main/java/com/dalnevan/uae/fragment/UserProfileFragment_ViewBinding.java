/*
 * Looks up each view of the profile layout by id, stores it in the fragment's fields, and connects
 * the clickable ones to the fragment's click handlers. The constructor needs the inflated layout
 * as source. unbind releases everything it set, so the fragment must not use these fields
 * afterwards. The edit-image, logout and my-numbers views have no fragment field and are held here
 * only so their listeners can be removed.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the fragment and each clickable view so unbind can undo the wiring; target becomes null
 * once unbound.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  private View verifyEmailButtonView;

  private View changePasswordEmailButtonView;

  private View updateIDButtonView;

  private View vatButtonView;

  private View editImageButtonView;

  private View logoutButtonView;

  private View myNumbersButtonView;

  @UiThread
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    // findRequiredView throws with a message naming the field when the id is missing from the
    // layout, so every id used here must exist in the source view.
    target.brandImage = Utils.findRequiredView(source, R.id.img_brand, "field 'brandImage'");
    target.userImageContainer = Utils.findRequiredView(source, R.id.container_image, "field 'userImageContainer'");
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'profileImage'", ImageView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'checkImage'", ImageView.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'nameLabel'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.label_email, "field 'emailLabel'", TextView.class);
    target.joiningDate = Utils.findRequiredViewAsType(source, R.id.label_join_date, "field 'joiningDate'", TextView.class);
    target.changePasswordLabel = Utils.findRequiredViewAsType(source, R.id.label_change_password_email, "field 'changePasswordLabel'", TextView.class);
    View view;
    // A single lookup serves both the field and the click method; the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_verify_email, "field 'emailVerifyButton' and method 'onVerifyClick'");
    target.emailVerifyButton = Utils.castView(view, R.id.btn_verify_email, "field 'emailVerifyButton'", Button.class);
    verifyEmailButtonView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a fast double tap
    // starts the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password_email, "field 'changePasswordEmailButton' and method 'onChangePasswordClick'");
    target.changePasswordEmailButton = Utils.castView(view, R.id.btn_change_password_email, "field 'changePasswordEmailButton'", LinearLayout.class);
    changePasswordEmailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_id, "field 'updateIDButton' and method 'onUpdateIDClick'");
    target.updateIDButton = Utils.castView(view, R.id.btn_update_id, "field 'updateIDButton'", LinearLayout.class);
    updateIDButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateIDClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vat, "field 'vatButton' and method 'onVatClick'");
    target.vatButton = Utils.castView(view, R.id.btn_vat, "field 'vatButton'", LinearLayout.class);
    vatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVatClick();
      }
    });
    target.verifyEmailContainer = Utils.findRequiredViewAsType(source, R.id.container_verify_email, "field 'verifyEmailContainer'", LinearLayout.class);
    target.emailOrAndEmail = Utils.findRequiredViewAsType(source, R.id.img_password_or_and_email, "field 'emailOrAndEmail'", ImageView.class);
    // The edit-image, logout and my-numbers views get listeners but no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_edit_image, "method 'onChangeProfileImageClick'");
    editImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeProfileImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogoutClick'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_numbers, "method 'onMyNumbersClick'");
    myNumbersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyNumbersClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandImage = null;
    target.userImageContainer = null;
    target.profileImage = null;
    target.checkImage = null;
    target.nameLabel = null;
    target.emailLabel = null;
    target.joiningDate = null;
    target.changePasswordLabel = null;
    target.emailVerifyButton = null;
    target.changePasswordEmailButton = null;
    target.updateIDButton = null;
    target.vatButton = null;
    target.verifyEmailContainer = null;
    target.emailOrAndEmail = null;

    // Removing the listeners means the views no longer hold references to this binding and,
    // through it, the fragment.
    verifyEmailButtonView.setOnClickListener(null);
    verifyEmailButtonView = null;
    changePasswordEmailButtonView.setOnClickListener(null);
    changePasswordEmailButtonView = null;
    updateIDButtonView.setOnClickListener(null);
    updateIDButtonView = null;
    vatButtonView.setOnClickListener(null);
    vatButtonView = null;
    editImageButtonView.setOnClickListener(null);
    editImageButtonView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    myNumbersButtonView.setOnClickListener(null);
    myNumbersButtonView = null;
  }
}
