/*
 * Declares the injection method that IdUpdateBaseActivity calls on its generated component.
 */
package com.dalnevan.uae.feature.idupdate;

public interface IdUpdateComponent {
    void inject(UDSIDUpdateActivity udsIDUpdateActivity);
}
