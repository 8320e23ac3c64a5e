// Stand-in for the support library's AppCompatMultiAutoCompleteTextView, the base materialedittext 2.1.4 was built on: the AndroidX widget.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatMultiAutoCompleteTextView extends androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView {
  public AppCompatMultiAutoCompleteTextView(Context context) {
    super(context);
  }

  public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
