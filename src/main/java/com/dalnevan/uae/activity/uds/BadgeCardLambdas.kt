/*
 * Holds ready-made composable content: a plain "New" label and four IMPORTANT-type badges, all
 * built through the import aliased as UdsComponents. An object's properties are initialized once,
 * so every read returns the same lambda instance.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.ButtonType
import tokens.TextSize

object BadgeCardLambdas {
    val newBadgeLambda: @Composable () -> Unit = {
        UdsComponents.PlainText("New", size = TextSize.SMALL)
    }

    /**
     * The BoxScope receiver means this lambda can only be invoked inside a Box-scoped slot, which
     * is true of all four badge lambdas; the body itself never uses the receiver.
     */
    val importantOneLambda: @Composable BoxScope.() -> Unit = {
        UdsComponents.Badge(type = ButtonType.IMPORTANT, text = "1")
    }

    val importantBangLambda1: @Composable BoxScope.() -> Unit = {
        UdsComponents.Badge(type = ButtonType.IMPORTANT, text = "!")
    }

    val importantBangLambda2: @Composable BoxScope.() -> Unit = {
        UdsComponents.Badge(type = ButtonType.IMPORTANT, text = "!")
    }

    val importantBangLambda3: @Composable BoxScope.() -> Unit = {
        UdsComponents.Badge(type = ButtonType.IMPORTANT, text = "!")
    }
}
