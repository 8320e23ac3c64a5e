/*
 * Binds the activity_help_center_details layout into typed references for its sixteen views:
 * buttons, labels, container layouts, a footer card, a progress bar, a toolbar and a web view.
 * Callers inflate through either inflate overload or hand an already inflated root to bind, and
 * both paths end in bind. bind looks up each child by resource id in a fixed order. The binding is
 * built only when all sixteen lookups succeed, so every public field is non-null for the life of
 * the object, and the first missing view aborts binding with a NullPointerException naming its
 * resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityHelpCenterDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final Button voteDownButton;

  @NonNull
  public final Button voteUpButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelHeader2;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RelativeLayout labelsContainer;

  @NonNull
  public final CardView layoutFooter;

  @NonNull
  public final LinearLayout layoutFoundYourAnswer;

  @NonNull
  public final RelativeLayout layoutTalkToUs;

  @NonNull
  public final RelativeLayout layoutThanks;

  @NonNull
  public final FrameLayout layoutVideoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final WebView webview;

  /**
   * Private, so the only way to get an instance is through bind, which passes a checked non-null
   * view for every parameter.
   */
  private ActivityHelpCenterDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chatButton, @NonNull Button voteDownButton, @NonNull Button voteUpButton,
      @NonNull LinearLayout buttonContainer, @NonNull TextView labelHeader,
      @NonNull TextView labelHeader2, @NonNull TextView labelTitle,
      @NonNull RelativeLayout labelsContainer, @NonNull CardView layoutFooter,
      @NonNull LinearLayout layoutFoundYourAnswer, @NonNull RelativeLayout layoutTalkToUs,
      @NonNull RelativeLayout layoutThanks, @NonNull FrameLayout layoutVideoContainer,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbarActionbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.voteDownButton = voteDownButton;
    this.voteUpButton = voteUpButton;
    this.buttonContainer = buttonContainer;
    this.labelHeader = labelHeader;
    this.labelHeader2 = labelHeader2;
    this.labelTitle = labelTitle;
    this.labelsContainer = labelsContainer;
    this.layoutFooter = layoutFooter;
    this.layoutFoundYourAnswer = layoutFoundYourAnswer;
    this.layoutTalkToUs = layoutTalkToUs;
    this.layoutThanks = layoutThanks;
    this.layoutVideoContainer = layoutVideoContainer;
    this.progressBar = progressBar;
    this.toolbarActionbar = toolbarActionbar;
    this.webview = webview;
  }

  /**
   * Returns the same root that bind received, already cast to RelativeLayout; every bound field
   * was found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHelpCenterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens separately, which is
    // why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_center_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. Each lookup writes its id into id before
   * searching, so when a lookup returns null, id still holds the id that failed.
   */
  @NonNull
  public static ActivityHelpCenterDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. If btn_chat is found but
      // btn_vote_down is not, id is left at btn_vote_down, control breaks out of the block, the
      // error names that view, and later views are never searched.
      id = R.ViewIds.btn_chat;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_vote_down;
      Button voteDownButton = ViewBindings.findChildViewById(rootView, id);
      if (voteDownButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_vote_up;
      Button voteUpButton = ViewBindings.findChildViewById(rootView, id);
      if (voteUpButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_btn;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.label_header;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.ViewIds.label_header_2;
      TextView labelHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.labelsContainer;
      RelativeLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.layout_footer;
      CardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.ViewIds.layout_found_your_answer;
      LinearLayout layoutFoundYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoundYourAnswer == null) {
        break missingId;
      }

      id = R.ViewIds.layout_talk_to_us;
      RelativeLayout layoutTalkToUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalkToUs == null) {
        break missingId;
      }

      id = R.ViewIds.layout_thanks;
      RelativeLayout layoutThanks = ViewBindings.findChildViewById(rootView, id);
      if (layoutThanks == null) {
        break missingId;
      }

      id = R.ViewIds.layout_video_container;
      FrameLayout layoutVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views. The root is cast to
      // RelativeLayout here, so a root of another type throws ClassCastException even though every
      // child was found.
      return new ActivityHelpCenterDetailsBinding((RelativeLayout) rootView, chatButton,
          voteDownButton, voteUpButton, buttonContainer, labelHeader, labelHeader2, labelTitle,
          labelsContainer, layoutFooter, layoutFoundYourAnswer, layoutTalkToUs, layoutThanks,
          layoutVideoContainer, progressBar, toolbarActionbar, webview);
    }
    // Runs only after a break. getResourceName turns the failed id into its full resource name for
    // the message, and if the id is unknown to the root's resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
