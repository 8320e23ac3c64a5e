// Stand-in for android-spinnerwheel's scrolling listener.
package antistatic.spinnerwheel;

public interface OnWheelScrollListener {
  void onScrollingFinished(AbstractWheel wheel);

  void onScrollingStarted(AbstractWheel wheel);
}
