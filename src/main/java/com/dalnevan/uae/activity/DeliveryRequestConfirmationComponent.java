/*
 * Interface with one inject method taking a DeliveryRequestConfirmation.
 */
package com.dalnevan.uae.activity;

public interface DeliveryRequestConfirmationComponent {

  void inject(DeliveryRequestConfirmation activity);
}
