// Stand-in for realtimeblurview (com.github.mmin18.widget.RealtimeBlurView): a plain view, no blur.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
  public RealtimeBlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
