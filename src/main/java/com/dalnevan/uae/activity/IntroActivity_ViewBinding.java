/*
 * Copies views from an inflated layout into IntroActivity's fields when constructed and nulls them
 * again in unbind(), with target showing whether the binding is still live.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class IntroActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind(); null means the binding was already released.
     */
    private IntroActivity target;

    @UiThread
    public IntroActivity_ViewBinding(IntroActivity introActivity, View view) {
        this.target = introActivity;
        // Plain findViewById leaves the field null when the layout has no such id, so the activity
        // must cope with these fields being null.
        introActivity.loadingLabel = view.findViewById(R.id.label_loading);
        introActivity.loadingProgress = view.findViewById(R.id.progress_loading);
        // The optional lookup also returns null when the id is absent; the string names the field
        // in the error raised if the view found is not a TextView.
        introActivity.versionLabel = Utils.findOptionalViewAsType(view, R.id.label_version, "field 'versionLabel'", TextView.class);
        introActivity.mainContainer = view.findViewById(R.id.container_main);
        introActivity.background = view.findViewById(R.id.layout_background);
        introActivity.animatingSIMPackImage = Utils.findOptionalViewAsType(view, R.id.img_animating_sim_pack, "field 'animatingSIMPackImage'", ImageView.class);
        introActivity.logoImage = Utils.findOptionalViewAsType(view, R.id.img_logo, "field 'logoImage'", ImageView.class);
        introActivity.topLayout = view.findViewById(R.id.layoutTop);
        introActivity.bottomLayout = view.findViewById(R.id.layoutBottom);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroActivity introActivity = this.target;
        if (introActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a second unbind() fails at the check above
        // instead of running again.
        this.target = null;
        introActivity.loadingLabel = null;
        introActivity.loadingProgress = null;
        introActivity.versionLabel = null;
        introActivity.mainContainer = null;
        introActivity.background = null;
        introActivity.animatingSIMPackImage = null;
        introActivity.logoImage = null;
        introActivity.topLayout = null;
        introActivity.bottomLayout = null;
    }
}
