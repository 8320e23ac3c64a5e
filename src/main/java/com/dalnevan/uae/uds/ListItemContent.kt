/*
 * Lays out one dropdown row inside a ConstraintLayout scope supplied by the caller: an optional 24
 * dp icon at the start, the main value text, and an optional sub-value at the end. Whether the
 * icon and the sub-value are drawn decides which refs the text's start and end link to. The refs
 * come from that shared scope, so invoke must run within that ConstraintLayout's content.
 */
package com.dalnevan.uae.uds

import com.dalnevan.uae.uds.DropDownInputDefault as DropDownInput
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class ListItemContent(
    private val scope: ConstraintLayoutScope,
    private val dropDownInput: DropDownInput,
    private val style: TextStyle,
    private val subStyle: TextStyle,
) {
    @Composable
    operator fun invoke() {
        // reserveRef is linked from textRef only when a sub-value is drawn.
        val (startRef, textRef, reserveRef) = scope.createRefs()

        // The icon is passed straight to painterResource as a resource id; when it is null,
        // startRef is simply left unused.
        if (dropDownInput.icon != null) {
            Image(
                painter = painterResource(dropDownInput.icon),
                contentDescription = "",
                modifier = with(scope) {
                    Modifier.width(24.dp).constrainAs(startRef) { start.linkTo(parent.start) }
                },
            )
        }

        Text(
            text = dropDownInput.value,
            modifier = with(scope) {
                Modifier.constrainAs(textRef) {
                    // This repeats the icon check above, so the text links to startRef only when
                    // the Image carrying that ref was drawn.
                    if (dropDownInput.icon != null) {
                        start.linkTo(startRef.end)
                    } else {
                        start.linkTo(parent.start)
                    }
                    // This is the same check as the block below: a subValue of "" ends the text at
                    // parent.end, while "3 items" ends it at reserveRef.start.
                    if (!dropDownInput.subValue.isNullOrEmpty()) {
                        end.linkTo(reserveRef.start)
                    } else {
                        end.linkTo(parent.end)
                    }
                }
            }
                .padding(12.dp),
            style = style,
        )

        // A null or empty sub-value draws nothing, and textRef then ends at the parent end.
        if (!dropDownInput.subValue.isNullOrEmpty())
            Text(
                text = dropDownInput.subValue,
                modifier = with(scope) {
                    // Only the end is linked, so the sub-value sits against the parent's end at
                    // its wrapped width.
                    Modifier.constrainAs(reserveRef) { end.linkTo(parent.end) }
                }
                    .padding(12.dp),
                textAlign = TextAlign.End,
                style = subStyle,
            )
    }
}
