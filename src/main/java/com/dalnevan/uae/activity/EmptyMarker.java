/*
 * Final class whose body is empty: no fields or methods.
 */
package com.dalnevan.uae.activity;

public final class EmptyMarker {
}
