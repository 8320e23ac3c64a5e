/*
 * Exposes the R.plurals notifications-more resource id as a constant; never instantiated.
 */
package com.dalnevan.uae.uds;

import com.dalnevan.uae.R;

public final class ResIdsE {
    public static final int resId = R.plurals.uds_notifications_more;

    private ResIdsE() {
    }
}
