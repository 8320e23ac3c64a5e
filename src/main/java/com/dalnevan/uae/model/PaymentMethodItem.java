/*
 * A mutable holder that is filled and read only through plain getters and setters. Nothing here
 * links the three flags, so selected, expanded and disabled can be set in any combination and must
 * be kept consistent by whoever sets them. Until set, fields hold their Java defaults: null for
 * the payment method and text, false for the flags, 0 for the icon.
 */
package com.dalnevan.uae.model;

import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;

/**
 * One row of the payment-method lists: the customer's payment method and the row's state (selected,
 * card form expanded, disabled) with an optional details line and icon.
 */
public class PaymentMethodItem {
    private CustomerPaymentMethod paymentMethod;
    private boolean selected;
    private boolean expanded;
    private boolean disabled;
    private String detailsText;
    /**
     * It stays 0 until set, and Android never uses 0 as a valid resource id, so 0 can stand for no
     * icon.
     */
    private int detailsIconResId;

    public CustomerPaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(CustomerPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public void setDetailsText(String detailsText) {
        this.detailsText = detailsText;
    }

    public int getDetailsIconResId() {
        return detailsIconResId;
    }

    public void setDetailsIconResId(int detailsIconResId) {
        this.detailsIconResId = detailsIconResId;
    }
}
