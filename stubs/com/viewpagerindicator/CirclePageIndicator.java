// Stand-in for viewpagerindicator (com.viewpagerindicator.CirclePageIndicator): draws a circle per page, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager viewPager;
  private float radius = 3f;
  private int pageColor;
  private int fillColor = 0xFF000000;

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    // Only View reads attrs; the library's radius and colour attributes are ignored, so the
    // defaults stay.
    super(context, attrs);
  }

  public void setViewPager(ViewPager pager) {
    // A pager without an adapter is kept and draws nothing, whereas the library's setViewPager
    // throws IllegalStateException.
    viewPager = pager;
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        invalidate();
      }
    });
    invalidate();
  }

  public void setRadius(float radius) {
    this.radius = radius;
    invalidate();
  }

  public int getPageColor() {
    return pageColor;
  }

  public void setPageColor(int pageColor) {
    this.pageColor = pageColor;
    invalidate();
  }

  public int getFillColor() {
    return fillColor;
  }

  public void setFillColor(int fillColor) {
    this.fillColor = fillColor;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (viewPager == null || viewPager.getAdapter() == null) return;
    int count = viewPager.getAdapter().getCount();
    float step = radius * 4;
    float x = (getWidth() - step * (count - 1)) / 2f;
    for (int i = 0; i < count; i++) {
      paint.setColor(i == viewPager.getCurrentItem() ? fillColor : pageColor);
      canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
    }
  }
}
