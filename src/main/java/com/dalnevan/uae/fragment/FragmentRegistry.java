/*
 * A final class with no members, so it holds no state and has no behavior.
 */
package com.dalnevan.uae.fragment;

public final class FragmentRegistry {
}
