/*
 * Adds edge padding to the RecyclerView each time the first or last adapter item is measured,
 * sized so that this item can sit in the middle of the viewport. The RecyclerView reference comes
 * from onAttachedToWindow, so measuring must not happen before attachment. On an empty first
 * layout, onLayoutChildren pre-measures position 0 so the leading padding is in place before items
 * are positioned. The trailing padding is only set when the last item is measured.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import math.MathUtils

/**
 * Pads the RecyclerView so that its first and last items can be centered.
 */
open class CenterLinearLayoutManager : LinearLayoutManager {

    /**
     * lateinit: reading it before onAttachedToWindow throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
        // Adapter position from the layout params; only positions 0 and itemCount − 1 change the
        // padding.
        val itemPosition = layoutParams.viewAdapterPosition
        super.measureChildWithMargins(child, widthUsed, heightUsed)

        // With a single item both checks match, so the same value is applied to both edges.
        if (itemPosition == 0 || itemPosition == itemCount - 1) {
            when (orientation) {
                HORIZONTAL -> {
                    // Half the free space along the axis: a 1080 px wide list and a 300 px wide
                    // item give (1080 − 300) / 2 = 390, which is passed to MathUtils.clampToMin
                    // with 0.
                    val firstViewPaddings: Int = MathUtils.clampToMin((width - child.measuredWidth) / 2, 0)
                    // Without reverse layout, position 0 sits at the start edge and the last item
                    // at the end edge; with reverse layout the two edges swap.
                    if (!reverseLayout) {
                        if (itemPosition == 0) {
                            // Only the start value is replaced; the other three are read back so
                            // they are kept.
                            recyclerView.setPaddingRelative(
                                firstViewPaddings,
                                recyclerView.paddingTop,
                                recyclerView.paddingEnd,
                                recyclerView.paddingBottom
                            )
                        }
                        if ((itemPosition == itemCount - 1)) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                recyclerView.paddingTop,
                                firstViewPaddings,
                                recyclerView.paddingBottom
                            )
                        }
                    } else {
                        if (itemPosition == 0) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                recyclerView.paddingTop,
                                firstViewPaddings,
                                recyclerView.paddingBottom
                            )
                        }
                        if ((itemPosition == itemCount - 1)) {
                            recyclerView.setPaddingRelative(
                                firstViewPaddings,
                                recyclerView.paddingTop,
                                recyclerView.paddingEnd,
                                recyclerView.paddingBottom
                            )
                        }
                    }
                }
                // Same rule vertically, using top and bottom padding and the list height.
                VERTICAL -> {
                    val firstViewPaddings: Int = MathUtils.clampToMin((height - child.measuredHeight) / 2, 0)
                    if (!reverseLayout) {
                        if (itemPosition == 0) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                firstViewPaddings,
                                recyclerView.paddingEnd,
                                recyclerView.paddingBottom
                            )
                        }
                        if ((itemPosition == itemCount - 1)) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                recyclerView.paddingTop,
                                recyclerView.paddingEnd,
                                firstViewPaddings
                            )
                        }
                    } else {
                        if (itemPosition == 0) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                recyclerView.paddingTop,
                                recyclerView.paddingEnd,
                                firstViewPaddings
                            )
                        }
                        if ((itemPosition == itemCount - 1)) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                firstViewPaddings,
                                recyclerView.paddingEnd,
                                recyclerView.paddingBottom
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        this.recyclerView = view
        super.onAttachedToWindow(view)
    }

    // Measures the first item before the initial layout so the edge paddings are set
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Runs only on a layout with no children yet and a non-empty adapter; the view is recycled
        // after measuring so super can reuse it.
        if (childCount == 0 && state.itemCount > 0) {
            val view = recycler.getViewForPosition(0)
            measureChildWithMargins(view, 0, 0)
            recycler.recycleView(view)
        }
        super.onLayoutChildren(recycler, state)
    }
}
