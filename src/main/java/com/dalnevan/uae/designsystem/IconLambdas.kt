/*
 * Holds reusable composable lambdas for icon slots. Three of them draw a fixed drawable as an
 * `Icon`, and one draws nothing.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object IconLambdas {

    /**
     * `Color.Unspecified` keeps the drawable's own colours instead of tinting it.
     */
    val iconLambda = @Composable {
        Icon(
            painter = painterResource(DrawableIds.primaryIcon),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    val altIconLambda = @Composable {
        Icon(
            painter = painterResource(DrawableIds.secondaryIcon),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    /**
     * Emits nothing, for slots that need a composable but should stay blank.
     */
    val emptyLambda = @Composable {}

    val thirdIconLambda = @Composable {
        Icon(
            painter = painterResource(DrawableIds.tertiaryIcon),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

}
