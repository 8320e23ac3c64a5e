package invitation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that paints a foreground behind the system bars; fragments recolour it with their
 * toolbar colour.
 */
public class ScrimInsetsContainer extends FrameLayout {
   private Drawable insetForeground;

   public ScrimInsetsContainer(Context context) { super(context); }
   public ScrimInsetsContainer(Context context, AttributeSet attrs) { super(context, attrs); }

   public Drawable getInsetForeground() { return insetForeground; }

   public void setInsetForegroundColor(int color) {
      insetForeground = new ColorDrawable(color);
      invalidate();
   }
}
