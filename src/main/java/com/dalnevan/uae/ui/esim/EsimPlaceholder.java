/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.dalnevan.uae.ui.esim;

public final class EsimPlaceholder {
}
