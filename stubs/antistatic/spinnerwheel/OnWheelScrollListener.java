// Stand-in for android-spinnerwheel's scrolling listener: a() scrolling started, b() scrolling finished.
package antistatic.spinnerwheel;

public interface OnWheelScrollListener {
  void a(AbstractWheel wheel);

  void b(AbstractWheel wheel);
}
