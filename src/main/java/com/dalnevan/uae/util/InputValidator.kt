package com.dalnevan.uae.util

import android.widget.EditText

/** Checks of form fields before a screen submits them ([ValidationUtils] does the checking). */
object InputValidator {
    /** A required field: filled in, otherwise marked with the "required" error. */
    @JvmStatic fun isValid(field: EditText): Boolean = ValidationUtils.validateRequired(field)

    /** Typed text that is required: anything but blank. */
    @JvmStatic fun isValid(text: String): Boolean = text.isNotBlank()

    @JvmStatic fun hasInput(field: EditText): Boolean = field.text.toString().isNotBlank()

    @JvmStatic fun isValidPhoneNumber(number: String?): Boolean = number != null && ValidationUtils.isValidUaeMobile(number)
}
