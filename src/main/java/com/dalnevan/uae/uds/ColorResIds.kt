/*
 * Ten start/end pairs of colour resource ids, one pair for each named gradient. They are integer
 * ids from R, not colours, so a caller must resolve them, for example with colorResource, before
 * drawing. Each pair shares a prefix so its Start and End stay matched.
 */
package com.dalnevan.uae.uds

import com.dalnevan.uae.R

/** Colours of the resource gradients in AppColors. */
object ColorResIds {
    /**
     * Each gradient uses its Start id first and its End id second; swapping a pair reverses the
     * colour order of any gradient built from it.
     */
    val neutralGradientStart = R.color.neutral_gradient_start
    val neutralGradientEnd = R.color.neutral_gradient_end
    val tealGradientStart = R.color.teal_gradient_start
    val tealGradientEnd = R.color.teal_gradient_end
    val orangeGradientStart = R.color.orange_gradient_start
    val orangeGradientEnd = R.color.orange_gradient_end
    val yellowGradientStart = R.color.yellow_gradient_start
    val yellowGradientEnd = R.color.yellow_gradient_end
    val purpleGradientStart = R.color.purple_gradient_start
    val purpleGradientEnd = R.color.purple_gradient_end
    val greenGradientStart = R.color.green_gradient_start
    val greenGradientEnd = R.color.green_gradient_end
    val blueGradientStart = R.color.blue_gradient_start
    val blueGradientEnd = R.color.blue_gradient_end
    val indigoGradientStart = R.color.indigo_gradient_start
    val indigoGradientEnd = R.color.indigo_gradient_end
    val amberGradientStart = R.color.amber_gradient_start
    val amberGradientEnd = R.color.amber_gradient_end
    val cyanGradientStart = R.color.cyan_gradient_start
    val cyanGradientEnd = R.color.cyan_gradient_end
}
