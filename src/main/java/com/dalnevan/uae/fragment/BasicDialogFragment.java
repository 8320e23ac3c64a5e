/*
 * Base for dialogs built from a layout resource. The dialog window is set up in onCreateDialog and
 * again on each onStart, and the content is inflated and bound with ButterKnife. Back handling
 * follows the lifecycle: onAttach adds the dialog to a VirginBaseActivity's handlers and onDestroy
 * removes it, while onResume makes it the active handler and onPause clears that. Subclasses
 * supply the layout and may override the full-screen, analytics, first-launch and back-press
 * hooks.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.util.AnalyticsTracker;

import invitation.AnalyticsScreen;
import invitation.BackPressHandler;

/**
 * Base of the layout-resource dialogs, the dialog counterpart of BasicFragment: inflates
 * getContentResource and binds its views, shows as a bottom sheet-like dialog (full screen when
 * isFullScreen), takes back presses while in front of a VirginBaseActivity host and reports its
 * analytics screen on every resume.
 */
public abstract class BasicDialogFragment extends DialogFragment implements BackPressHandler, AnalyticsScreen {

    private Unbinder butterKnifeUnBinder;
    /**
     * True only between onStart and onStop; isStarted exposes it.
     */
    private boolean started;
    /**
     * Set in onCreate and cleared by the first onCreateView, so onFirstLaunch runs once per
     * creation and never after a restore from saved state.
     */
    private boolean isJustCreated;

    protected abstract int getContentResource();

    protected int getTitleResId() {
        return -1;
    }

    protected boolean isFullScreen() {
        return false;
    }

    @Nullable
    protected String getAnalyticsScreenName() {
        return null;
    }

    protected void onFirstLaunch() {
    }

    /**
     * Gates only the switch of the active handler in onResume and onPause; onAttach and onDestroy
     * add and remove the handler regardless.
     */
    protected boolean shouldRegisterForBackPress() {
        return true;
    }

    protected boolean isStarted() {
        return started;
    }

    public boolean isHolderActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VirginTheme_Dialog);
        isJustCreated = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Requested here, before the dialog gets its content view, since Window.requestFeature
            // has to come before the content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getAttributes().windowAnimations = R.style.VirginTheme_DialogAnimation;
            // Bottom gravity across the full width makes the dialog sit like a bottom sheet,
            // unless onStart makes it full screen.
            window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentResource(), container, false);
        butterKnifeUnBinder = ButterKnife.bind(this, view);
        if (isJustCreated && savedInstanceState == null) {
            isJustCreated = false;
            onFirstLaunch();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Reapplied on every start: a 0.9 dim behind the dialog, full width and full height
            // only when isFullScreen is true, and a transparent background so the layout's own
            // drawing shows.
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.9f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            if (isFullScreen()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof VirginBaseActivity) {
            ((VirginBaseActivity) context).addBackPressHandler(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof VirginBaseActivity && shouldRegisterForBackPress()) {
            ((VirginBaseActivity) getActivity()).setBackPressHandler(this);
        }
        // Called on each resume, with the default null name unless a subclass overrides it.
        AnalyticsTracker.trackScreenView(getAnalyticsScreenName());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof VirginBaseActivity && shouldRegisterForBackPress()) {
            ((VirginBaseActivity) getActivity()).setBackPressHandler(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran; unbinding releases the view references that
        // ButterKnife set.
        if (butterKnifeUnBinder != null) {
            butterKnifeUnBinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        // getActivity still returns the host here, because onDestroy runs before onDetach.
        if (getActivity() instanceof VirginBaseActivity) {
            ((VirginBaseActivity) getActivity()).removeBackPressHandler(this);
        }
        super.onDestroy();
    }
}
