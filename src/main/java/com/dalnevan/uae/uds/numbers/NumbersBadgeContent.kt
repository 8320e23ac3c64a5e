/*
 * Renders the badge layer of a number card, choosing how many SolriVex cards to stack from
 * NumberCardLayout. The holder takes an already measured Placeable and the SubcomposeMeasureScope
 * it was measured in, so every card is sized to that placeable in dp. SINGLE draws nothing inside
 * the outer box, TWO draws one card and MORE draws two. Each card's slot comes from
 * NumbersComposables.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.dp
import app.solrivex.CardSpacing
import app.solrivex.SolriVex
import com.dalnevan.uae.uds.CardComponents
import modifiers.paddingTop
import numbermodel.NumberCardLayout

/**
 * The modifier field is applied only to each SolriVex; scope supplies the density that turns
 * placeable's pixel size into dp.
 */
class NumbersBadgeContent(
    private val layout: NumberCardLayout,
    private val modifier: Modifier,
    private val scope: SubcomposeMeasureScope,
    private val placeable: Placeable
) {

    @Composable
    fun renderContent() {
        // The outer Box gets a bare Modifier, so the caller's modifier does not reach it. Children
        // of a Box overlap, which lets the cards in MORE stack on one another.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ) {
            // The when covers every layout case the code names, and each branch returns Unit.
            when (layout) {
                NumberCardLayout.SINGLE -> {}
                NumberCardLayout.TWO -> {
                    Box(
                        modifier = Modifier.paddingTop(6.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Width and height are converted with scope's density. For example, a
                        // placeable 300 px wide at density 2 gives a card 150 dp wide.
                        SolriVex(
                            style = CardComponents,
                            modifier = modifier.size(
                                width = with(scope) { placeable.width.toDp() },
                                height = with(scope) { placeable.height.toDp() }
                            ),
                            cardSpacing = CardSpacing.CARD_8,
                            slot = NumbersComposables.badgeContentSlot
                        )
                    }
                }
                // Two cards overlap here. The first, 12 dp down with CARD_4 spacing, is drawn
                // first. The second, 6 dp down with CARD_8 spacing, is drawn on top of it.
                NumberCardLayout.MORE -> {
                    Box(
                        modifier = Modifier.paddingTop(12.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SolriVex(
                            style = CardComponents,
                            modifier = modifier.size(
                                width = with(scope) { placeable.width.toDp() },
                                height = with(scope) { placeable.height.toDp() }
                            ),
                            cardSpacing = CardSpacing.CARD_4,
                            slot = NumbersComposables.badgeCountSlot
                        )
                    }
                    // This card matches the TWO branch's card in offset and spacing but uses
                    // badgeIconSlot instead of badgeContentSlot.
                    Box(
                        modifier = Modifier.paddingTop(6.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SolriVex(
                            style = CardComponents,
                            modifier = modifier.size(
                                width = with(scope) { placeable.width.toDp() },
                                height = with(scope) { placeable.height.toDp() }
                            ),
                            cardSpacing = CardSpacing.CARD_8,
                            slot = NumbersComposables.badgeIconSlot
                        )
                    }
                }
            }
        }
    }

}
