/*
 * Draws an alert banner as a Compose function object: each instance captures its texts, icon
 * choice, banner type and click callbacks at construction, and calling it emits the banner. The
 * layout is a column whose top row holds an optional icon, the title with up to two subtitles, and
 * an optional action button, followed by an optional bottom row of up to two buttons aligned to
 * the end. The banner type sets the text color and the fallback icon, and picks the button styles:
 * error banners use icon and filled buttons, all other types use text and gradient buttons.
 */
package com.dalnevan.uae.uds

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.styles.AlertType as BannerType
import app.ui.styles.ButtonSize

class AlertContent(
    private val firstButtonText: String?,
    private val secondButtonText: String?,
    private val showIcon: Boolean,
    private val actionText: String?,
    @DrawableRes private val iconRes: Int?,
    private val bannerType: BannerType,
    private val title: String,
    private val subtitle: String?,
    private val annotatedSubtitle: AnnotatedString?,
    private val onActionClick: (() -> Unit),
    private val onFirstClick: (() -> Unit),
    private val onSecondClick: (() -> Unit)
) : @Composable () -> Unit  {
    @Composable
    private fun Content(

    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With showIcon false, the icon column is left out entirely and iconRes is
                // ignored, even if it was supplied.
                if (showIcon) {
                    Column(modifier = Modifier) {
                        // An explicit iconRes takes precedence over the banner type's default
                        // icon. Color.Unspecified keeps the drawable's own colors, and the null
                        // content description leaves the icon unlabelled for accessibility
                        // services.
                        Icon(
                            modifier = Modifier.padding(10.dp),
                            painter = painterResource(id = iconRes ?: bannerType.iconResId),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
                // weight(1f) gives the text column all the width left over by the icon and the
                // action button, so a long title wraps instead of pushing the action button out of
                // the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = if (showIcon) {
                                // The icon already carries 10dp of padding on every side, so the
                                // title starts 10dp after the icon glyph; without an icon, the
                                // 12dp below sets its distance from the edge.
                                0.dp
                            } else {
                                12.dp
                            },
                            top = 11.dp,
                            end = 12.dp,
                            bottom = 11.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = TextStyles.body12SemiBold(),
                        color = bannerType.textColor
                    )
                    // The 4dp spacer is emitted only together with its subtitle, so a banner with
                    // only a title has no trailing gap.
                    subtitle?.let {
                        Spacer(modifier = Modifier.requiredHeight(4.dp))
                        Text(
                            text = it,
                            style = TextStyles.caption11Regular(),
                            color = bannerType.textColor
                        )
                    }
                    // This check is independent of subtitle: when both are set, they stack with
                    // the plain subtitle first.
                    annotatedSubtitle?.let {
                        Spacer(modifier = Modifier.requiredHeight(4.dp))
                        Text(
                            text = it,
                            style = TextStyles.caption11Regular(),
                            color = bannerType.textColor
                        )
                    }
                }
                // The action button appears only when actionText is non-null. Error banners render
                // it as an icon button, and all other types as a padded text button.
                actionText?.let {
                    if (bannerType == BannerType.ERROR) {
                        ActionButton.IconButton(
                            text = it,
                            size = ButtonSize.SMALL,
                            onClick = onActionClick
                        )
                    } else {
                        ActionButton.TextButton(
                            modifier = Modifier.padding(5.dp),
                            text = it,
                            size = ButtonSize.SMALL,
                            onClick = onActionClick
                        )
                    }
                }
            }
            // When both labels are null, the banner ends after the top row and no bottom padding
            // row is added.
            if (firstButtonText != null || secondButtonText != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp, 5.dp, 10.dp, 10.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Error banners pair an icon button with a filled button, while the else
                    // branch pairs a text button with a gradient button.
                    if (bannerType == BannerType.ERROR) {
                        if (firstButtonText != null)
                            ActionButton.IconButton(
                                text = firstButtonText,
                                size = ButtonSize.SMALL,
                                onClick = onFirstClick
                            )
                        // The 16dp spacer belongs to the second button, so it still appears before
                        // that button when the first label is null.
                        if (secondButtonText != null) {
                            Spacer(modifier = Modifier.width(16.dp))
                            ActionButton.FilledButton(
                                text = secondButtonText,
                                size = ButtonSize.SMALL,
                                onClick = onSecondClick
                            )
                        }
                    } else {
                        if (firstButtonText != null)
                            ActionButton.TextButton(
                                text = firstButtonText,
                                size = ButtonSize.SMALL,
                                onClick = onFirstClick
                            )
                        // This mirrors the error branch, with the 16dp spacer again tied to the
                        // second button.
                        if (secondButtonText != null) {
                            Spacer(modifier = Modifier.width(16.dp))
                            ActionButton.GradientButton(
                                text = secondButtonText,
                                size = ButtonSize.SMALL,
                                onClick = onSecondClick
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * invoke simply calls Content, so it must itself run inside a composition, like any other
     * composable lambda.
     */
    @Composable
    override fun invoke() {
       Content()
    }

}
