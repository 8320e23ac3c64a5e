/*
 * Hands out composable lambdas, one function per sample, each drawing a single label composable
 * and nothing else. Several functions draw the same label, so callers tell samples apart by which
 * function they call, not by what appears on screen.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable

/**
 * The contents StylesScreen puts in its sample cards: each card shows the status label
 * (NormalLabel, ActiveLabel, ...) of the state it draws.
 */
internal object UdsDemoContents {
    /**
     * The fill and outline functions pair up by state: each fill function and its outline
     * counterpart draw the same label, normal through unsuccessful.
     */
    fun normalFillContent(): @Composable () -> Unit = { NormalLabel() }
    fun activeFillContent(): @Composable () -> Unit = { ActiveLabel() }
    fun disabledFillContent(): @Composable () -> Unit = { DisabledLabel() }
    fun completedFillContent(): @Composable () -> Unit = { CompleteLabel() }
    fun unsuccessfulFillContent(): @Composable () -> Unit = { UnsuccessfulLabel() }
    fun normalOutlineContent(): @Composable () -> Unit = { NormalLabel() }
    fun activeOutlineContent(): @Composable () -> Unit = { ActiveLabel() }
    fun disabledOutlineContent(): @Composable () -> Unit = { DisabledLabel() }
    fun completedOutlineContent(): @Composable () -> Unit = { CompleteLabel() }
    fun unsuccessfulOutlineContent(): @Composable () -> Unit = { UnsuccessfulLabel() }
    /**
     * The dropdown functions reuse the state labels, drawing selected, unsuccessful and complete.
     */
    fun gradientDropdownContent(): @Composable () -> Unit = { SelectedLabel() }
    fun tintedDropdownContent(): @Composable () -> Unit = { UnsuccessfulLabel() }
    fun borderedDropdownContent(): @Composable () -> Unit = { CompleteLabel() }
    /**
     * Every control function draws SelectedLabel except whiteShapedControlContent, which draws
     * NormalLabel.
     */
    fun navyControlContent(): @Composable () -> Unit = { SelectedLabel() }
    fun blueControlContent(): @Composable () -> Unit = { SelectedLabel() }
    fun indigoControlContent(): @Composable () -> Unit = { SelectedLabel() }
    fun gradientShapedControlContent(): @Composable () -> Unit = { SelectedLabel() }
    fun whiteShapedControlContent(): @Composable () -> Unit = { NormalLabel() }
    fun gradientControlContent(): @Composable () -> Unit = { SelectedLabel() }
    /**
     * The two colour outlines draw different labels: light yellow draws PromotionLabel, mint green
     * draws CompleteLabel.
     */
    fun lightYellowOutlineContent(): @Composable () -> Unit = { PromotionLabel() }
    fun mintGreenOutlineContent(): @Composable () -> Unit = { CompleteLabel() }
}
