package com.dalnevan.uae.activity;

/**
 * Empty final class that declares no fields, methods or constructors.
 */
public final class PlaceholderActivityTwo {
}
