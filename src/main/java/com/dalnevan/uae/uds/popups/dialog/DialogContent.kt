/*
 * Renders a dialog body as a centered Compose column with this order: an optional header image or
 * looping Lottie animation, optional title and body text, an optional lazily built list of
 * prefixed entries, and then action buttons. All configuration arrives through the constructor,
 * and content() reads it top to bottom without keeping any state of its own. Buttons are stacked
 * full-width unless the orientation is Horizontal or HorizontalWithIcons; in that case only the
 * second and third buttons are laid out side by side. Every button click first dismisses
 * dialogState and then runs its callback.
 */
package com.dalnevan.uae.uds.popups.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.ResIdsF
import app.ui.styles.ListMarker as BulletPrefixType
import app.ui.styles.ButtonSize
import app.ui.styles.ListLayout as Orientation

/**
 * Holds everything content() draws in private vals, so what is shown cannot change for a given
 * instance. itemFallback is handed to each list row as its prefix icon resource.
 */
internal class DialogContent(
    private val primaryImageRes: Int,
    private val secondaryImageRes: Int,
    private val fallbackImageRes: Int,
    private val title: String?,
    private val body: String?,
    private val entries: List<String>,
    private val orientation: Orientation,
    private val firstButtonText: String?,
    private val dialogState: DialogState,
    private val onFirst: () -> Unit,
    private val secondButtonText: String?,
    private val onSecond: () -> Unit,
    private val thirdButtonText: String?,
    private val onThird: () -> Unit,
    private val type: BulletPrefixType,
    private val itemFallback: Int,
) {

    @Composable
    fun content() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // -1 marks an image resource as absent
            when {
                // The primary image wins when both images are set. For example, primary=R1 and
                // secondary=R2 draws R1 as a 53.3dp square thumbnail, while primary=-1 and
                // secondary=R2 draws R2 as a full-width 160dp banner. fallbackImageRes is
                // consulted only when both of these are -1.
                primaryImageRes != -1 || secondaryImageRes != -1 -> {
                    Image(
                        painter = painterResource(
                            id = if (primaryImageRes == -1) {
                                secondaryImageRes
                            } else {
                                primaryImageRes
                            },
                        ),
                        contentDescription = "",
                        modifier = if (primaryImageRes == -1) {
                            Modifier
                                .fillMaxWidth()
                                .requiredHeight(160.dp)
                                .clip(shape = RoundedCornerShape(9.dp))
                        } else {
                            Modifier
                                .requiredWidth(53.3.dp)
                                .requiredHeight(53.3.dp)
                                .clip(shape = RoundedCornerShape(9.dp))
                        },
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.requiredHeight(24.dp))
                }

                // fallbackImageRes only decides whether this branch is taken; the raw resource
                // actually played is ResIdsF.secondResId.
                fallbackImageRes != -1 -> {
                    val composition = rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(ResIdsF.secondResId),
                    )
                    // composition.value stays null until the raw resource has loaded, and once it
                    // is available the animation repeats indefinitely in a fixed 150dp box.
                    LottieAnimation(
                        composition = composition.value,
                        modifier = Modifier.requiredSize(150.dp),
                        iterations = LottieConstants.IterateForever,
                    )
                    Spacer(modifier = Modifier.requiredHeight(24.dp))
                }
            }

            // The title and its 16dp spacer are emitted together, so a null title takes no
            // vertical space at all.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.heading20SemiBold(),
                )
                Spacer(modifier = Modifier.requiredHeight(16.dp))
            }

            // The body is start-aligned when an entry list follows, which keeps it flush with the
            // list rows, and centered otherwise. It has no trailing spacer of its own.
            body?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = if (entries.isNotEmpty()) {
                        TextAlign.Start
                    } else {
                        TextAlign.Center
                    },
                    style = AppTypography.body14Regular(),
                )
            }

            if (entries.isNotEmpty()) {
                // The entries are not built inline; buildItems receives this LazyListScope and
                // adds one row per entry to it.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    buildItems(
                        entries = entries,
                        type = type,
                        fallback = itemFallback,
                        scope = this,
                    )
                }
            }

            // This 40dp gap is emitted unconditionally, even when every button text is null.
            Spacer(modifier = Modifier.requiredHeight(40.dp))
            // Every orientation other than the two horizontal ones stacks the buttons: first
            // (outlined), second (outlined), then third (gradient). Each of the first two adds a
            // 16dp spacer only when it is present, and the third has no spacer after it.
            if (orientation != Orientation.Horizontal && orientation != Orientation.HorizontalWithIcons) {
                firstButtonText?.let {
                    ActionButton.OutlinedButton(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.LARGE,
                        onClick = {
                            dismissAndRunFirst(dialogState, onFirst)
                        },
                    )
                    Spacer(modifier = Modifier.requiredHeight(16.dp))
                }

                secondButtonText?.let {
                    ActionButton.OutlinedButton(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.LARGE,
                        onClick = {
                            dismissAndRunSecond(dialogState, onSecond)
                        },
                    )
                    Spacer(modifier = Modifier.requiredHeight(16.dp))
                }

                thirdButtonText?.let {
                    ActionButton.GradientButton(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.LARGE,
                        onClick = {
                            dismissAndRunThird(dialogState, onThird)
                        },
                    )
                }
            } else {
                // In the row layout, firstButtonText and onFirst are never used. Each present
                // button takes weight 1f, so two buttons split the width left over after the 16dp
                // spacer equally, and a lone button fills all of it.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The start icons are loaded only for HorizontalWithIcons. Plain Horizontal
                    // passes null, so these buttons show text only.
                    if (secondButtonText != null) {
                        ActionButton.OutlinedButton(
                            text = secondButtonText,
                            modifier = Modifier.weight(1f),
                            size = ButtonSize.STATIC_LARGE,
                            startIcon = if (orientation == Orientation.HorizontalWithIcons) {
                                painterResource(
                                    id = DrawableRes2.secondButtonIcon,
                                )
                            } else {
                                null
                            },
                            onClick = {
                                dismissAndRunSecondInRow(dialogState, onSecond)
                            },
                        )
                    }
                    // This spacer is always emitted, so a single button in the row still sits 16dp
                    // from the row edge on one side.
                    Spacer(modifier = Modifier.requiredWidth(16.dp))
                    if (thirdButtonText != null) {
                        ActionButton.GradientButton(
                            text = thirdButtonText,
                            modifier = Modifier.weight(1f),
                            size = ButtonSize.STATIC_LARGE,
                            startIcon = if (orientation == Orientation.HorizontalWithIcons) {
                                painterResource(
                                    id = DrawableRes2.thirdButtonIcon,
                                )
                            } else {
                                null
                            },
                            onClick = {
                                dismissAndRunThirdInRow(dialogState, onThird)
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds one ItemPrefixRow per entry, passing its zero-based position along with the shared
     * marker type and icon resource. For example, entries ["a", "b"] yield two rows with index 0
     * and 1. An empty list adds nothing, but content() already skips this call in that case.
     */
    private fun buildItems(
        entries: List<String>,
        type: BulletPrefixType,
        fallback: Int,
        scope: LazyListScope,
    ) {
        scope.itemsIndexed(
            items = entries,
        ) { position, entry ->
            ItemPrefixRow(
                text = entry,
                index = position,
                itemsPrefixType = type,
                prefixIconResource = fallback,
            )
        }
    }

    /**
     * Dismissal happens before the callback. The callback therefore runs after the dialog has been
     * asked to close, and if action throws, the dismissal has already taken effect.
     */
    private fun dismissAndRunFirst(dialogState: DialogState, action: () -> Unit) {
        dialogState.dismiss()
        action()
    }

    /**
     * Same dismiss-then-run order as dismissAndRunFirst, used by the stacked second button.
     */
    private fun dismissAndRunSecond(dialogState: DialogState, action: () -> Unit) {
        dialogState.dismiss()
        action()
    }

    /**
     * Same dismiss-then-run order, used by the stacked gradient third button.
     */
    private fun dismissAndRunThird(dialogState: DialogState, action: () -> Unit) {
        dialogState.dismiss()
        action()
    }

    /**
     * Same dismiss-then-run order, used by the second button in the horizontal row.
     */
    private fun dismissAndRunSecondInRow(dialogState: DialogState, action: () -> Unit) {
        dialogState.dismiss()
        action()
    }

    /**
     * Same dismiss-then-run order, used by the gradient third button in the horizontal row.
     */
    private fun dismissAndRunThirdInRow(dialogState: DialogState, action: () -> Unit) {
        dialogState.dismiss()
        action()
    }
}
