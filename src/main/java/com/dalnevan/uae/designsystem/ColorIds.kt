/*
 * Names the start and end colour resources of each gradient, one pair per hue.
 */
package com.dalnevan.uae.designsystem

import com.dalnevan.uae.R

/** Colours of the resource gradients in GradientBrushes. */
object ColorIds {
    /**
     * Each value is an Int resource id from R.color, not a Color. It must be resolved against
     * resources, for example with colorResource, before it can paint. A Start id is paired with
     * the End id of the same hue to give its gradient.
     */
    val pinkGradientStart = R.color.pink_gradient_start
    val pinkGradientEnd = R.color.pink_gradient_end
    val greenGradientStart = R.color.green_gradient_start
    val greenGradientEnd = R.color.green_gradient_end
    val yellowGradientStart = R.color.yellow_gradient_start
    val yellowGradientEnd = R.color.yellow_gradient_end
    val tealGradientStart = R.color.teal_gradient_start
    val tealGradientEnd = R.color.teal_gradient_end
    val blueGradientStart = R.color.blue_gradient_start
    val blueGradientEnd = R.color.blue_gradient_end
    val orangeGradientStart = R.color.orange_gradient_start
    val orangeGradientEnd = R.color.orange_gradient_end
    val cyanGradientStart = R.color.cyan_gradient_start
    val cyanGradientEnd = R.color.cyan_gradient_end
    val roseGradientStart = R.color.rose_gradient_start
    val roseGradientEnd = R.color.rose_gradient_end
    val limeGradientStart = R.color.lime_gradient_start
    val limeGradientEnd = R.color.lime_gradient_end
    val mintGradientStart = R.color.mint_gradient_start
    val mintGradientEnd = R.color.mint_gradient_end
    val amberGradientStart = R.color.amber_gradient_start
    val amberGradientEnd = R.color.amber_gradient_end
}
