/*
 * Empty final class with no fields or methods.
 */
package com.dalnevan.uae.model;

public final class PlaceholderOne {
}
