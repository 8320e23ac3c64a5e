/*
 * Supplies composable lambdas as vals of a single object, so each lambda is one instance that is
 * reused on every access. Each val forwards to the Content function of a nested object. Three
 * trailing-icon objects and IconContent draw the same drawable tinted ColorPalette.lightYellow,
 * and the two blank objects emit nothing. IconButtonRowContent and IconButtonContent wrap those
 * icon lambdas in IconButtons whose click handlers have empty bodies.
 */
package com.dalnevan.uae.uds

import com.dalnevan.uae.R
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * The nested objects read these vals only when they are composed, and by then the outer object has
 * already initialized them.
 */
object SingletonComposables {
    val blankContent: @Composable () -> Unit = { BlankContent.Content() }
    val blankContentAlt: @Composable () -> Unit = { BlankContentAlt.Content() }
    val trailingIconContent: @Composable () -> Unit = { TrailingIconContent.Content() }
    val trailingIconContentAlt: @Composable () -> Unit = { TrailingIconContentAlt.Content() }
    val trailingIconContentSecond: @Composable () -> Unit = { TrailingIconContentSecond.Content() }
    val iconButtonRowContent: @Composable () -> Unit = { IconButtonRowContent.Content() }
    val iconContent: @Composable () -> Unit = { IconContent.Content() }
    val iconButtonContent: @Composable () -> Unit = { IconButtonContent.Content() }

    /**
     * Content has an empty body, so slots given blankContent or blankContentAlt render nothing.
     */
    object BlankContent {
        @Composable
        fun Content() {

        }
    }

    object BlankContentAlt {
        @Composable
        fun Content() {

        }
    }

    object TrailingIconContent {
        @Composable
        fun Content() {
            // A null content description leaves the icon without an accessibility label; the same
            // holds for every icon in this object.
            Icon(
                painterResource(id = R.drawable.ic_trailing_icon),
                null,
                tint = ColorPalette.lightYellow
            )
        }
    }

    object TrailingIconContentAlt {
        @Composable
        fun Content() {
            Icon(
                painterResource(id = R.drawable.ic_trailing_icon),
                null,
                tint = ColorPalette.lightYellow
            )
        }
    }

    object TrailingIconContentSecond {
        @Composable
        fun Content() {
            Icon(
                painterResource(id = R.drawable.ic_trailing_icon),
                null,
                tint = ColorPalette.lightYellow
            )
        }
    }

    object IconButtonRowContent {
        @Composable
        fun Content() {
            // This Content adds no Row or other container, so how the three buttons are placed
            // depends on the caller's layout scope.
            IconButton(
                onClick = { onFirstClick() },
                content = trailingIconContent
            )
            IconButton(
                onClick = { onSecondClick() },
                content = trailingIconContentAlt
            )
            IconButton(
                onClick = { onThirdClick() },
                content = trailingIconContentSecond
            )
        }

        // Clicks are intentionally ignored
        private fun onFirstClick() {
        }

        private fun onSecondClick() {
        }

        private fun onThirdClick() {
        }
    }

    object IconContent {
        @Composable
        fun Content() {
            Icon(
                painterResource(id = R.drawable.ic_trailing_icon),
                null,
                tint = ColorPalette.lightYellow
            )
        }
    }

    object IconButtonContent {
        @Composable
        fun Content() {
            // Tapping runs the empty onClick, so the button only displays iconContent.
            IconButton(
                onClick = { onClick() },
                content = iconContent
            )
        }

        // Clicks are intentionally ignored
        private fun onClick() {
        }
    }


}
