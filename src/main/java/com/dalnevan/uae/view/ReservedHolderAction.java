/*
 * Empty final class in the view package that declares no members.
 */
package com.dalnevan.uae.view;

public final class ReservedHolderAction {
}
