/*
 * Exposes the package's top-level text style functions through one object, as member functions, as
 * properties, or both. Every property is a getter, so each read calls the style function again
 * instead of storing a TextStyle.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.ui.text.TextStyle

/**
 * The design-system text styles (AppTypography.kt) by name. Callers read some as properties and
 * call others, so those used both ways are here in both forms.
 */
object AppTypography {
    /**
     * Members call the top-level functions by their full name. An unqualified call to the same
     * name inside the object would resolve to the member itself and recurse.
     */
    fun semiBoldTextStyle26(): TextStyle = com.dalnevan.uae.designsystem.semiBoldTextStyle26()
    /**
     * The unqualified call here resolves to the member function just above, which in turn reaches
     * the top-level style. semiBoldTextStyle14 below works the same way.
     */
    val semiBoldTextStyle26: TextStyle get() = semiBoldTextStyle26()
    val semiBoldTextStyle14: TextStyle get() = semiBoldTextStyle14()
    fun semiBoldTextStyle12(): TextStyle = com.dalnevan.uae.designsystem.semiBoldTextStyle12()
    val semiBoldTextStyle16Secondary: TextStyle get() = com.dalnevan.uae.designsystem.semiBoldTextStyle16Secondary()
    fun semiBoldTextStyle14(): TextStyle = com.dalnevan.uae.designsystem.semiBoldTextStyle14()
    fun semiBoldTextStyle14Tertiary(): TextStyle = com.dalnevan.uae.designsystem.semiBoldTextStyle14Tertiary()
    fun semiBoldTextStyle16Tertiary(): TextStyle = com.dalnevan.uae.designsystem.semiBoldTextStyle16Tertiary()
    fun semiBoldTextStyle16(): TextStyle = com.dalnevan.uae.designsystem.semiBoldTextStyle16()
    fun semiBoldTextStyle20(): TextStyle = com.dalnevan.uae.designsystem.semiBoldTextStyle20()
    fun normalTextStyle14(): TextStyle = com.dalnevan.uae.designsystem.normalTextStyle14()
    fun normalTextStyle12(): TextStyle = com.dalnevan.uae.designsystem.normalTextStyle12()
    fun normalTextStyle11(): TextStyle = com.dalnevan.uae.designsystem.normalTextStyle11()

    val semiBoldTextStyle16Tertiary: TextStyle get() = semiBoldTextStyle16Tertiary()
    val semiBoldTextStyle20: TextStyle get() = semiBoldTextStyle20()
    val normalTextStyle14: TextStyle get() = normalTextStyle14()
    val normalTextStyle11: TextStyle get() = normalTextStyle11()
    val semiBoldTextStyle11Secondary: TextStyle get() = com.dalnevan.uae.designsystem.semiBoldTextStyle11Secondary()
    val semiBoldTextStyle12: TextStyle get() = com.dalnevan.uae.designsystem.semiBoldTextStyle12()
}
