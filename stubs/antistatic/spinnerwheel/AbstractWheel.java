// Stand-in for android-spinnerwheel (antistatic.spinnerwheel.AbstractWheel): the current item is set from code (no touch scrolling here); listeners hear each change.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {
  /** current item */
  protected int b;
  /** visible items */
  protected int c = 4;
  protected WheelViewAdapter viewAdapter;
  protected Interpolator interpolator;
  private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
  private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

  public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public int getCurrentItem() {
    return b;
  }

  public void setCurrentItem(int index) {
    if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
    int count = viewAdapter.getItemsCount();
    if (index < 0 || index >= count || index == b) return;
    int old = b;
    b = index;
    for (OnWheelChangedListener listener : changingListeners) listener.onChanged(this, old, index);
    invalidate();
  }

  public void setViewAdapter(WheelViewAdapter adapter) {
    viewAdapter = adapter;
    if (adapter != null && b >= adapter.getItemsCount()) b = 0;
    requestLayout();
    invalidate();
  }

  public WheelViewAdapter getViewAdapter() {
    return viewAdapter;
  }

  public void setVisibleItems(int count) {
    c = count;
  }

  public int getVisibleItems() {
    return c;
  }

  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  /** addChangingListener */
  public void b(OnWheelChangedListener listener) {
    changingListeners.add(listener);
  }

  /** addScrollingListener */
  public void d(OnWheelScrollListener listener) {
    scrollingListeners.add(listener);
  }

  /** removeScrollingListener */
  public void z(OnWheelScrollListener listener) {
    scrollingListeners.remove(listener);
  }
}
