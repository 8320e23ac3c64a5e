/*
 * Holds ready-made composable lambdas as values, so callers can pass them straight into the slot
 * parameters of Compose components. Most of them draw the same hamburger drawable tinted with
 * ColorPalette.lightYellow. The others show a badge reading "1", a set of icon buttons, or a
 * numbered list item. None of the lambdas hold state, so they can be invoked in any order from any
 * composition.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.RadioButton2
import tokens.ButtonType

object NavBarComposables {
    /**
     * Because contentDescription is null, accessibility services get no label for this icon. It is
     * typed as a no-argument composable, which matches the content slot of IconButton.
     */
    val navIconLambda = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }

    /**
     * Renders a STANDARD-type badge whose text is the fixed string "1", so the number shown does
     * not follow any state.
     */
    val standardButtonLambda = @Composable {
        RadioButton2.Badge(
            type = ButtonType.STANDARD,
            text = "1"
        )
    }

    val standardButtonLambda2 = @Composable {
        RadioButton2.Badge(
            type = ButtonType.STANDARD,
            text = "1"
        )
    }

    val navIconLambda2 = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }

    val navIconLambda3 = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }

    val badgedNavIconLambda: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }

    val badgedNavIconLambda2: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }

    val badgedNavIconLambda3: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }

    /**
     * Emits three IconButtons, each wrapping one nav icon lambda with an empty onClick, so tapping
     * them does nothing. How they are arranged depends on the container that calls this lambda.
     */
    val iconButtonsLambda = @Composable {
        IconButton(onClick = {}, content = navIconLambda)
        IconButton(onClick = {}, content = navIconLambda2)
        IconButton(onClick = {}, content = navIconLambda3)
    }

    /**
     * The lazy list passes in the item index, so index 3 shows "Item 3", with 2 dp of padding on
     * every side.
     */
    val lazyItemTextLambda: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        Text(
            text = "Item $index",
            modifier = Modifier.padding(2.dp)
        )
    }

    /**
     * Has the same receiver type and body as badgedNavIconLambda, so either one can fill the same
     * slot.
     */
    val badgedBoxNavIconLambda: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }

    val badgedBoxNavIconLambda2: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }

    val badgedBoxNavIconLambda3: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_hamburger),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }
}
