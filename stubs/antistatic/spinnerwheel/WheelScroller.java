// Stand-in for android-spinnerwheel's WheelScroller and its ScrollingListener. No touch scrolling here.
package antistatic.spinnerwheel;

import android.content.Context;

public abstract class WheelScroller {
  public interface ScrollingListener {
    void onScroll(int distance);

    void onStarted();

    void onFinished();

    void onJustify();
  }

  protected final Context context;
  protected final ScrollingListener listener;

  protected WheelScroller(Context context, ScrollingListener listener) {
    this.context = context;
    this.listener = listener;
  }
}
