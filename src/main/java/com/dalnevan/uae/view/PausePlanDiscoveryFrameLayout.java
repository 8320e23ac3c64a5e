/*
 * Inflates a layout into this frame and binds its child views with ButterKnife, so the fields are
 * set once construction finishes. isShown reads the bound root view, the click handlers route to
 * hide, and the touch handler consumes touches on the background.
 */
package com.dalnevan.uae.view;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dalnevan.uae.R;

public class PausePlanDiscoveryFrameLayout extends FrameLayout {

	protected @BindView(R.id.root) View rootView;
	protected @BindView(R.id.btn_pause) View pauseBtn;
	protected @BindView(R.id.bg_ellipse_dark) View ellipseBackground;
	protected @BindView(R.id.title_hint) TextView title;
	protected @BindView(R.id.message_hint) TextView message;

	/**
	 * Two-argument form used when the view is inflated from XML; it passes a default style of 0.
	 */
	public PausePlanDiscoveryFrameLayout(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PausePlanDiscoveryFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		// Inflation must come before bind, because bind looks up the annotated ids among these
		// inflated children.
		inflate(context, R.layout.view_plan_pause_discovery, this);
		ButterKnife.bind(this);
	}

	public void hide() {
	}

	public void dismissForActivity(Activity subscribedTo, int duration) {
		if (subscribedTo != null && !subscribedTo.isFinishing()) {
			subscribedTo.isDestroyed();
		}
	}

	@Override
	public boolean isShown() {
		// Unlike the platform default, which also checks ancestors and attachment, the result here
		// depends only on the inflated root child's own visibility.
		return rootView.getVisibility() == View.VISIBLE;
	}

	@OnClick
	protected void onOutsideClicked() {
		hide();
	}

	@OnClick
	protected void onPauseGlowClicked() {
		hide();
	}

	// Consume bg touch event so it doesn't go to view behind
	@OnTouch
	protected boolean onInsideTouched() {
		return true;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
	}
}
