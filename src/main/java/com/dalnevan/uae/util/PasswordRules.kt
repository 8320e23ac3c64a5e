package com.dalnevan.uae.util

/** A new password the operator accepts: at least 8 characters, an uppercase letter and a digit. */
fun isValidPassword(password: String): Boolean = ValidationUtils.isStrongPassword(password)
