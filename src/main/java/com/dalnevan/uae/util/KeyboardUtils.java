/*
 * Controls the soft keyboard for an activity: hides it through InputMethodManager or a reflective
 * call, shows it for an EditText, and reports when it opens or closes. Visibility is inferred on
 * each global layout by comparing the root view's height with the visible window frame, and only
 * changes are passed to the listener.
 */
package com.dalnevan.uae.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalnevan.uae.R;

import java.lang.reflect.Method;

import invitation.KeyboardVisibilityListener;

public class KeyboardUtils {

    /**
     * Does nothing for a null activity, when no input method is active, or when InputMethodManager
     * exposes no public windowDismissed(IBinder) method. Otherwise it passes the window token of
     * the focused view, when the input method is active for it, or else of the decor view, and
     * swallows any failure of the reflective call.
     */
    public static void dismissInputWindow(final Activity activity) {
        if (null == activity) {
            return;
        }
        final InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!inputManager.isActive()) {
            return;
        }
        Method windowDismissMethod = null;
        try {
            windowDismissMethod = InputMethodManager.class.getMethod("windowDismissed",
                    IBinder.class);
        } catch (Exception e) {
            // ignoring the exception
        }
        if (null != windowDismissMethod) {
            View view = null;
            final View currentFocus = activity.getCurrentFocus();
            if (null != currentFocus && inputManager.isActive(currentFocus)) {
                view = activity.getCurrentFocus();
            } else if (activity.getWindow() != null && null != activity.getWindow().getDecorView()) {
                view = activity.getWindow().getDecorView();
            }
            if (null != view) {
                try {
                    windowDismissMethod.invoke(inputManager, view.getWindowToken());
                } catch (Exception e) {
                    // ignoring the exception
                }
            }
        }
    }


    /**
     * Uses the first child of the content frame, falling back to R.id.container_root when that
     * frame has no child; the result can still be null.
     */
    private static View getContentRootView(final Activity activity) {
        final View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return contentView == null ? activity.findViewById(R.id.container_root) : contentView;
    }

    /**
     * Without a focused view there is no window token to pass, so nothing is hidden.
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
     */
    public static void hideSoftInput(final Activity activity) {
        if (null == activity) {
            return;
        }
        try {
            View view = activity.getCurrentFocus();
            if (null != view) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
    }


    /**
     * Null arguments throw here, unlike the other helpers, but a missing root view returns
     * quietly. The listener starts out assuming the keyboard is closed, so its first callback
     * reports true.
     */
    public static void addKeyboardVisibilityListener(final Activity activity, final KeyboardVisibilityListener listener) {
        if (null == activity) {
            throw new NullPointerException("Parameter:activity must not be null");
        }
        if (null == listener) {
            throw new NullPointerException("Parameter:listener must not be null");
        }

        final View root = KeyboardUtils.getContentRootView(activity);
        if (null == root) {
            return;
        }
        final ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            // the keyboard counts as open once it hides more than 100dp of the window
            private final int keyboardHeightThreshold = Math.round(DimensionUtils.dpToPx(100, activity));
            private boolean keyboardOpen = false;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visibleFrame);
                final int screenHeight = root.getRootView().getHeight();
                // For example, a 2000 px root view with a visible frame 1200 px tall gives 800 px,
                // which counts as open whenever the threshold is below 800 px.
                final int keypadHeight = screenHeight - visibleFrame.height();
                final boolean newKeyboardOpen = keypadHeight > keyboardHeightThreshold;
                // Layout passes that keep the same state are dropped, so the listener sees only
                // alternating open and closed calls.
                if (newKeyboardOpen == keyboardOpen) {
                    return;
                }
                keyboardOpen = newKeyboardOpen;
                listener.onKeyboardVisibilityChanged(keyboardOpen);
            }
        });
    }


    /**
     * SHOW_IMPLICIT marks the request as not made explicitly by the user; any exception from the
     * input method service is logged, not thrown.
     */
    public static void showSoftInput2(Activity activity, EditText editText) {
        if (null == activity || null == editText) {
            return;
        }
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }


}
