/*
 * Supplies ready-made composable lambdas that can be passed into any slot taking a `@Composable ()
 * -> Unit`, so the same icon or empty content is reused instead of rebuilt at each call site. The
 * icon lambdas draw one drawable through `Icon` with a fixed palette tint. The empty lambdas draw
 * nothing. `boxLambda` nests a `BaseCard` inside padding and hands it `spacer3Lambda` as its
 * content.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Shared composable lambdas: tinted icons, empty slots and a small badge card
object IconSet {
    /**
     * A null `contentDescription` marks this icon as decorative, so accessibility services skip
     * it.
     */
    val iconFLambda = @Composable {
        Icon(painter = painterResource(R.drawable.bottom_navigation_1), contentDescription = null, tint = ColorPalette.white)
    }
    
    val iconGLambda = @Composable {
        Icon(painter = painterResource(R.drawable.light_star), contentDescription = "", tint = ColorPalette.lightYellow)
    }
    
    val iconHLambda = @Composable {
        Icon(painter = painterResource(R.drawable.qm_ic), contentDescription = "", tint = ColorPalette.white)
    }
    
    val iconDLambda = @Composable {
        Icon(painter = painterResource(R.drawable.credits_banner_icon), contentDescription = null, tint = ColorPalette.white)
    }
    
    /**
     * These five lambdas are identical no-ops kept as separate properties, so any one can stand in
     * for an empty slot.
     */
    val emptyContentLambda = @Composable {}
    
    val placeholderLambda = @Composable {}
    val spacerLambda = @Composable {}
    val spacer2Lambda = @Composable {}
    val spacer3Lambda = @Composable {}
    
    /**
     * The 5.dp padding surrounds a 14.dp card that takes its fill from `UdsTheme.cardAccent`
     * through the modifier, while its own `color` stays transparent.
     */
    val boxLambda = @Composable {
        Box(
            modifier = Modifier
                .padding(5.dp)
        ) {
            CardComponents.BaseCard(
                modifier = Modifier
                    .size(14.dp)
                    .background(UdsTheme.cardAccent),
                color = Color.Transparent,
                borderWidth = 7.dp,
                borderColor = ColorPalette.sky,
                size = 1f,
                extra = 6.dp,
                offset = 0.dp,
                card2 = 4.dp,
                card3 = 4.dp,
                card4 = 4.dp,
                content = spacer3Lambda
            )
        }
    }
    
    /**
     * `Color.Unspecified` applies no tint, so the drawable keeps its own colours rather than
     * taking a palette colour.
     */
    val addIconLambda = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = "Add",
            modifier = Modifier.size(12.5.dp),
            tint = Color.Unspecified
        )
    }
}
