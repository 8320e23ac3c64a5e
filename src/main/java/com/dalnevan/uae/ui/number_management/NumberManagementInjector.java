/*
 * Contract a generated component implements to fill a NumbersManagementActivity's dependencies.
 */
package com.dalnevan.uae.ui.number_management;

public interface NumberManagementInjector {
    void inject(NumbersManagementActivity numbersManagementActivity);
}
