// Stand-in for android-spinnerwheel (antistatic.spinnerwheel.AbstractWheel): the current item is set from code or moved item by item by a swipe along the wheel; changing listeners hear each change, scrolling listeners a swipe's start and end.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {
  protected int mCurrentItemIdx;
  protected int mVisibleItems = 4;
  protected WheelViewAdapter viewAdapter;
  protected Interpolator interpolator;
  private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
  private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
  /** where a swipe began along the wheel, the item then, and whether it has moved the wheel */
  private float touchStart;
  private int touchItem;
  private boolean scrolling;

  public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected abstract float getMotionEventPosition(MotionEvent event);

  protected abstract int getItemDimension();

  /** A swipe turns the wheel one item per item's length the finger travels (up or left: the next items). */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) return false;
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      touchStart = getMotionEventPosition(event);
      touchItem = mCurrentItemIdx;
      if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
      return true;
    }
    // This stub jumps straight to the item under the finger and stops on release, unlike the
    // library, whose scroller keeps flinging and then justifies to an item.
    int items = Math.round((touchStart - getMotionEventPosition(event)) / Math.max(1, getItemDimension()));
    int target = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, touchItem + items));
    if (target != mCurrentItemIdx && !scrolling) {
      scrolling = true;
      for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
    }
    while (action != MotionEvent.ACTION_CANCEL && mCurrentItemIdx != target) setCurrentItem(mCurrentItemIdx + Integer.signum(target - mCurrentItemIdx));
    if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
      scrolling = false;
      for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
    }
    return true;
  }

  public int getCurrentItem() {
    return mCurrentItemIdx;
  }

  public void setCurrentItem(int index) {
    if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
    int count = viewAdapter.getItemsCount();
    if (index < 0 || index >= count || index == mCurrentItemIdx) return;
    int old = mCurrentItemIdx;
    mCurrentItemIdx = index;
    for (OnWheelChangedListener listener : changingListeners) listener.onChanged(this, old, index);
    invalidate();
  }

  public void setViewAdapter(WheelViewAdapter adapter) {
    viewAdapter = adapter;
    if (adapter != null && mCurrentItemIdx >= adapter.getItemsCount()) mCurrentItemIdx = 0;
    requestLayout();
    invalidate();
  }

  public WheelViewAdapter getViewAdapter() {
    return viewAdapter;
  }

  public void setVisibleItems(int count) {
    mVisibleItems = count;
  }

  public int getVisibleItems() {
    return mVisibleItems;
  }

  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  public void addChangingListener(OnWheelChangedListener listener) {
    changingListeners.add(listener);
  }

  public void addScrollingListener(OnWheelScrollListener listener) {
    scrollingListeners.add(listener);
  }

  public void removeScrollingListener(OnWheelScrollListener listener) {
    scrollingListeners.remove(listener);
  }
}
