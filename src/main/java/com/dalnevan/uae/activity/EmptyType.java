/*
 * Empty final class that declares nothing beyond its name.
 */
package com.dalnevan.uae.activity;

public final class EmptyType {
}
