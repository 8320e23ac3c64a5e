/*
 * Gives callers twenty-four composable slots through one shared instance, filled from eight
 * preview objects in a fixed order that repeats three times. Each field holds the same Instance
 * reference as the field eight positions before or after it, so slots 1, 9 and 17 draw the same
 * content, as do 2, 10 and 18, and so on through 8, 16 and 24.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable

/**
 * The slots the buttons showcase (ButtonShowcase.kt) puts in its primary buttons, first to twenty-fourth:
 * each size takes eight, a standard badge "1" pair, an important badge "1" pair and two pairs of "New" tags,
 * drawn by the preview lambdas of the UdsPreview objects.
 */
internal class ChannelBuilderParams {
    /**
     * Slots 1 to 8 set the cycle: the standard pair, the important pair, the highlighted-text pair
     * and the secondary-highlight pair, with the unsuffixed or A object ahead of its B partner in
     * each pair.
     */
    val firstComposable: @Composable () -> Unit = UdsPreviewStandardButtonA.Instance
    val secondComposable: @Composable () -> Unit = UdsPreviewStandardButtonB.Instance
    val thirdComposable: @Composable () -> Unit = UdsPreviewImportantButtonA.Instance
    val fourthComposable: @Composable () -> Unit = UdsPreviewImportantButtonB.Instance
    val fifthComposable: @Composable () -> Unit = UdsPreviewNewHighlightedText.Instance
    val sixthComposable: @Composable () -> Unit = UdsPreviewNewHighlightedTextB.Instance
    val seventhComposable: @Composable () -> Unit = UdsPreviewNewSecondaryHighlightText.Instance
    val eighthComposable: @Composable () -> Unit = UdsPreviewNewSecondaryHighlightTextB.Instance
    /**
     * Slot 9 restarts the cycle at the same object as slot 1; the groups are not linked, so
     * changing one slot's object leaves its two counterparts as they were.
     */
    val ninthComposable: @Composable () -> Unit = UdsPreviewStandardButtonA.Instance
    val tenthComposable: @Composable () -> Unit = UdsPreviewStandardButtonB.Instance
    val eleventhComposable: @Composable () -> Unit = UdsPreviewImportantButtonA.Instance
    val twelfthComposable: @Composable () -> Unit = UdsPreviewImportantButtonB.Instance
    val thirteenthComposable: @Composable () -> Unit = UdsPreviewNewHighlightedText.Instance
    val fourteenthComposable: @Composable () -> Unit = UdsPreviewNewHighlightedTextB.Instance
    val fifteenthComposable: @Composable () -> Unit = UdsPreviewNewSecondaryHighlightText.Instance
    val sixteenthComposable: @Composable () -> Unit = UdsPreviewNewSecondaryHighlightTextB.Instance
    /**
     * Third and last pass of the same eight objects, in the same order as slots 1 to 8.
     */
    val seventeenthComposable: @Composable () -> Unit = UdsPreviewStandardButtonA.Instance
    val eighteenthComposable: @Composable () -> Unit = UdsPreviewStandardButtonB.Instance
    val nineteenthComposable: @Composable () -> Unit = UdsPreviewImportantButtonA.Instance
    val twentiethComposable: @Composable () -> Unit = UdsPreviewImportantButtonB.Instance
    val twentyFirstComposable: @Composable () -> Unit = UdsPreviewNewHighlightedText.Instance
    val twentySecondComposable: @Composable () -> Unit = UdsPreviewNewHighlightedTextB.Instance
    val twentyThirdComposable: @Composable () -> Unit = UdsPreviewNewSecondaryHighlightText.Instance
    val twentyFourthComposable: @Composable () -> Unit = UdsPreviewNewSecondaryHighlightTextB.Instance

    companion object {
        /**
         * Built once, when the companion object is first used; every field is a val set at
         * construction, so all readers of instance see the same twenty-four references.
         */
        val instance = ChannelBuilderParams()
    }
}
