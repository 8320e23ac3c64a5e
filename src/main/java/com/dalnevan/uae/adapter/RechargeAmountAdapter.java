package com.dalnevan.uae.adapter;

import spinner.SpinnerTextAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnevan.uae.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows recharge amounts as whole numbers in spinner_item_recharge rows. The amount equal to the
 * selected one gets selectedColor and the rest get defaultColor.
 */
public class RechargeAmountAdapter extends SpinnerTextAdapter {

    private Context context;
    private ArrayList<Double> amounts;
    private Double selectedAmount;
    protected int defaultColor;
    protected int selectedColor;
    DecimalFormat formatter;

    public RechargeAmountAdapter(Context context) {
        this(context, new ArrayList<Double>());
    }

    public RechargeAmountAdapter(Context context, ArrayList<Double> amounts) {
        super(context, R.layout.spinner_item_recharge);
        this.context = context;
        this.amounts = amounts;
        // The pattern is overridden to zero fraction digits, so amounts are rounded to whole
        // numbers in DecimalFormat's default half-even mode: 25.0 prints 25, 10.75 prints 11 and
        // 50.5 prints 50.
        formatter = new DecimalFormat("#.00");
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(0);
    }

    @Override
    public int getCount() {
        return amounts != null ? amounts.size() : 0;
    }

    @Override
    protected void bindView(View rowView, int position) {
        TextView textView = (TextView) rowView;
        Double amount = amounts.get(position);
        textView.setText(formatter.format(amount));
        // Double.equals compares values, so a null selectedAmount highlights nothing;
        // setSelectedAmount does not notify, so a change shows only after rows are bound again.
        textView.setTextColor(amount.equals(selectedAmount) ? selectedColor : defaultColor);
    }

    public void setSelectedAmount(Double amount) {
        selectedAmount = amount;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setAmounts(ArrayList<Double> amounts) {
        this.amounts = amounts;
        notifyDataChanged();
    }

    public void setDefaultColor(int color) {
        defaultColor = color;
    }
}
