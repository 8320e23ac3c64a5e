/*
 * Declares an empty public class that, unlike its siblings, is not final.
 */
package com.dalnevan.uae.model;

public class ReservedHolder{
}
