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

import d0.b_2;
import d0.d_2;

/**
 * Binds the details screen's views and three click handlers from source. unbind() undoes this
 * once; a second call throws.
 */
public class HelpCenterDetailsActivity_ViewBinding implements Unbinder {

  private HelpCenterDetailsActivity target;

  private View voteUpView;

  private View voteDownView;

  private View chatView;

  @UiThread
  public HelpCenterDetailsActivity_ViewBinding(final HelpCenterDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = d_2.f(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.webView = d_2.f(source, R.id.webview, "field 'webView'", WebView.class);
    target.footerContainerView = d_2.e(source, R.id.layout_footer, "field 'footerContainerView'");
    target.foundAnswerContainerView = d_2.e(source, R.id.layout_found_your_answer, "field 'foundAnswerContainerView'");
    target.progressBar = d_2.f(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The vote-up view is kept here as well as on the target, so unbind() can still detach its
    // listener after the target's fields are nulled.
    View view = d_2.e(source, R.id.btn_vote_up, "field 'voteUpButton' and method 'onVoteUpClick'");
    target.voteUpButton = d_2.c(view, R.id.btn_vote_up, "field 'voteUpButton'", Button.class);
    voteUpView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onVoteUpClick();
      }
    });
    view = d_2.e(source, R.id.btn_vote_down, "field 'voteDownButton' and method 'onVoteDownClick'");
    target.voteDownButton = d_2.c(view, R.id.btn_vote_down, "field 'voteDownButton'", Button.class);
    voteDownView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onVoteDownClick();
      }
    });
    target.customVideoContainer = d_2.f(source, R.id.layout_video_container, "field 'customVideoContainer'", FrameLayout.class);
    target.thanksContainer = d_2.e(source, R.id.layout_thanks, "field 'thanksContainer'");
    target.talkToUsLayout = d_2.e(source, R.id.layout_talk_to_us, "field 'talkToUsLayout'");
    target.titleLabel = d_2.f(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    // The chat button has no field on the target, so chatView is the only reference unbind() has
    // to remove its listener.
    view = d_2.e(source, R.id.btn_chat, "method 'onSendFeedbackClick'");
    chatView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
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

    // Clearing target before anything else is what makes a repeated unbind() throw rather than run
    // twice.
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

    // Each anonymous listener captures target, so the listeners are detached along with the stored
    // view references.
    voteUpView.setOnClickListener(null);
    voteUpView = null;
    voteDownView.setOnClickListener(null);
    voteDownView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
