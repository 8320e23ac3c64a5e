package invitation;

import androidx.appcompat.widget.Toolbar;

/** An activity that lends its toolbar to its fragments. */
public interface ToolbarProvider {
   Toolbar getToolbar();
}
