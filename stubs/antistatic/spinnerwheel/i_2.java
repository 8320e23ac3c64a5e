// Stand-in for android-spinnerwheel's WheelVerticalScroller (minified i_2 in the callers).
package antistatic.spinnerwheel;

import android.content.Context;

public class i_2 extends h_2 {
  public i_2(Context context, c_2 listener) {
    super(context, listener);
  }
}
