// Stand-in for android-spinnerwheel's scrolling listener: a() scrolling finished, b() scrolling started.
package antistatic.spinnerwheel;

public interface OnWheelScrollListener {
  void a(AbstractWheel wheel);

  void b(AbstractWheel wheel);
}
