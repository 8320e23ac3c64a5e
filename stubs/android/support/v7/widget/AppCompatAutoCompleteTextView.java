// Stand-in for the support library's AppCompatAutoCompleteTextView, the base materialedittext 2.1.4 was built on: the AndroidX widget.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
  public AppCompatAutoCompleteTextView(Context context) {
    super(context);
  }

  public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
