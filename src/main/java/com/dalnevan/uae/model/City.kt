package com.dalnevan.uae.model

/** A city the VAT form offers for the company address; the picker shows its name. */
data class City(var name: String = "")
