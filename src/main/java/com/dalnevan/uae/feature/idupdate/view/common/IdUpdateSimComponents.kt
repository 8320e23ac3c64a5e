/*
 * Jetpack Compose pieces for the ID update screens that show SIM accounts: a header, a red warning
 * banner, a summary card for the main SIM, selectable child SIM cards, a merged-accounts section
 * and a panel that stacks them. Data flows into SimAccountsPanel as one SIMDetails plus its child
 * list, and each ChildSimCard writes the new isSelected value into its SIMDetails object before
 * calling onToggle, so the callback gets the already-changed object. The panel also gathers each
 * child card's laid-out vertical centre through onGloballyPositioned into a snapshot list.
 * CardConnectorLine then draws a vertical line over the cards from those pixel values, so the line
 * can only appear after the cards have been laid out at least once.
 */
package com.dalnevan.uae.feature.idupdate.view.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.brightRed
import com.dalnevan.uae.designsystem.frostBlue
import com.dalnevan.uae.designsystem.iceBlue
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.util.Logger2
import modifiers.clickable
import app.badge.BadgeType

/**
 * Shows one SIM as an icon, the spaced short number, a thin divider and the name on one row, with
 * the email below when there is one, on a white surface with 9dp corners.
 */
@Composable
fun SimDetailsHeader(
    simDetails: SIMDetails,
    modifier: Modifier = Modifier
) {
    AppColors.surface(modifier = modifier, color = AppColors2.white, cornerRadius = 9.dp) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_mobile_black),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = simDetails.mobileNumber2.shortNumberWithSpacing,
                    style = AppTypography.semiBoldTextStyle14()
                )
                Spacer(modifier = Modifier.width(8.dp))
                // A 1dp wide, 16dp tall frostBlue bar that works as a vertical divider between the
                // number and the name.
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(1.dp)
                        .background(frostBlue)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = simDetails.name,
                    style = AppTypography.semiBoldTextStyle14()
                )
            }
            // The email is indented 32dp, the 24dp icon plus the 8dp spacer, so it lines up under
            // the number text; with a null email nothing is added below the row.
            if (simDetails.email != null) {
                simDetails.email?.let { email ->
                    Text(
                        text = email,
                        modifier = Modifier.padding(start = 32.dp),
                        style = AppTypography.normalTextStyle11
                    )
                }
            }
        }
    }
}

/**
 * startY and cardCenterYPositions are raw pixel values taken from layout coordinates, while lineX
 * and strokeWidth are Dp. The Dp values are turned into pixels here with the current density,
 * because the Canvas draws in pixels.
 */
@Composable
fun CardConnectorLine(
    modifier: Modifier = Modifier,
    startY: Float,
    cardCenterYPositions: List<Float>,
    lineX: Dp = 44.dp,
    color: Color = frostBlue,
    strokeWidth: Dp = 2.dp
) {
    val density = LocalDensity.current
    val lineXPx = with(density) { lineX.toPx() }
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    Canvas(modifier = modifier.fillMaxSize()) {
        drawConnectorLine(cardCenterYPositions, startY, lineXPx, color, strokeWidthPx, this)
    }
}

/**
 * Draws one straight vertical segment at x = lineX, from startY down to 35 pixels above the last
 * card centre, with round caps and joins; only the last centre in the list is used.
 */
private fun drawConnectorLine(
    cardCenterYPositions: List<Float>,
    startY: Float,
    lineX: Float,
    color: Color,
    strokeWidth: Float,
    drawScope: DrawScope
) {
    val path = Path()
    // With no card positions there is no end point, so nothing is drawn.
    if (cardCenterYPositions.isEmpty()) return
    // Example: if the last centre is 600f, the line ends at 565f. The 35f is in pixels, so its
    // on-screen length changes with screen density.
    val endY = cardCenterYPositions.last() - 35f
    path.moveTo(lineX, startY)
    path.lineTo(lineX, endY)
    drawScope.drawPath(
        path = path,
        color = color,
        style = Stroke(
            width = strokeWidth,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round
        )
    )
}

/**
 * A full-width red banner with a fixed 20dp error icon next to white text. Top alignment keeps the
 * icon beside the first line when the text wraps.
 */
@Composable
fun WarningBanner(
    modifier: Modifier = Modifier,
    warningText: String
) {
    AppColors.surface(modifier = modifier.fillMaxWidth(), color = brightRed, cornerRadius = 9.dp) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // requiredWidth and requiredHeight hold the icon at 20dp even if the incoming
            // constraints are tighter or looser.
            Image(
                painter = painterResource(id = R.drawable.ic_uds_communication_card_error),
                contentDescription = "Description",
                modifier = Modifier
                    .requiredWidth(20.dp)
                    .requiredHeight(20.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = warningText,
                color = AppColors2.white,
                style = AppTypography.semiBoldTextStyle12
            )
        }
    }
}

/**
 * One child SIM row: an arc icon on the left, then a rounded white card with number, name,
 * optional email, optional plan, a kept or terminated badge and a checkbox. The selection can
 * change in two ways: tapping anywhere on the card inverts isSelected through toggleChildSim, and
 * the checkbox sets it to the value it reports. Both write to childSimDetails before calling
 * onToggle.
 */
@Composable
fun ChildSimCard(
    childSimDetails: SIMDetails,
    onToggle: (SIMDetails) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inside SimAccountsPanel the cards sit in a column padded 20dp from the start, so this
        // 24dp icon spans 20dp to 44dp from the panel's left edge. The connector line is drawn at
        // 21.5dp.
        Icon(
            painter = painterResource(id = R.drawable.ic_arc_update_id),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        // The click and the 4dp vertical padding sit on this box, so the whole card surface,
        // including its padding, takes the tap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = true,
                    onClick = { toggleChildSim(childSimDetails, onToggle) }
                )
                .padding(top = 4.dp, bottom = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AppColors.surface(color = AppColors2.white, cornerRadius = 20.dp) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_mobile_black),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) lets the text column fill the width that is left, which keeps the
                    // checkbox pinned to the end of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = childSimDetails.mobileNumber2.shortNumberWithSpacing,
                                style = AppTypography.semiBoldTextStyle14()
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Box(
                                modifier = Modifier
                                    .height(16.dp)
                                    .width(1.dp)
                                    .background(frostBlue)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = childSimDetails.name,
                                style = AppTypography.semiBoldTextStyle14()
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        childSimDetails.email?.let { email ->
                            Text(
                                text = email,
                                color = Color(0xFF808080),
                                fontSize = 12.sp
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // The plan line appears only when getProduct returns a product. Its text
                        // comes from getPlanName with the context and that product's
                        // commitmentDuration.
                        childSimDetails.getProduct()?.let { product ->
                            val context = LocalContext.current
                            Text(
                                text = childSimDetails.getPlanName(context, product.commitmentDuration),
                                style = AppTypography.normalTextStyle11
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // The badge follows isSelected: true shows a SUCCESS badge with the
                        // WillBeKept string, false shows an ERROR badge with the WillBeTerminated
                        // string.
                        val isSelected = childSimDetails.isSelected
                        AppCheckbox.Banner(
                            level = if (isSelected) BadgeType.SUCCESS else BadgeType.ERROR,
                            text = stringResource(
                                if (isSelected) R.string.s2_1_14_IDUpdate_ChildAccounts_Label_WillBeKept
                                else R.string.s2_1_14_IDUpdate_ChildAccounts_Label_WillBeTerminated
                            )
                        )
                    }
                    // The log line runs before the assignment, so it records the value from before
                    // the change; then the reported value is stored and the same object is passed
                    // to onToggle.
                    AppCheckbox.Checkbox(
                        onCheckedChange = {
                            Logger2.log("SimDetails", "${childSimDetails.accountNumber} is ${childSimDetails.isSelected}")
                            childSimDetails.isSelected = it
                            onToggle(childSimDetails)
                        },
                        isChecked = childSimDetails.isSelected
                    )
                }
            }
        }
    }
}

// Function to display a merged account with icon
@Composable
fun MergedAccountLabel(
    simDetails: String,
    modifier: Modifier = Modifier
) {
    // Shows the given string as-is next to an INFO badge with fixed English text; the parameter is
    // a plain string, not a SIMDetails.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = simDetails,
            color = Color(0xFF404040),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.width(8.dp))
        AppCheckbox.Banner(
            level = BadgeType.INFO,
            text = "Merged account"
        )
    }
}

// Composable for the merged accounts section
@Composable
fun MergedAccountsSection(
    mergedNumbers: List<String>,
    modifier: Modifier = Modifier
) {
    // A white card with a bold title, one MergedAccountLabel per entry in list order and an
    // ice-blue surface whose content comes from FaqRowComposables.getFaqRow(). With an empty list
    // only the title, spacers and that surface remain.
    AppColors.surface(modifier = modifier.fillMaxWidth(), color = AppColors2.white, cornerRadius = 9.dp) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.s18_13_IDUpdate_Label_MergedAccounts),
                color = Color(0xFF404040),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Duplicate numbers are not filtered, so each one shows up as its own label.
            mergedNumbers.forEach { number ->
                MergedAccountLabel(number)
            }
            Spacer(modifier = Modifier.height(24.dp))
            AppColors.surface(modifier = Modifier.fillMaxWidth(), color = iceBlue, cornerRadius = 9.dp, content = FaqRowComposables.getFaqRow())
        }
    }
}

/**
 * Same layout as the inner part of ChildSimCard but with no checkbox and no click handling: the
 * badge is always SUCCESS with fixed English text, whatever isSelected holds.
 */
@Composable
fun SimDetailsSummary(simDetails: SIMDetails, modifier: Modifier = Modifier) {
    // The context is read once at the top so the plan lookup below can use it.
    val context = LocalContext.current

    AppColors.surface(modifier = modifier, color = AppColors2.white, cornerRadius = 20.dp) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_mobile_black),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = simDetails.mobileNumber2.shortNumberWithSpacing,
                        style = AppTypography.semiBoldTextStyle14()
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .width(1.dp)
                            .background(frostBlue)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = simDetails.name,
                        style = AppTypography.semiBoldTextStyle14()
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
                // The email row is left out when email is null, but the 4dp spacers around it are
                // always added.
                simDetails.email?.let {
                    Text(text = it, style = AppTypography.normalTextStyle11)
                }

                Spacer(modifier = Modifier.height(4.dp))

                // The plan name is shown only when getProduct returns a product, using its
                // commitmentDuration.
                simDetails.getProduct()?.let {
                    Text(
                        text = simDetails.getPlanName(
                            context,
                            it.commitmentDuration
                        ),
                        style = AppTypography.normalTextStyle11
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                // Hardcoded label
                AppCheckbox.Banner(
                    level = BadgeType.SUCCESS,
                    text = "Will be kept"
                )
            }
        }
    }
}

/**
 * Stacks the main SIM summary above the child cards and overlays a connector line through the
 * child cards. The line's geometry comes from the cards' own layout callbacks, not from fixed
 * sizes.
 */
@Composable
fun SimAccountsPanel(
    details: SIMDetails?,
    childAccounts: List<SIMDetails>,
    onSIMToggle: (SIMDetails) -> Unit,
    modifier: Modifier = Modifier
) {

    // A null details renders nothing at all, including the child accounts.
    if (details == null) return

    // Calculate line positions
    val cardYPositions = remember { mutableStateListOf<Float>() }
    // Holds the top Y, in pixels, of the first child card. It is written only by the callback for
    // index 0 and stays 0f until that card is laid out.
    val cardYStartPosition = remember { mutableStateOf(0f) }

    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        Column {
            SimDetailsSummary(details, Modifier.fillMaxWidth())
            Spacer(Modifier.height(8.dp))
            // Without child accounts only the summary and an 8dp spacer are shown, and no line is
            // drawn.
            if (childAccounts.isNotEmpty()) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The position callback is remembered per index. It only captures the
                        // remembered state holders and the index, so reusing it across
                        // recompositions keeps writing to the same slot.
                        childAccounts.forEachIndexed { index, childSimDetails ->
                            val onPositioned = remember(index) {
                                { coordinates: LayoutCoordinates ->
                                    recordCardPosition(cardYPositions, index, cardYStartPosition, coordinates)
                                }
                            }

                            ChildSimCard(
                                childSimDetails,
                                onToggle = { onSIMToggle(it) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onGloballyPositioned(onPositioned)
                            )
                        }
                    }
                    // Line overlay
                    if (cardYPositions.isNotEmpty()) {
                        // The line starts 8 pixels below the first card's top. recordCardPosition
                        // never removes entries, so take(childAccounts.size) drops stale slots
                        // when the list shrinks. Example: with three stored centres and two
                        // children now, the line ends near the second card's centre.
                        CardConnectorLine(
                            modifier = Modifier.fillMaxSize(),
                            startY = cardYStartPosition.value + 8f,
                            cardCenterYPositions = cardYPositions.take(childAccounts.size),
                            lineX = 21.5.dp,
                            strokeWidth = 2.dp
                        )
                    }
                }
            }
        }
    }
}

// Helper functions
private fun toggleChildSim(childSimDetails: SIMDetails, onToggle: (SIMDetails) -> Unit) {
    // Logs the current value, then inverts it in the object itself and passes that same object to
    // onToggle; for example, true becomes false before the callback runs.
    Logger2.log("SimDetails", "${childSimDetails.accountNumber} is ${childSimDetails.isSelected}")
    childSimDetails.isSelected = !childSimDetails.isSelected
    onToggle(childSimDetails)
}

/**
 * Called from each child card's onGloballyPositioned with that card's index. It computes the
 * card's vertical centre in its parent's pixel space and stores it in the shared snapshot list, so
 * writing to the list triggers recomposition of the panel that reads it.
 */
private fun recordCardPosition(
    cardYPositions: SnapshotStateList<Float>,
    index: Int,
    cardYStartPosition: MutableState<Float>,
    coordinates: LayoutCoordinates
) {

    // Centre is top plus half the height; for example, a card at y 120f with height 200 gives
    // 220f.
    val centerY = coordinates.positionInParent().y + coordinates.size.height / 2f
    // A known index overwrites its slot on later layouts instead of adding a new entry, which
    // keeps one value per card across relayouts.
    if (cardYPositions.size > index) {
        cardYPositions[index] = centerY
    } else {
        cardYPositions.add(centerY)
    }
    // Only the first card sets the start point of the connector line.
    if (index == 0) {
        cardYStartPosition.value = coordinates.positionInParent().y
    }

    // The whole list is serialized with Gson on every callback, just so it can be logged.
    val toJson = Gson().toJson(cardYPositions)
    Logger2.log("customviewsIdupdate", toJson)
}
