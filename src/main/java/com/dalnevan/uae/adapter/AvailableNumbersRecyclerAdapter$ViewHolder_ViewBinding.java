/*
 * Connects the three view fields of an AvailableNumbersRecyclerAdapter.ViewHolder to the children
 * of its row view, and clears them again. The constructor looks up each view by id in the source
 * view and stores it on the target. unbind nulls the same fields and works once per binding: a
 * second call finds target already null and throws.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

/**
 * Unbinder implementer for {@link AvailableNumbersRecyclerAdapter.ViewHolder}
 */
public class AvailableNumbersRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AvailableNumbersRecyclerAdapter.ViewHolder target;

    @UiThread
    public AvailableNumbersRecyclerAdapter$ViewHolder_ViewBinding(AvailableNumbersRecyclerAdapter.ViewHolder target,
                                                                  View source) {
        this.target = target;
        // findRequiredViewAsType fails with a message naming the field when the id is absent or
        // the view has another type, so the row layout must contain all three ids.
        target.numberVanityLabel = Utils.findRequiredViewAsType(source, R.id.numberVanityLabel,
                "field 'numberVanityLabel'", TextView.class);
        target.vanityIndicatorView = Utils.findRequiredView(source, R.id.vanityIndicatorView,
                "field 'vanityIndicatorView'");
        target.numberLabel =
                Utils.findRequiredViewAsType(source, R.id.label_number, "field 'numberLabel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        AvailableNumbersRecyclerAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes any later unbind hit the check above instead of
        // touching the holder again.
        this.target = null;

        target.numberVanityLabel = null;
        target.vanityIndicatorView = null;
        target.numberLabel = null;
    }
}
