/*
 * Captures every argument of one LazyListContent.recomposeLazyListContent call and replays that
 * call whenever invoke runs. The arguments run from list state and scroll flag through paddings,
 * colors, shape, mapper, key provider and item data to two content slots. Fields are final and set
 * only in the constructor, so each replay passes identical values. Only the Composer and Integer
 * given at call time change.
 */
package com.dalnevan.uae.uds.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import ow.p_2;
import ow.r_2;

public final class LazyListContentLambda implements p_2 {
    public final LazyListState listState;
    public final boolean scrollEnabled;
    /**
     * The four paddings are all floats in start, top, end, bottom order; swapping two in the
     * forwarding call would still compile but move the padding.
     */
    public final float startPadding;
    public final float topPadding;
    public final float endPadding;
    public final float bottomPadding;
    public final long backgroundColor;
    public final long contentColor;
    public final Shape shape;
    public final PlanDetailsMapper mapper;
    public final ItemKeyProvider keyProvider;
    public final int itemCount;
    public final int selectedIndex;
    public final boolean showIndicator;
    public final r_2 itemContent;
    public final p_2 content;
    /**
     * Stored as given and forwarded unchanged, so each replay repeats these three ints.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public LazyListContentLambda(LazyListState listState, boolean scrollEnabled, float startPadding, float topPadding, float endPadding, float bottomPadding, long backgroundColor, long contentColor, Shape shape, PlanDetailsMapper mapper, ItemKeyProvider keyProvider, int itemCount, int selectedIndex, boolean showIndicator, r_2 itemContent, p_2 content, int changed, int changed1, int defaults) {
        this.listState = listState;
        this.scrollEnabled = scrollEnabled;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.mapper = mapper;
        this.keyProvider = keyProvider;
        this.itemCount = itemCount;
        this.selectedIndex = selectedIndex;
        this.showIndicator = showIndicator;
        this.itemContent = itemContent;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException before
        // the composable runs.
        return LazyListContent.recomposeLazyListContent(this.listState, this.scrollEnabled, this.startPadding, this.topPadding, this.endPadding, this.bottomPadding, this.backgroundColor, this.contentColor, this.shape, this.mapper, this.keyProvider, this.itemCount, this.selectedIndex, this.showIndicator, this.itemContent, this.content, this.changed, this.changed1, this.defaults, (Composer) p1, (Integer) p2);
    }
}
