/*
 * Wraps the settings screen's layout in an object whose fields reach its fingerprint, SMS spam,
 * notification and DNCR rows, their icons, titles, subtitles and switches, the DNCR complaint view
 * and the toolbar. The inflate overloads load the layout, optionally add it to a parent and hand
 * the root to bind. bind resolves eighteen child ids in a fixed order and constructs the binding
 * only when every lookup succeeds, otherwise it throws naming the first id it could not find. The
 * root is held twice: as the private rootView behind getRoot and as the public containerRoot,
 * which bind sets to the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same instance as containerRoot; it stays private, and callers reach it through getRoot or
   * through containerRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerFingerprint;

  @NonNull
  public final LinearLayout containerNotification;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field can never be the cause
   * of a missing-view error.
   */
  @NonNull
  public final RelativeLayout containerRoot;

  @NonNull
  public final LinearLayout containerSmsSpam;

  @NonNull
  public final ImageView dncrIcon;

  @NonNull
  public final RelativeLayout dncrSettingContainer;

  @NonNull
  public final ImageView fingerPrintIcon;

  @NonNull
  public final TextView labelSettingsDncrSubtitle;

  @NonNull
  public final TextView labelSettingsDncrTitle;

  @NonNull
  public final TextView labelSettingsFingerprintSubtitle;

  @NonNull
  public final TextView labelSettingsFingerprintTitle;

  @NonNull
  public final TextView labelSettingsSmsSpamSubtitle;

  @NonNull
  public final TextView labelSettingsSmsSpamTitle;

  @NonNull
  public final ImageView smsSpamIcon;

  @NonNull
  public final TextView submitDNCRComplaintButton;

  /**
   * The three switches are typed as GreenSwitch, so the assignment in bind casts each found view
   * to that class and any other widget under one of these ids throws ClassCastException.
   */
  @NonNull
  public final GreenSwitch switchDncrSettings;

  @NonNull
  public final GreenSwitch switchFingerprintSettings;

  @NonNull
  public final GreenSwitch switchNotificationSmsSpam;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private so a binding is built only by bind after all lookups succeed; several parameters share
   * a type (six TextView labels, three GreenSwitch switches), so a swapped pair would still
   * compile and attach a field to the wrong view.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerFingerprint, @NonNull LinearLayout containerNotification,
      @NonNull RelativeLayout containerRoot, @NonNull LinearLayout containerSmsSpam,
      @NonNull ImageView dncrIcon, @NonNull RelativeLayout dncrSettingContainer,
      @NonNull ImageView fingerPrintIcon, @NonNull TextView labelSettingsDncrSubtitle,
      @NonNull TextView labelSettingsDncrTitle,
      @NonNull TextView labelSettingsFingerprintSubtitle,
      @NonNull TextView labelSettingsFingerprintTitle,
      @NonNull TextView labelSettingsSmsSpamSubtitle, @NonNull TextView labelSettingsSmsSpamTitle,
      @NonNull ImageView smsSpamIcon, @NonNull TextView submitDNCRComplaintButton,
      @NonNull GreenSwitch switchDncrSettings,
      @NonNull GreenSwitch switchFingerprintSettings,
      @NonNull GreenSwitch switchNotificationSmsSpam, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.containerFingerprint = containerFingerprint;
    this.containerNotification = containerNotification;
    this.containerRoot = containerRoot;
    this.containerSmsSpam = containerSmsSpam;
    this.dncrIcon = dncrIcon;
    this.dncrSettingContainer = dncrSettingContainer;
    this.fingerPrintIcon = fingerPrintIcon;
    this.labelSettingsDncrSubtitle = labelSettingsDncrSubtitle;
    this.labelSettingsDncrTitle = labelSettingsDncrTitle;
    this.labelSettingsFingerprintSubtitle = labelSettingsFingerprintSubtitle;
    this.labelSettingsFingerprintTitle = labelSettingsFingerprintTitle;
    this.labelSettingsSmsSpamSubtitle = labelSettingsSmsSpamSubtitle;
    this.labelSettingsSmsSpamTitle = labelSettingsSmsSpamTitle;
    this.smsSpamIcon = smsSpamIcon;
    this.submitDNCRComplaintButton = submitDNCRComplaintButton;
    this.switchDncrSettings = switchDncrSettings;
    this.switchFingerprintSettings = switchFingerprintSettings;
    this.switchNotificationSmsSpam = switchNotificationSmsSpam;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: null parent and false, so the caller is responsible for placing getRoot into
   * a hierarchy.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // addView does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and each one sets id before searching, so a break leaves id at
    // the first missing view in that order.
    missingId: {
      id = R.ViewIds.container_fingerprint;
      LinearLayout containerFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (containerFingerprint == null) {
        break missingId;
      }

      id = R.ViewIds.container_notification;
      LinearLayout containerNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerNotification == null) {
        break missingId;
      }

      // The cast runs here, between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the remaining ids are checked, and id is not changed.
      RelativeLayout containerRoot = (RelativeLayout) rootView;

      id = R.ViewIds.container_sms_spam;
      LinearLayout containerSmsSpam = ViewBindings.findChildViewById(rootView, id);
      if (containerSmsSpam == null) {
        break missingId;
      }

      id = R.ViewIds.dncr_icon;
      ImageView dncrIcon = ViewBindings.findChildViewById(rootView, id);
      if (dncrIcon == null) {
        break missingId;
      }

      id = R.ViewIds.dncrSettingContainer;
      RelativeLayout dncrSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (dncrSettingContainer == null) {
        break missingId;
      }

      id = R.ViewIds.finger_print_icon;
      ImageView fingerPrintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintIcon == null) {
        break missingId;
      }

      // The six label lookups go DNCR, fingerprint, then SMS spam, subtitle before title in each
      // pair; if, say, both fingerprint labels are absent, the subtitle id is the one reported.
      id = R.ViewIds.label_settings_dncr_subtitle;
      TextView labelSettingsDncrSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsDncrSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_settings_dncr_title;
      TextView labelSettingsDncrTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsDncrTitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_settings_fingerprint_subtitle;
      TextView labelSettingsFingerprintSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsFingerprintSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_settings_fingerprint_title;
      TextView labelSettingsFingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsFingerprintTitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_settings_sms_spam_subtitle;
      TextView labelSettingsSmsSpamSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsSmsSpamSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_settings_sms_spam_title;
      TextView labelSettingsSmsSpamTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsSmsSpamTitle == null) {
        break missingId;
      }

      id = R.ViewIds.sms_spam_icon;
      ImageView smsSpamIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsSpamIcon == null) {
        break missingId;
      }

      id = R.ViewIds.submitDNCRComplaintButton;
      TextView submitDNCRComplaintButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDNCRComplaintButton == null) {
        break missingId;
      }

      id = R.ViewIds.switch_dncr_settings;
      GreenSwitch switchDncrSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchDncrSettings == null) {
        break missingId;
      }

      id = R.ViewIds.switch_fingerprint_settings;
      GreenSwitch switchFingerprintSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprintSettings == null) {
        break missingId;
      }

      id = R.ViewIds.switch_notification_sms_spam;
      GreenSwitch switchNotificationSmsSpam = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationSmsSpam == null) {
        break missingId;
      }

      // Last check; reaching the return below means all eighteen lookups found a view of the
      // expected type.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and containerRoot holds the same view, so
      // the two root parameters always receive one instance.
      return new ActivitySettingsBinding((RelativeLayout) rootView, containerFingerprint,
          containerNotification, containerRoot, containerSmsSpam, dncrIcon, dncrSettingContainer,
          fingerPrintIcon, labelSettingsDncrSubtitle, labelSettingsDncrTitle,
          labelSettingsFingerprintSubtitle, labelSettingsFingerprintTitle,
          labelSettingsSmsSpamSubtitle, labelSettingsSmsSpamTitle, smsSpamIcon,
          submitDNCRComplaintButton, switchDncrSettings, switchFingerprintSettings,
          switchNotificationSmsSpam, toolbarActionbar);
    }
    // Reached only by a break; the numeric id becomes a package:id/entry name, so a missing
    // toolbar gives a message ending in id/toolbar_actionbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
