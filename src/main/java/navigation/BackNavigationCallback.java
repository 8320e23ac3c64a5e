/*
 * Passed to handleBackAtEndNode so the handler can step back with a Context.
 */
package navigation;

import android.content.Context;

public interface BackNavigationCallback {
    void goBack(Context context);
}
