/*
 * Base for fragments whose host activity must implement ActivityHolder. onAttach stores the host
 * and rejects any other context, onDetach clears it, and getHolderActivity hands it out only while
 * it is a live BaseActivity.
 */
package com.dalnevan.uae.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.activity.BaseActivity;

import invitation.ActivityHolder;

public abstract class ShiftableFragment extends BasicFragment {

    @Nullable
    private ActivityHolder holderActivity;

    @Override
    protected abstract int getContentResource();

    @Nullable
    public ActivityHolder getHolderActivity() {

        // Returns null when detached, when the host is not a BaseActivity, or when that activity
        // is finishing or destroyed, so callers must check for null.
        if (holderActivity instanceof BaseActivity) {
            Activity activity = (BaseActivity) holderActivity;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return holderActivity;
            }
        }
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (!(context instanceof ActivityHolder)) {
            throw new RuntimeException(context.toString() + " must implement ShiftableFragmentHolder interface! ");
        }
        holderActivity = (ActivityHolder) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDetach() {
        super.onDetach();

        holderActivity = null;
    }
}
