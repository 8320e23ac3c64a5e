/*
 * Final class with no declared fields, constructors or methods.
 */
package com.dalnevan.uae.activity;

public final class EmptyStub {
}
