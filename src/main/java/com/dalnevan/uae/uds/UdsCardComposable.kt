package com.dalnevan.uae.uds

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.styles.AlertType as BannerType

object UdsCardComposable {
    /**
     * Renders a full-width banner card whose background colour comes from [type].
     * Supports an optional subtitle, annotated text, icon and up to three labelled actions.
     *
     * Parameters:
     * - title: Banner title content.
     * - subtitle: Optional subtitle content.
     * - annotatedText: Optional annotated text shown in the card.
     * - iconRes: Optional drawable resource shown in the card.
     * - label1/label2/label3: Optional action labels in order.
     * - onClick1/onClick2/onClick3: Callbacks for the matching actions; they do nothing by default.
     */
    @Composable
    fun renderCard(
        type: BannerType,
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        annotatedText: AnnotatedString? = null,
        highlighted: Boolean = false,
        @DrawableRes iconRes: Int? = null,
        label1: String? = null,
        onClick1: () -> Unit = {},
        label2: String? = null,
        onClick2: () -> Unit = {},
        label3: String? = null,
        onClick3: () -> Unit = {}
    ) {
        // The same type sets the card background here and is also handed to AlertContent.
        val backgroundColor = type.cardBackgroundColor
        CardComponents.EmptyCard(
            backgroundColor,
            radius = 9.dp,
            modifier = modifier.fillMaxWidth()
        ) {
            // label1 becomes AlertContent's category while onClick1 is wired to onClickTitle;
            // label2 with onClick2 maps to categoryText and onClickCategory, label3 with onClick3
            // to categoryText2 and onClickCategory2. Keep these pairings when editing, since the
            // named arguments are not in label order.
            AlertContent(
                firstButtonText = label2,
                secondButtonText = label3,
                showIcon = highlighted,
                actionText = label1,
                iconRes = iconRes,
                bannerType = type,
                title = title,
                subtitle = subtitle,
                annotatedSubtitle = annotatedText,
                onActionClick = onClick1,
                onFirstClick = onClick2,
                onSecondClick = onClick3
            )()
        }
    }
}
