/*
 * Turns a horizontal RecyclerView into a picker. A LinearSnapHelper snaps the nearest item to the
 * centre, and after every layout and scroll each child is scaled and faded by its distance from
 * the centre. When scrolling goes idle, the layout position of the child closest to the centre is
 * reported to onPositionChangedListener. The RecyclerView reference is captured in
 * onAttachedToWindow, so the idle handling depends on attachment having happened first.
 */
package com.dalnevan.uae.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class HorizontalPickerLayoutManager(context: Context) : LinearLayoutManager(context) {

    interface OnPositionChangedListener {
        fun onItemSnapped(itemPosition: Int)
    }

    var onPositionChangedListener: OnPositionChangedListener? = null

    /**
     * Assigned only in onAttachedToWindow; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private val snapHelper = LinearSnapHelper()

    private val recyclerViewCenterX: Int
        get() {
            // Half of the view's own width, so the centre is measured from the RecyclerView's left
            // edge, in the same coordinates as the decorated child edges.
            val containerWidth = recyclerView.right - recyclerView.left
            return containerWidth / 2
        }

    init {
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view!!
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // Passing null makes the snap helper remove its listeners from the RecyclerView; the
        // recyclerView field itself is kept.
        snapHelper.attachToRecyclerView(null)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        updateChildScaleAndAlpha()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerViewCenterX = recyclerViewCenterX
            // Starting at the full width means a child whose centre is at least that far from the
            // middle is never chosen; if none qualifies, NO_POSITION (-1) is passed to the
            // listener.
            var minDistance = recyclerView.width
            var snapedItemPosition = RecyclerView.NO_POSITION

            var n = 0
            val childCount = recyclerView.childCount
            while (n < childCount) {
                val child = recyclerView.getChildAt(n)
                val childCenterX = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2

                val newDistance = Math.abs(childCenterX - recyclerViewCenterX)
                // Strict less-than keeps the first of two equally distant children.
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    snapedItemPosition = recyclerView.getChildLayoutPosition(child)
                }
                ++n
            }
            onPositionChangedListener?.onItemSnapped(snapedItemPosition)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        var scrolled = 0
        // A manager switched to vertical orientation reports zero horizontal scroll and leaves the
        // children's scale untouched.
        if (orientation == HORIZONTAL) {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            updateChildScaleAndAlpha()
        }
        return scrolled
    }

    private fun updateChildScaleAndAlpha() {
        val mid = width / 2.0f
        var i = 0
        val last = childCount
        while (i < last) {
            val child = getChildAt(i)!!
            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            // Scale falls with the square root of the distance as a fraction of the width: a
            // centred child gets 1.0, one a quarter-width away gets 1 - 0.5 * 0.88 = 0.56, and one
            // at the edge gets about 1 - 0.707 * 0.88 ≈ 0.38; the same value drives alpha.
            val d = 1.0f - Math.sqrt((Math.abs(mid - childMid) / width).toDouble())
                    .toFloat() * 0.88f
            child.scaleX = d.toFloat()
            child.scaleY = d.toFloat()
            child.alpha = d.toFloat()
            ++i
        }
    }
}
