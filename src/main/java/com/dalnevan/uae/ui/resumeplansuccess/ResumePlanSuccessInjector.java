/*
 * Contract that ResumePlanSuccessActivityBase casts its component to in order to inject
 * ResumePlanSuccessActivity.
 */
package com.dalnevan.uae.ui.resumeplansuccess;

public interface ResumePlanSuccessInjector {
    void inject(ResumePlanSuccessActivity mainActivity);
}
