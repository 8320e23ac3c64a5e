// Stand-in for android-spinnerwheel's scrolling listener under its minified name e_2.
package antistatic.spinnerwheel;

public interface e_2 extends OnWheelScrollListener {}
