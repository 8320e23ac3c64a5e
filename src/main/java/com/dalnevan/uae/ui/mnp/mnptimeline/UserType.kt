/*
 * Lists the two user kinds used in this package: new users and subaccounts.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

enum class UserType { NEW_USER, SUBACCOUNT }
