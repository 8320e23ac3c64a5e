package com.dalnevan.uae.view;

import android.content.Context;
import android.widget.LinearLayout;

public class VoipPackView extends LinearLayout {

    /**
     * LinearLayout is given the caller's Context.
     */
    protected VoipPackView(Context context) {
        super(context);
    }
}
