// Stand-in for nex3z flowlayout (com.nex3z.flowlayout.FlowLayout): children laid out left to right, wrapping to new rows.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
  public FlowLayout(Context context) {
    super(context);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
    boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
    int x = 0, rowHeight = 0, height = 0, width = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
      if (bounded && x > 0 && x + w > maxWidth) {
        height += rowHeight;
        x = 0;
        rowHeight = 0;
      }
      x += w;
      width = Math.max(width, x);
      rowHeight = Math.max(rowHeight, h);
    }
    height += rowHeight;
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Padding, child margins and item or line spacing are ignored in this stub, which places the
    // first child at 0,0, whereas nex3z FlowLayout offsets children by padding and spaces them.
    int maxWidth = r - l, x = 0, y = 0, rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
      if (x > 0 && x + w > maxWidth) {
        y += rowHeight;
        x = 0;
        rowHeight = 0;
      }
      child.layout(x, y, x + w, y + h);
      x += w;
      rowHeight = Math.max(rowHeight, h);
    }
  }
}
