/*
 * Passed to loadCurrentProduct; receives the chosen product's id with a Context.
 */
package navigation;

import android.content.Context;

public interface ProductCallback {
    void onProductLoaded(Context context, int productId);
}
