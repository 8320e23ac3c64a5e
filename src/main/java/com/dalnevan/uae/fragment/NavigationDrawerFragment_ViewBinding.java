/*
 * Butter Knife binding for the fragment. The constructor finds the recycler and the version label
 * in the source view and assigns them to the target's fields, failing if either is missing or of
 * the wrong type. Unbind clears both fields.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
    private NavigationDrawerFragment target;

    @UiThread
    public NavigationDrawerFragment_ViewBinding(NavigationDrawerFragment target, View source) {
        this.target = target;

        target.navigationList = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'navigationList'", RecyclerView.class);
        target.versionLabel = Utils.findRequiredViewAsType(source, R.id.label_version, "field 'versionLabel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NavigationDrawerFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationList = null;
        target.versionLabel = null;
    }
}
