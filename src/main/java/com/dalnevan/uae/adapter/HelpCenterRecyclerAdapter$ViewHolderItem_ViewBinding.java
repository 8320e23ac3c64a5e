/*
 * Finds the title TextView in a help-center item row and stores it on the holder, then drops that
 * reference on unbind; a second unbind sees the target already null and throws
 * IllegalStateException.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class HelpCenterRecyclerAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    private HelpCenterRecyclerAdapter.ViewHolderItem target;

    @UiThread
    public HelpCenterRecyclerAdapter$ViewHolderItem_ViewBinding(HelpCenterRecyclerAdapter.ViewHolderItem target, View source) {
        this.target = target;

        // Fails at once if the layout lacks label_title or that view is not a TextView; the quoted
        // field name only labels that error.
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        HelpCenterRecyclerAdapter.ViewHolderItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLabel = null;
    }
}
