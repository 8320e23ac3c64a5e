/*
 * Stores the eighteen arguments of one LazyListComponents.lazyListItem call so it can be made
 * again. The constructor copies each argument into a final field, and invoke passes them back in
 * the same order. There is no owner object, so listState goes first. invoke adds its two arguments
 * after extraC, cast to Composer and Integer, and returns lazyListItem's result as-is. No field is
 * validated or changed, so the state, shape, header, footer and itemContent objects are the same
 * instances on every call.
 */
package com.dalnevan.uae.uds.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import functions.p_2;
import functions.r_2;

// Recomposition callback that re-invokes LazyListComponents.lazyListItem with the captured arguments.
public final class LazyListItemLambda implements p_2 {
    public final LazyListState listState;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * elevation, cornerRadius, borderWidth and alpha are floats that sit next to each other.
     * Swapping them compiles, so keep them in the callee's order.
     */
    public final float elevation;
    public final float cornerRadius;
    public final float borderWidth;
    public final int maxLines;
    public final float alpha;
    /**
     * Both colours are raw longs that are forwarded unchanged. Nothing here interprets or checks
     * them.
     */
    public final long startColor;
    public final long endColor;
    public final Shape shape;
    public final CardLimitScreen header;
    public final AppConfig footer;
    public final int itemCount;
    public final r_2 itemContent;
    public final int extraA;
    public final int extraB;
    public final int extraC;

    /**
     * The parameter order follows lazyListItem's argument order exactly. Adding or removing a
     * parameter there requires the same change here and in invoke.
     */
    public LazyListItemLambda(LazyListState listState, Modifier modifier, boolean enabled, float elevation,
                              float cornerRadius, float borderWidth, int maxLines, float alpha,
                              long startColor, long endColor, Shape shape, CardLimitScreen header,
                              AppConfig footer, int itemCount,
                              r_2 itemContent,
                              int extraA, int extraB, int extraC) {
        this.listState = listState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.maxLines = maxLines;
        this.alpha = alpha;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.header = header;
        this.footer = footer;
        this.itemCount = itemCount;
        this.itemContent = itemContent;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
    }

    /**
     * Throws ClassCastException if arg0 is not a Composer or arg1 is not an Integer.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return LazyListComponents.lazyListItem(this.listState, this.modifier,
                this.enabled, this.elevation, this.cornerRadius, this.borderWidth,
                this.maxLines, this.alpha, this.startColor, this.endColor, this.shape,
                this.header, this.footer, this.itemCount, this.itemContent, this.extraA,
                this.extraB, this.extraC, (Composer) arg0, (Integer) arg1);
    }
}
