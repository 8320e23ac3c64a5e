// Stand-in for android-spinnerwheel's AbstractWheelView: lays the adapter's items out around the current one; subclasses draw them.
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractWheelView extends AbstractWheel {
  protected ViewGroup mItemsLayout;
  /** first shown item */
  protected int mFirstItemIdx;
  protected int mScrollingOffset;
  protected int mItemsPadding;
  /** part of an item cut off at the edges, in percent */
  protected int mItemOffsetPercent;
  protected Drawable mSelectionDivider;
  protected Paint mSeparatorsPaint = new Paint();
  protected Bitmap mSpinBitmap, mSeparatorsBitmap;
  protected final WheelScroller scroller;

  public AbstractWheelView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(attrs, defStyle);
    scroller = createScroller(new WheelScroller.ScrollingListener() {
      @Override
      public void onScroll(int distance) {
        mScrollingOffset += distance;
        invalidate();
      }

      @Override
      public void onStarted() {}

      @Override
      public void onFinished() {}

      @Override
      public void onJustify() {}
    });
  }

  protected void initAttributes(AttributeSet attrs, int defStyle) {}

  protected abstract void createItemsLayout();

  protected abstract WheelScroller createScroller(WheelScroller.ScrollingListener listener);

  protected abstract int getBaseDimension();

  protected abstract void measureLayout();

  protected abstract void doItemsLayout();

  protected abstract void drawItems(Canvas canvas);

  /** on item change feedback */
  protected void t() {}

  protected void recreateAssets() {}

  /**
   * Empty in this stub, so nothing ever dims. In the library, an animator drives this coefficient
   * to fade the selector and separators as scrolling starts and ends.
   */
  public void setSelectorPaintCoeff(float coeff) {}

  public void setSelectionDivider(Drawable divider) {
    mSelectionDivider = divider;
  }

  /** the current item with up to mVisibleItems/2 items either side */
  protected void rebuildItems() {
    createItemsLayout();
    mItemsLayout.removeAllViews();
    if (viewAdapter == null) return;
    int count = viewAdapter.getItemsCount();
    mFirstItemIdx = Math.max(0, mCurrentItemIdx - mVisibleItems / 2);
    int last = Math.min(count - 1, mCurrentItemIdx + mVisibleItems / 2);
    for (int index = mFirstItemIdx; index <= last; index++) {
      View item = viewAdapter.getItem(index, null, mItemsLayout);
      if (item != null) mItemsLayout.addView(item);
    }
  }

  @Override
  public void setCurrentItem(int index) {
    super.setCurrentItem(index);
    t();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w > 0 && h > 0) {
      mSpinBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      mSeparatorsBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      recreateAssets();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    if (mItemsLayout == null) return;
    measureLayout();
    doItemsLayout();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (viewAdapter == null || viewAdapter.getItemsCount() == 0 || mSpinBitmap == null) return;
    rebuildItems();
    measureLayout();
    doItemsLayout();
    drawItems(canvas);
  }
}
