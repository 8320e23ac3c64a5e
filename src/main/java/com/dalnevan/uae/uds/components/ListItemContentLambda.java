/*
 * Captures every argument of one LazyListContent.recomposeListItemContent call and replays it
 * whenever invoke runs. Unlike LazyListContentLambda, it carries a Modifier, item spacing and
 * corner radius, but no top or bottom padding, no indicator flag and no second content slot.
 * Fields are final and set only in the constructor, so only the Composer and Integer passed at
 * call time vary between replays.
 */
package com.dalnevan.uae.uds.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import ow.p_2;
import ow.r_2;

public final class ListItemContentLambda implements p_2 {
    public final LazyListState listState;
    public final Modifier modifier;
    public final boolean scrollEnabled;
    /**
     * startPadding, endPadding, itemSpacing and cornerRadius share the float type, and itemCount
     * and selectedIndex share int, so swapping any pair in the forwarding call would still
     * compile.
     */
    public final float startPadding;
    public final float endPadding;
    public final float itemSpacing;
    public final int itemCount;
    public final float cornerRadius;
    public final long backgroundColor;
    public final long contentColor;
    public final Shape shape;
    public final PlanDetailsMapper mapper;
    public final ItemKeyProvider keyProvider;
    public final int selectedIndex;
    public final r_2 itemContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ListItemContentLambda(LazyListState listState, Modifier modifier, boolean scrollEnabled, float startPadding, float endPadding, float itemSpacing, int itemCount, float cornerRadius, long backgroundColor, long contentColor, Shape shape, PlanDetailsMapper mapper, ItemKeyProvider keyProvider, int selectedIndex, r_2 itemContent, int changed, int changed1, int defaults) {
        this.listState = listState;
        this.modifier = modifier;
        this.scrollEnabled = scrollEnabled;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.itemSpacing = itemSpacing;
        this.itemCount = itemCount;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.mapper = mapper;
        this.keyProvider = keyProvider;
        this.selectedIndex = selectedIndex;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException before
        // the composable runs; the three trailing ints are forwarded unchanged.
        return LazyListContent.recomposeListItemContent(this.listState, this.modifier, this.scrollEnabled, this.startPadding, this.endPadding, this.itemSpacing, this.itemCount, this.cornerRadius, this.backgroundColor, this.contentColor, this.shape, this.mapper, this.keyProvider, this.selectedIndex, this.itemContent, this.changed, this.changed1, this.defaults, (Composer) p1, (Integer) p2);
    }
}
