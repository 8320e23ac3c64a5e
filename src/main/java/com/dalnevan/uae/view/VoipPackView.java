package com.dalnevan.uae.view;

import android.widget.LinearLayout;

public class VoipPackView extends LinearLayout {

    /**
     * LinearLayout is given a null Context.
     */
    protected VoipPackView() {
        super(null);
    }
}
