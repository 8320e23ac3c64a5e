/*
 * Holds reusable Compose Material 3 content slots: two that emit nothing, several that draw the
 * ic_action drawable tinted with lightYellow, and two that wrap those icons in clickable
 * IconButtons. Each slot is a stored lambda that calls the invoke operator of a nested singleton
 * object, so callers can pass the lambda wherever a content parameter is expected. The button
 * objects read the icon lambdas from this object only when they compose, and by then the enclosing
 * object's initializer has set every property.
 */
package com.dalnevan.uae.uds

import com.dalnevan.uae.R
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object AmountFormatter {
    /**
     * Both empty slots compose no UI, so passing either one as content leaves that area blank.
     */
    val emptyContent: @Composable () -> Unit = { EmptyContent() }
    val emptyContentAlt: @Composable () -> Unit = { EmptyContentAlt() }

    object EmptyContent {
        @Composable
        operator fun invoke() {
            // Nothing inside.
        }
    }
    object EmptyContentAlt {
        @Composable
        operator fun invoke() {
            // Nothing inside.
        }
    }
    val iconContentOne: @Composable () -> Unit = { IconContentOne() }
    val iconContentTwo: @Composable () -> Unit = { IconContentTwo() }
    val iconContentThree: @Composable () -> Unit = { IconContentThree() }
    val iconButtonRow: @Composable () -> Unit = { IconButtonRow() }

    object IconContentOne {
        @Composable
        operator fun invoke() {
            // A null contentDescription gives accessibility services no label for this icon, and
            // the other icon objects repeat the same call.
            Icon(
                painter = painterResource(id = R.drawable.ic_action),
                contentDescription = null,
                tint = lightYellow
            )
        }
    }

    object IconContentTwo {
        @Composable
        operator fun invoke() {
            Icon(
                painter = painterResource(id = R.drawable.ic_action),
                contentDescription = null,
                tint = lightYellow
            )
        }
    }

    object IconContentThree {
        @Composable
        operator fun invoke() {
            Icon(
                painter = painterResource(id = R.drawable.ic_action),
                contentDescription = null,
                tint = lightYellow
            )
        }
    }

    object IconButtonRow {
        private fun onFirstClick() {}
        private fun onSecondClick() {}
        private fun onThirdClick() {}

        @Composable
        operator fun invoke() {
            // The three buttons are emitted one after another with no layout container, so the
            // layout that calls this slot decides how they are arranged.
            IconButton(
                onClick = { onFirstClick() },
                content = iconContentOne
            )
            IconButton(
                onClick = { onSecondClick() },
                content = iconContentTwo
            )
            IconButton(
                onClick = { onThirdClick() },
                content = iconContentThree
            )
        }
    }
    val iconContent: @Composable () -> Unit = { IconContent() }
    val iconButtonContent: @Composable () -> Unit = { IconButtonContent() }

    object IconContent {
        @Composable
        operator fun invoke() {
            Icon(
                painter = painterResource(id = R.drawable.ic_action),
                contentDescription = null,
                tint = lightYellow
            )
        }
    }

    object IconButtonContent {
        private fun onClick() {}

        @Composable
        operator fun invoke() {
            // Each click calls the private onClick, and the button draws the iconContent slot
            // declared above.
            IconButton(
                onClick = { onClick() },
                content = iconContent
            )
        }
    }
}
