/*
 * Wires a HelpCenterDetailsActivity to its inflated layout. The constructor looks up each required
 * view in source by id and stores it in the activity's fields. It also attaches debounced click
 * listeners that forward taps on the vote-up, vote-down and chat buttons to the activity's
 * handlers. The three clicked views are kept in this object's own fields so unbind can detach
 * their listeners after the activity's fields are nulled. unbind works once per binding; a second
 * call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpCenterDetailsActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private HelpCenterDetailsActivity target;

  private View voteUpView;

  private View voteDownView;

  private View chatView;

  @UiThread
  public HelpCenterDetailsActivity_ViewBinding(final HelpCenterDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.footerContainerView = Utils.findRequiredView(source, R.id.layout_footer, "field 'footerContainerView'");
    target.foundAnswerContainerView = Utils.findRequiredView(source, R.id.layout_found_your_answer, "field 'foundAnswerContainerView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The description names both the field and the method, so if btn_vote_up is missing the
    // lookup's error reports both uses. The same View reference is then cast to Button for the
    // field and kept in voteUpView for unbinding.
    View view = Utils.findRequiredView(source, R.id.btn_vote_up, "field 'voteUpButton' and method 'onVoteUpClick'");
    target.voteUpButton = Utils.castView(view, R.id.btn_vote_up, "field 'voteUpButton'", Button.class);
    voteUpView = view;
    // The listener captures the final target, so each tap is forwarded to the activity's handler
    // through doClick rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoteUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vote_down, "field 'voteDownButton' and method 'onVoteDownClick'");
    target.voteDownButton = Utils.castView(view, R.id.btn_vote_down, "field 'voteDownButton'", Button.class);
    voteDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoteDownClick();
      }
    });
    target.customVideoContainer = Utils.findRequiredViewAsType(source, R.id.layout_video_container, "field 'customVideoContainer'", FrameLayout.class);
    target.thanksContainer = Utils.findRequiredView(source, R.id.layout_thanks, "field 'thanksContainer'");
    target.talkToUsLayout = Utils.findRequiredView(source, R.id.layout_talk_to_us, "field 'talkToUsLayout'");
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    // btn_chat is needed only for its click handler, so it is not stored on the activity; chatView
    // keeps the reference so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onSendFeedbackClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendFeedbackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields so that any later unbind call reaches the exception above.
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.footerContainerView = null;
    target.foundAnswerContainerView = null;
    target.progressBar = null;
    target.voteUpButton = null;
    target.voteDownButton = null;
    target.customVideoContainer = null;
    target.thanksContainer = null;
    target.talkToUsLayout = null;
    target.titleLabel = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping
    // the activity reachable after unbind.
    voteUpView.setOnClickListener(null);
    voteUpView = null;
    voteDownView.setOnClickListener(null);
    voteDownView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
