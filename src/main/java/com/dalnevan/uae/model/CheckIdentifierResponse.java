package com.dalnevan.uae.model;

/**
 * The answer of securitymanagement/check_identifier (a number and e-mail checked before sign-up);
 * nothing in the app reads its fields.
 */
public class CheckIdentifierResponse {
}
