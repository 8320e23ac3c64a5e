/*
 * Final class with no fields or methods; it carries no data.
 */
package com.dalnevan.uae.model;

public final class BlankModel {
}
