// Stand-in for dotsindicator (com.tbuonomo.viewpagerdotsindicator.DotsIndicator): one dot per page, the current one opaque.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {
  public DotsIndicator(Context context, AttributeSet attrs) {
    // Only LinearLayout reads attrs; the library's own dot attributes, such as colour and size,
    // are ignored here.
    super(context, attrs);
  }

  public void setViewPager2(ViewPager2 pager) {
    RecyclerView.Adapter<?> adapter = pager.getAdapter();
    addDots(adapter == null ? 0 : adapter.getItemCount());
    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
      }
    });
  }

  public void setViewPager(ViewPager pager) {
    PagerAdapter adapter = pager.getAdapter();
    int count = adapter == null ? 0 : adapter.getCount();
    addDots(count);
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
      }
    });
  }

  private void addDots(int count) {
    removeAllViews();
    // Dots are always 8 dp black squares, e.g. 16 px with 8 px side margins at density 2.
    int size = (int) (8 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < count; i++) {
      View dot = new View(getContext());
      LayoutParams params = new LayoutParams(size, size);
      params.setMargins(size / 2, 0, size / 2, 0);
      dot.setBackgroundColor(0xFF000000);
      addView(dot, params);
    }
  }
}
