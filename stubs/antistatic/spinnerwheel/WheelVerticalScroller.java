// Stand-in for android-spinnerwheel's WheelVerticalScroller.
package antistatic.spinnerwheel;

import android.content.Context;

/**
 * Never calls its listener; the library's scroller reports vertical drags and flings through
 * onScroll.
 */
public class WheelVerticalScroller extends WheelScroller {
  public WheelVerticalScroller(Context context, ScrollingListener listener) {
    super(context, listener);
  }
}
