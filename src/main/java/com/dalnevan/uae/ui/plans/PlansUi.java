/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalnevan.uae.ui.plans;

public final class PlansUi {}
