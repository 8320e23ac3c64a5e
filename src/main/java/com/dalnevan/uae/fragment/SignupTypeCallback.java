/*
 * A single-method interface whose implementers receive a SignupTypeFragment through attach.
 */
package com.dalnevan.uae.fragment;

public interface SignupTypeCallback {
   void attach(SignupTypeFragment fragment);
}
