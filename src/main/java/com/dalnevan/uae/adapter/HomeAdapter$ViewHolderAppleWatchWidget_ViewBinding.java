/*
 * Fills the Apple Watch widget holder's view fields from an item view and routes taps on the
 * dismiss and how-to buttons to the holder's onDismissClicked and onHowToDoItClicked. The
 * constructor keeps the two clicked views in its own fields so unbind can detach their listeners
 * after it has nulled the holder's fields. A second unbind throws because target is already null.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

public class HomeAdapter$ViewHolderAppleWatchWidget_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderAppleWatchWidget target;
    private View dismissClickView;
    private View howToDoItClickView;

    @UiThread
    public HomeAdapter$ViewHolderAppleWatchWidget_ViewBinding(HomeAdapter.ViewHolderAppleWatchWidget target, View source) {
        this.target = target;

        target.rootView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_root, "field 'rootView'", LinearLayout.class);
        target.noWatchView = ButterKnifeUtils.findRequiredView(source, R.ViewId.view_no_watch, "field 'noWatchView'");
        // One lookup serves both the dismissButton field and the click handler, as its description
        // string says, and the same view object is kept in dismissClickView.
        View view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_dismiss, "field 'dismissButton' and method 'onDismissClicked'");
        target.dismissButton = view;
        this.dismissClickView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissClicked();
            }
        });
        // The how-to button has no field on the holder, so this binder's own field is the only
        // reference unbind has to clear its listener.
        this.howToDoItClickView = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_how_to_do_it, "method 'onHowToDoItClicked'");
        this.howToDoItClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onHowToDoItClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderAppleWatchWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rootView = null;
        target.noWatchView = null;
        target.dismissButton = null;
        this.dismissClickView.setOnClickListener(null);
        this.dismissClickView = null;
        this.howToDoItClickView.setOnClickListener(null);
        this.howToDoItClickView = null;
    }
}
