/*
 * Binds the paused-plan widget: the UserPacksPausedHomeView, a pause note label that is also
 * clickable, and a resume button. Taps on the note call onPauseAlertClick and taps on the resume
 * button call onResumePlanClick; both clicked views are kept in binder fields so unbind can remove
 * their listeners after nulling the holder's two view fields.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksPausedHomeView;

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

public class HomeAdapter$ViewHolderPacksPausedWidget_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderPacksPausedWidget target;
    private View pauseAlertClickView;
    private View resumePlanClickView;

    @UiThread
    public HomeAdapter$ViewHolderPacksPausedWidget_ViewBinding(HomeAdapter.ViewHolderPacksPausedWidget target, View source) {
        this.target = target;
        target.packsView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_packs, "field 'packsView'", UserPacksPausedHomeView.class);
        // The note label serves as both a TextView field and a click target, so one lookup feeds
        // castView and pauseAlertClickView.
        View view = ButterKnifeUtils.findRequiredView(source, R.ViewId.label_pause_alert_card_body, "field 'pausedNoteLabel' and method 'onPauseAlertClick'");
        target.pausedNoteLabel = ButterKnifeUtils.castView(view, R.ViewId.label_pause_alert_card_body, "field 'pausedNoteLabel'", TextView.class);
        this.pauseAlertClickView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onPauseAlertClick();
            }
        });
        // The resume button has no holder field, only this binder's reference, which unbind needs
        // to detach the listener.
        this.resumePlanClickView = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_resume_plan, "method 'onResumePlanClick'");
        this.resumePlanClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onResumePlanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderPacksPausedWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this line a second unbind finds target null and throws.
        this.target = null;
        target.packsView = null;
        target.pausedNoteLabel = null;
        this.pauseAlertClickView.setOnClickListener(null);
        this.pauseAlertClickView = null;
        this.resumePlanClickView.setOnClickListener(null);
        this.resumePlanClickView = null;
    }
}
