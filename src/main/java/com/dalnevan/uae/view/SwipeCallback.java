package com.dalnevan.uae.view;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.adapter.InboxAdapter;

/**
 * {@link ItemTouchHelper.Callback} which defines the behavior for swipe and move events on recycler view item.
 */
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    private SwipeListener swipeListener;

    /**
     * Both direction values are ItemTouchHelper flags passed through unchanged. swipeListener must
     * not be null, because onSwiped calls it without a check.
     */
    public SwipeCallback(int dragDirs, int swipeDirs, SwipeListener swipeListener) {
        super(dragDirs, swipeDirs);
        this.swipeListener = swipeListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every holder must be an InboxAdapter.InboxViewHolder; any other type throws
        // ClassCastException. Only the foreground container is reset, and the views behind it stay
        // in place.
        final View foregroundContainer = ((InboxAdapter.InboxViewHolder) viewHolder).foregroundContainer;
        getDefaultUIUtil().clearView(foregroundContainer);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View foregroundContainer = ((InboxAdapter.InboxViewHolder) viewHolder).foregroundContainer;
        // Only the foreground moves by dX and dY, so the part of the row behind it shows during a
        // swipe.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundContainer, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View foregroundContainer = ((InboxAdapter.InboxViewHolder) viewHolder).foregroundContainer;
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundContainer, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Called when ItemTouchHelper wants to move the dragged item from its old position to
     * the new position.
     * <p>
     * If this method returns true, ItemTouchHelper assumes {@code viewHolder} has been moved
     * to the adapter position of {@code target} ViewHolder
     * ({@link ItemTouchHelper.ViewDropHandler#onDropped(RecyclerView, RecyclerView.ViewHolder, RecyclerView.ViewHolder, int, int, int, int) ViewDropHandler#onDropped(...)}.
     * <p>
     * If you don't support drag &amp; drop, this method will never be called.
     *
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param viewHolder   The ViewHolder which is being dragged by the user.
     * @param target       The ViewHolder over which the currently active item is being
     *                     dragged.
     * @return True if the {@code viewHolder} has been moved to the adapter position of
     * {@code target}.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returns true without changing the adapter; no items are reordered here.
        return true;
    }

    /**
     * Called when the ViewHolder swiped or dragged by ItemTouchHelper changes.
     * <p>
     * If you override this method, you should call super.
     *
     * @param viewHolder The new ViewHolder that is being swiped or dragged. Might be null if
     *                   it is cleared.
     * @param actionState One of {@link ItemTouchHelper#ACTION_STATE_IDLE},
     *                    {@link ItemTouchHelper#ACTION_STATE_SWIPE} or
     *                    {@link ItemTouchHelper#ACTION_STATE_DRAG}.
     * @see #clearView(RecyclerView, RecyclerView.ViewHolder)
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The holder is null when selection is cleared, so it is checked before the cast.
        if (viewHolder != null) {
            final View foregroundContainer = ((InboxAdapter.InboxViewHolder) viewHolder).foregroundContainer;
            getDefaultUIUtil().onSelected(foregroundContainer);
        }
    }

    /**
     * Called after an item is swiped; passes the swiped item, the direction and its adapter
     * position on to the {@link SwipeListener}.
     *
     * @param viewHolder The ViewHolder which has been swiped
     * @param direction The direction to which the ViewHolder is swiped. It is one of
     *                   {@link ItemTouchHelper#UP}, {@link ItemTouchHelper#DOWN},
     *                   {@link ItemTouchHelper#LEFT} or {@link ItemTouchHelper#RIGHT}.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item changed before
        // layout. Listeners should check for this before indexing their data.
        swipeListener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    /**
     * Notified by {@link SwipeCallback} when a {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}
     * has been swiped. Implemented by class where the updated dataset values are handled.
     */
    public interface SwipeListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
