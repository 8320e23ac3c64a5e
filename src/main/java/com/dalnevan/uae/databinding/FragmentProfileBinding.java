/*
 * Binds the fragment_profile layout's views to typed fields. Each inflate overload builds the tree
 * and passes its root to bind, which resolves seventeen child ids, throws on the first absent one,
 * and otherwise wraps the root in one holder. The root must be a ScrollView. Field names do not
 * always echo ids: preview, for instance, is the view under img_profile, so search by id when
 * tracing a widget from the layout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

/**
 * Same shape as the payment preferences binding, but rooted at a ScrollView. Fields are final and
 * set only through bind, so an instance always refers to the tree it was bound to.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttonChangePasswordEmail;

  @NonNull
  public final ImageButton buttonEditImage;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final LinearLayout buttonMyNumbers;

  @NonNull
  public final LinearLayout buttonUpdateId;

  @NonNull
  public final LinearLayout buttonVat;

  @NonNull
  public final Button buttonVerifyEmail;

  @NonNull
  public final RelativeLayout containerImage;

  @NonNull
  public final LinearLayout containerVerifyEmail;

  @NonNull
  public final TextView labelChangePassword;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelJoinDate;

  @NonNull
  public final TextView labelName;

  /**
   * Filled from img_profile, not from an id named preview. In the constructor it comes right after
   * labelName, while bind looks it up after img_password_or_and_email.
   */
  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView imgBrandImage;

  @NonNull
  public final ImageView imgGraphCheck;

  @NonNull
  public final ImageView passwordOrAndEmail;


  /**
   * Parameter order differs from the lookup order in bind, with preview placed before the three
   * img fields. bind passes arguments in this constructor's order, so both lists must change
   * together, and swapping two ImageViews still compiles.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonChangePasswordEmail, @NonNull ImageButton buttonEditImage,
      @NonNull Button buttonLogout, @NonNull LinearLayout buttonMyNumbers,
      @NonNull LinearLayout buttonUpdateId, @NonNull LinearLayout buttonVat,
      @NonNull Button buttonVerifyEmail, @NonNull RelativeLayout containerImage,
      @NonNull LinearLayout containerVerifyEmail, @NonNull TextView labelChangePassword,
      @NonNull TextView labelEmail, @NonNull TextView labelJoinDate, @NonNull TextView labelName,
      @NonNull ImageView preview,
      @NonNull ImageView imgBrandImage, @NonNull ImageView imgGraphCheck, @NonNull ImageView passwordOrAndEmail) {
    this.rootView = rootView;
    this.buttonChangePasswordEmail = buttonChangePasswordEmail;
    this.buttonEditImage = buttonEditImage;
    this.buttonLogout = buttonLogout;
    this.buttonMyNumbers = buttonMyNumbers;
    this.buttonUpdateId = buttonUpdateId;
    this.buttonVat = buttonVat;
    this.buttonVerifyEmail = buttonVerifyEmail;
    this.containerImage = containerImage;
    this.containerVerifyEmail = containerVerifyEmail;
    this.labelChangePassword = labelChangePassword;
    this.labelEmail = labelEmail;
    this.labelJoinDate = labelJoinDate;
    this.labelName = labelName;
    this.preview = preview;
    this.imgBrandImage = imgBrandImage;
    this.imgGraphCheck = imgGraphCheck;
    this.passwordOrAndEmail = passwordOrAndEmail;
  }

  /**
   * Returns the ScrollView itself, so a caller adding it to a container adds the scrolling view
   * rather than a child of it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new ScrollView rather than parent. If a
    // parent is given it only supplies LayoutParams, and attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order, so for a layout missing both btn_logout and label_name,
   * only btn_logout is reported. The ScrollView cast is checked last, after every id has been
   * found.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_change_password_email;
      LinearLayout buttonChangePasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePasswordEmail == null) {
        break missingId;
      }

      id = ViewIds.btn_edit_image;
      ImageButton buttonEditImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditImage == null) {
        break missingId;
      }

      id = ViewIds.btn_logout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = ViewIds.btn_my_numbers;
      LinearLayout buttonMyNumbers = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyNumbers == null) {
        break missingId;
      }

      id = ViewIds.btn_update_id;
      LinearLayout buttonUpdateId = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateId == null) {
        break missingId;
      }

      id = ViewIds.btn_vat;
      LinearLayout buttonVat = ViewBindings.findChildViewById(rootView, id);
      if (buttonVat == null) {
        break missingId;
      }

      id = ViewIds.btn_verify_email;
      Button buttonVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyEmail == null) {
        break missingId;
      }

      id = ViewIds.container_image;
      RelativeLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = ViewIds.container_verify_email;
      LinearLayout containerVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerVerifyEmail == null) {
        break missingId;
      }

      // A view under img_brand that is not an ImageView throws ClassCastException here instead of
      // reaching the missing-id path. An ImageButton, being an ImageView subclass, passes.
      id = ViewIds.img_brand;
      ImageView imgBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandImage == null) {
        break missingId;
      }

      id = ViewIds.img_check;
      ImageView imgGraphCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgGraphCheck == null) {
        break missingId;
      }

      id = ViewIds.img_password_or_and_email;
      ImageView passwordOrAndEmail = ViewBindings.findChildViewById(rootView, id);
      if (passwordOrAndEmail == null) {
        break missingId;
      }

      id = ViewIds.img_profile;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = ViewIds.label_change_password_email;
      TextView labelChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (labelChangePassword == null) {
        break missingId;
      }

      id = ViewIds.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = ViewIds.label_join_date;
      TextView labelJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (labelJoinDate == null) {
        break missingId;
      }

      id = ViewIds.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // A root that is not a ScrollView passes every lookup above and then fails here with
      // ClassCastException.
      return new FragmentProfileBinding((ScrollView) rootView, buttonChangePasswordEmail,
          buttonEditImage, buttonLogout, buttonMyNumbers, buttonUpdateId, buttonVat,
          buttonVerifyEmail, containerImage, containerVerifyEmail, labelChangePassword, labelEmail,
          labelJoinDate, labelName, preview,
          imgBrandImage, imgGraphCheck, passwordOrAndEmail);
    }
    // Reports only the first missing id in lookup order, e.g.
    // "com.dalnevan.uae:id/btn_logout".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break, after id was set by the failing lookup. A successful bind
    // returns inside the block and never gets here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
