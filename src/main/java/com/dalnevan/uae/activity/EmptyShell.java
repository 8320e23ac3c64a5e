/*
 * Final class with an empty body and no declared members.
 */
package com.dalnevan.uae.activity;

public final class EmptyShell {
}
