/*
 * Shows or hides a scroll-to-top button in a coordinator layout, based on how far and in which
 * direction a RecyclerView the button depends on has scrolled. layoutDependsOn captures the button
 * and the list. On the first match it hooks a scroll listener and an adapter observer. Those
 * callbacks, plus nested-scroll events, update a running offset and direction and call
 * refreshButton, which decides visibility. refreshButton reads recyclerView and button, so it must
 * not run before layoutDependsOn has matched a RecyclerView.
 */
package com.dalnevan.uae.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.adapter.BaseEndlessRecyclerAdapter;
import com.dalnevan.uae.view.ScrollToTopFab;

public class ScrollToTopBehavior extends CoordinatorLayout.Behavior<ScrollToTopFab> {

    /**
     * Running sum of vertical scroll deltas in pixels; it is reset to 0 only when the list reports
     * an offset of exactly zero.
     */
    private int scrollOffset;
    /**
     * -1 after scrolling down (positive dy), 1 after scrolling up or on reaching the top; the
     * initial 0 matches no case in refreshButton, so nothing changes until a direction is known.
     */
    private int scrollDirection;
    private RecyclerView recyclerView;
    private ScrollToTopFab button;
    /**
     * layoutDependsOn can run on every layout pass, so this flag keeps the listener and observer
     * from being registered more than once.
     */
    private boolean listenerAttached;
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Removing items shrinks the scroll range, so visibility is re-evaluated against the
            // new range.
            refreshButton();
        }
    };

    public ScrollToTopBehavior() {
    }

    public ScrollToTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ScrollToTopFab child, View dependency) {
        if (dependency instanceof RecyclerView) {
            this.button = child;
            this.recyclerView = (RecyclerView) dependency;

            if (!listenerAttached) {
                listenerAttached = true;
                // The adapter must already be set when the RecyclerView is first matched, because
                // getAdapter() is dereferenced here.
                recyclerView.getAdapter().registerAdapterDataObserver(adapterObserver);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    private int lastState = -1;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Repeated reports of the same state are ignored, so a refresh happens
                        // only on a transition into idle.
                        if (lastState == newState) {
                            return;
                        }

                        lastState = newState;

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            refreshButton();
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        scrollOffset += dy;

                        if (dy > 0 && scrollDirection != -1) {
                            scrollDirection = -1;
                        } else if (dy < 0 && scrollDirection != 1) {
                            scrollDirection = 1;
                        } else if (dy == 0 && dx == 0) {
                            if (recyclerView.computeVerticalScrollOffset() == 0) {
                                scrollOffset = 0;
                                scrollDirection = 1;
                                refreshButton();
                            }
                        }
                    }
                });
            }

            // Returning true registers the RecyclerView as a dependency of the button.
            return true;
        }

        return false;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, ScrollToTopFab child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        refreshButton();
    }

    private void refreshButton() {
        int scrollRange = recyclerView.computeVerticalScrollRange();
        int containerHeight = recyclerView.getHeight();
        // While an endless adapter shows its loading footer, refreshButton leaves visibility as it
        // is.
        boolean hitFooter = recyclerView.getAdapter() instanceof BaseEndlessRecyclerAdapter && ((BaseEndlessRecyclerAdapter) recyclerView.getAdapter()).isLoadingFooterShown();

        if (!hitFooter) {
            // A quarter of the visible height is used as the margin near the top and bottom of the list
            int totalShown = containerHeight / 4;

            switch (scrollDirection) {
                case -1:
                    // Scrolling down, the button shows between 200 and 2000 and hides once the
                    // offset passes 2000. An offset exactly on a threshold leaves it unchanged.
                    if (scrollOffset > totalShown && scrollOffset < scrollRange - containerHeight - totalShown) {
                        button.show();
                    } else if (scrollOffset > scrollRange - containerHeight - totalShown) {
                        button.hide();
                    }

                    break;
                case 1:
                    // Scrolling up, the button hides inside the top margin and shows anywhere
                    // above the bottom margin.
                    if (scrollOffset < totalShown) {
                        button.hide();
                    } else if (scrollOffset < scrollRange - containerHeight - totalShown) {
                        button.show();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, ScrollToTopFab child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, so onNestedScroll is called just for those.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
