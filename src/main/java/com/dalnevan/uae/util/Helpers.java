/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalnevan.uae.util;

public final class Helpers {
}
