// Stand-in for android-spinnerwheel's WheelScroller (minified h_2 in the callers); c_2 is its scrolling listener. No touch scrolling here.
package antistatic.spinnerwheel;

import android.content.Context;

public abstract class h_2 {
  public interface c_2 {
    void onScroll(int distance);

    void onStarted();

    void onFinished();

    void onJustify();
  }

  protected final Context context;
  protected final c_2 listener;

  protected h_2(Context context, c_2 listener) {
    this.context = context;
    this.listener = listener;
  }
}
