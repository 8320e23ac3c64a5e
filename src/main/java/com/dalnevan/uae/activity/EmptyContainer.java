/*
 * Final class with no fields, methods or constructors declared.
 */
package com.dalnevan.uae.activity;

public final class EmptyContainer {
}
