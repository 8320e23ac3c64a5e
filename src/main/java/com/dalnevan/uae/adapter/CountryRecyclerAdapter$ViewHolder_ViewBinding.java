/*
 * Connects CountryRecyclerAdapter.ViewHolder's flag image, country name and dial-code views to the
 * ids row_icon, row_title and row_subtitle, and nulls them on unbind. Both row layouts the adapter
 * inflates must contain these ids with matching view types, or the constructor fails. unbind can
 * run once, and a second call throws.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

/**
 * Unbinder implementer for {@link CountryRecyclerAdapter.ViewHolder}
 */
public class CountryRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CountryRecyclerAdapter.ViewHolder target;

    @UiThread
    public CountryRecyclerAdapter$ViewHolder_ViewBinding(CountryRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;
        target.flag = Utils.findRequiredViewAsType(source, R.id.row_icon, "field 'flag'", ImageView.class);
        target.countryName = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'countryName'", TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.row_subtitle, "field 'countryCode'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        CountryRecyclerAdapter.ViewHolder target = this.target;
        // Clearing target first lets a second unbind be detected by the check above.
        this.target = null;

        target.flag = null;
        target.countryName = null;
        target.countryCode = null;
    }
}
