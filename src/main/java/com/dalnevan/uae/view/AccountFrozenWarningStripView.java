/*
 * Shows a strip whose button starts an unfreeze request for the account's first short number
 * through the VirginCallback held in unfreezeCallback. The generated binding routes the unfreeze
 * button's clicks to onUnfreezeAccountClick, which calls unfreezeAccount. The callbacks must be
 * set before a click, since unfreezeAccount uses unfreezeCallback directly.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.util.NumberStore;

public class AccountFrozenWarningStripView extends RelativeLayout {

    //region Fields
    VirginCallback<Void> unfreezeCallback;
    VirginCallback<MyNumbers> numbersCallback;
    //endregion

    //region Methods

    //region Init
    protected AccountFrozenWarningStripView(){
        super(null);
    }

    public AccountFrozenWarningStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //endregion

    //region Protected methods
    protected void unfreezeAccount(){
        // The wait dialog is shown through the callback before the request is enqueued, so the
        // same callback that gets the response can close it.
        unfreezeCallback.showDialogWithTitle(getContext(), R.string._unfreezing, R.string._wait_a_while);
        // The request targets only NumberStore's first short number, and the response goes to
        // unfreezeCallback.
        ApiClient2.createServiceV(getContext()).unfreezeNumber(NumberStore.getFirstShortNumber()).enqueue(unfreezeCallback);
    }

    protected void getMyNumbers(){
        ApiClient2.createServiceV(getContext()).getMyNumbers().enqueue(numbersCallback);
    }
    //endregion

    //region UI callbacks
    @OnClick
    protected void onUnfreezeAccountClick() {
        unfreezeAccount();
    }
    //endregion

    //endregion
}
