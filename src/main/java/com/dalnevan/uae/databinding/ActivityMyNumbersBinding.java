/*
 * Connects the views of the activity_my_numbers layout to typed final fields so callers can reach
 * them without their own lookups. Either inflate method builds the view tree with the layout
 * inflater, adds it to a parent only on request, and hands the root to bind. bind looks up six
 * required child views by ID in a fixed order and throws as soon as one is missing. Otherwise it
 * wraps the root and the six views in a new instance whose getRoot returns that root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalnevan.uae.R;

public final class ActivityMyNumbersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button btnBookNow;

    @NonNull
    public final SwipeRefreshLayout containerSwiperefresh;

    @NonNull
    public final FloatingActionButton fabAddNumber;

    @NonNull
    public final LinearLayout layoutNoNumbers;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final Toolbar toolbarActionbar;

    /**
     * Private, so instances come from bind, which passes a non-null view for every parameter; the
     * fields are final and never reassigned afterwards.
     */
    private ActivityMyNumbersBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull Button btnBookNow,
            @NonNull SwipeRefreshLayout containerSwiperefresh,
            @NonNull FloatingActionButton fabAddNumber,
            @NonNull LinearLayout layoutNoNumbers,
            @NonNull RecyclerView recyclerList,
            @NonNull Toolbar toolbarActionbar) {
        this.rootLayout = rootLayout;
        this.btnBookNow = btnBookNow;
        this.containerSwiperefresh = containerSwiperefresh;
        this.fabAddNumber = fabAddNumber;
        this.layoutNoNumbers = layoutNoNumbers;
        this.recyclerList = recyclerList;
        this.toolbarActionbar = toolbarActionbar;
    }

    @NonNull
    public static ActivityMyNumbersBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress; because it is set before each search, after a
        // break it names exactly the view that was not found.
        int id;
        // Any break out of this labeled block skips the constructor call and falls through to the
        // exception below; reaching the return means all six views were found.
        missingId: {
            id = R.ViewIds.btn_book_now;
            Button btnBookNow = ViewBindings.findChildViewById(view, id);
            if (btnBookNow == null) {
                break missingId;
            }

            id = R.ViewIds.container_swiperefresh;
            SwipeRefreshLayout containerSwiperefresh = ViewBindings.findChildViewById(view, id);
            if (containerSwiperefresh == null) {
                break missingId;
            }

            id = R.ViewIds.fab_add_number;
            FloatingActionButton fabAddNumber = ViewBindings.findChildViewById(view, id);
            if (fabAddNumber == null) {
                break missingId;
            }

            id = R.ViewIds.layout_no_numbers;
            LinearLayout layoutNoNumbers = ViewBindings.findChildViewById(view, id);
            if (layoutNoNumbers == null) {
                break missingId;
            }

            // The field is named recyclerList but the layout ID is list; the lookup goes by the
            // ID, so renaming it in the layout requires the same change here.
            id = R.ViewIds.list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(view, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(view, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            // The root is cast only after the lookups; if the layout root is not a RelativeLayout,
            // the cast throws ClassCastException rather than the missing-view error.
            return new ActivityMyNumbersBinding((RelativeLayout) view, btnBookNow,
                    containerSwiperefresh, fabAddNumber, layoutNoNumbers, recyclerList,
                    toolbarActionbar);
        }
        // Turns the numeric ID into its resource name for the message. For example, if
        // fab_add_number is absent, btn_book_now and container_swiperefresh were found, id still
        // holds fab_add_number's ID, and the exception names that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMyNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyNumbersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, with parent used
        // for layout parameters; the explicit addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_my_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
