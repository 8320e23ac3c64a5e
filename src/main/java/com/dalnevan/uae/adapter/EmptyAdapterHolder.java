/*
 * Declares a final class with no members, fields or behavior.
 */
package com.dalnevan.uae.adapter;

public final class EmptyAdapterHolder {
}
