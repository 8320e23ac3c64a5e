/*
 * Final class declaring no members; instances carry no state.
 */
package com.dalnevan.uae.activity;

public final class EmptyHolder {
}
