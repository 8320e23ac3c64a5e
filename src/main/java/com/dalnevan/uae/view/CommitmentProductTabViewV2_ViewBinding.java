/*
 * Wires the two labels of CommitmentProductTabViewV2 to views found under the given source view,
 * and clears them again on unbind. Each id is looked up and required to be a TextView, so a
 * missing view or a wrong type fails while binding rather than at first use. Each binding may be
 * unbound only once.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class CommitmentProductTabViewV2_ViewBinding implements Unbinder {
    private CommitmentProductTabViewV2 view;

    @UiThread
    public CommitmentProductTabViewV2_ViewBinding( CommitmentProductTabViewV2 target,
                                                   View source ) {
        this.view = target;

        // The quoted field name goes into the error thrown when the id is missing or its view is
        // not a TextView.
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
        CommitmentProductTabViewV2 target = view;
        // A second unbind finds view already null and throws, so each binding must be unbound
        // exactly once.
        if ( target == null ) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        view = null;

        // Once the labels are nulled, setCommitment or applyStyle on the target would fail until
        // it is bound again.
        target.durationLabel = null;
        target.discountLabel = null;
    }
}
