/*
 * Kinds of place an address can describe, with a catch-all OTHER.
 */
package com.dalnevan.uae.model.enums

enum class AddressType {
    HOUSE, APARTMENT, OFFICE, OTHER
}
