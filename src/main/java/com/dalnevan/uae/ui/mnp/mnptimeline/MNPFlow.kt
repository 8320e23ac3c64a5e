package com.dalnevan.uae.ui.mnp.mnptimeline

/** Who ports a number in: a new customer, or an existing account adding a line (the same thing as [UserType]). */
typealias MNPFlow = UserType
