/*
 * Wires the two labels of CommitmentProductTabView to views found under the given source view, and
 * clears them on unbind. Each lookup requires a TextView, so a missing view or a wrong type fails
 * while binding. A binding may be unbound only once.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class CommitmentProductTabView_ViewBinding implements Unbinder {
    private CommitmentProductTabView view;

    @UiThread
    public CommitmentProductTabView_ViewBinding( CommitmentProductTabView target, View source ) {
        this.view = target;

        // The quoted field name appears in the error thrown if the id is absent or its view is not
        // a TextView.
        target.durationLabel = Utils.findRequiredViewAsType( source,
                                                                  R.id.label_title,
                                                                  "field 'durationLabel'",
                                                                  TextView.class );
        target.discountLabel = Utils.findRequiredViewAsType( source,
                                                                  R.id.label_discount,
                                                                  "field 'discountLabel'",
                                                                  TextView.class );
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitmentProductTabView target = view;
        // view being null means unbind already ran, so a repeated call throws instead of silently
        // succeeding.
        if ( target == null ) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        view = null;

        // Once the labels are nulled, setCommitment on the target would fail until it is bound
        // again.
        target.durationLabel = null;
        target.discountLabel = null;
    }
}
