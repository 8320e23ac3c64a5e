/*
 * Floating action button that replaces FloatingActionButton's hide and show with a vertical slide,
 * and inside a CoordinatorLayout it gets ScrollToTopBehavior by default. hide and show only flip
 * the shown flag and choose a target translation. animateTranslation then runs a 250 ms animation
 * to that target, cancelling any earlier one first. When a hide finishes with alpha at zero, alpha
 * is reset to one, so a later show slides in a fully opaque button.
 */
package com.dalnevan.uae.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalnevan.uae.view.behavior.ScrollToTopBehavior;

@CoordinatorLayout.DefaultBehavior(ScrollToTopBehavior.class)
public class ScrollToTopFab extends FloatingActionButton {

    /**
     * Records the requested state, not the animation's progress. It starts false, so hide() does
     * nothing until show() has run once.
     */
    private boolean shown;

    /**
     * Holds the slide in progress so that the next request can cancel it before it starts its own.
     */
    private ObjectAnimator translationAnimator;

    protected ScrollToTopFab() {
        super(null);
    }

    public ScrollToTopFab(Context context) {
        super(context);
    }

    public ScrollToTopFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hide and show slide the button out of and back into its parent along the Y axis.
     */

    @Override
    public void hide() {
        if (shown) {
            shown = false;
            // A translation of parent height minus top moves the button's top edge to the parent's
            // bottom edge. For example, a parent 1000px tall and a top of 850 give translationY
            // 150, which puts the button just out of view. The parent must be a ViewGroup for the
            // cast to work.
            animateTranslation(((ViewGroup) getParent()).getHeight() - getTop());
        }
    }

    @Override
    public void show() {
        if (!shown) {
            shown = true;
            animateTranslation(0);
        }
    }

    private void animateTranslation(float y) {
        // Cancelling first keeps two slides from driving translationY at once. The new animator
        // has a single value, so it starts from the current translation and a reversal mid-slide
        // continues from where the button is.
        if (translationAnimator != null) {
            translationAnimator.cancel();
            translationAnimator = null;
        }

        translationAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, y)
                .setDuration(250);
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShownState(ScrollToTopFab.this) && getAlpha() == 0f) { // restore full alpha once hidden
                    setAlpha(1f);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationAnimator.start();
    }

    /**
     * Static read of the shown flag of a given instance; the animation listener above uses it.
     */
    static boolean isShownState(ScrollToTopFab fab) {
        return fab.shown;
    }
}
