/*
 * Contract for filling a ParentalControlActivity's dependencies through one inject call.
 */
package com.dalnevan.uae.ui.number_management.parental_control;

public interface ParentalControlInjector {
    void inject(ParentalControlActivity parentalControlActivity);
}
