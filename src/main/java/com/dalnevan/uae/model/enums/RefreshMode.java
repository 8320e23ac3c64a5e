/*
 * Three plain constants with no values or serialization annotations; their ordinals follow
 * declaration order.
 */
package com.dalnevan.uae.model.enums;

public enum RefreshMode {
    GET_UPDATES_ONLY,
    GET_MORE,
    FORCE_REFRESH_ALL
}
