/*
 * Declares the injection method that supplies a NumbersManagementActivity's dependencies.
 */
package com.dalnevan.uae.ui.number_management;

public interface NumbersManagementActivityComponent {
    void inject(NumbersManagementActivity activity);
}
