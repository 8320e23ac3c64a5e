// Stand-in for the RecyclerTabLayout view (a tab strip for a ViewPager, not served here): it
// keeps the pager it is set up with and shows no tabs.
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {
  private ViewPager viewPager;

  public RecyclerTabLayout(Context context) {
    super(context);
  }

  public RecyclerTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setUpWithViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
  }
}
