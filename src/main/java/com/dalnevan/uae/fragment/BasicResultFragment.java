/*
 * Adds result delivery to BasicFragment: while attached to a host implementing
 * OnFragmentResultListener, setResults forwards a bundle to it, naming this fragment or a given
 * one. The listener is cleared on detach, and results set while none is held are dropped.
 */
package com.dalnevan.uae.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import invitation.OnFragmentResultListener;

public abstract class BasicResultFragment extends BasicFragment {

    protected invitation.OnFragmentResultListener onFragmentResultListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof invitation.OnFragmentResultListener)
            onFragmentResultListener = (invitation.OnFragmentResultListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onFragmentResultListener = null;
    }

    public void setResults(Fragment fragment, Bundle resultBundle) {
        if (onFragmentResultListener != null) {
            onFragmentResultListener.onFragmentResult(fragment, resultBundle);
        }
    }

    public void setResults(Bundle resultBundle) {
        if (onFragmentResultListener != null) {
            onFragmentResultListener.onFragmentResult(BasicResultFragment.this, resultBundle);
        }
    }
}
