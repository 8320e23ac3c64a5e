package navigation;

import android.content.Context;

import com.dalnevan.common.navigation.model.NavigationUINode;

import java.util.HashMap;

/**
 * What a flow session asks of the app: show a step, pick a product, handle back at an end node, and
 * leave or finish the flow.
 */
public interface NavigationHandler {
    boolean navigateToNode(Context context, NavigationUINode nodeInfo, boolean backwardDirection);

    boolean handleBackAtEndNode(Context context, NavigationUINode endNodeInfo, HashMap<String, Object> params, BackNavigationCallback backCallback);

    void loadCurrentProduct(Context context, ProductCallback callback);

    /** Leaves the flow before its end. */
    void finishFlow(Context context);

    /** The flow has run to its end. */
    void finishToHome(Context context);
}
