/*
 * Empty final class; it declares no state and no behaviour.
 */
package com.dalnevan.uae.activity;

public final class EmptyPlaceholder {
}
