/*
 * Walks a user through a graph of navigation nodes built from a route definition, in which UI
 * nodes are screens, decision nodes pick a branch from the shared params map and product nodes
 * branch on a loaded product id. The constructor resolves node ids into links and counts the
 * steps. start or resume places currentNode at the root, skipping screens flagged as done. proceed
 * then moves forward through skipToNextUiNode, dispatchNode and advance, and goBack follows the
 * previous-node links that advance records. The params map is shared state: decision nodes read
 * it, a loaded product is stored under product_id, and that key is removed when stepping back past
 * a product node.
 */
package app.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.dalnevan.common.navigation.model.NavigationDecisionNode;
import com.dalnevan.common.navigation.model.NavigationNode;
import com.dalnevan.common.navigation.model.NavigationProductIdNode;
import com.dalnevan.common.navigation.model.NavigationProductNode;
import com.dalnevan.common.navigation.model.NavigationRouteDefinition;
import com.dalnevan.common.navigation.model.NavigationUINode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import navigation.BackNavigationCallback;
import navigation.NavigationHandler;
import navigation.ProductCallback;

public class NavigationFlow {
    private NavigationNode rootNode;
    private NavigationNode currentNode;
    private NavigationHandler navigator;
    private int stepCount = 0;
    private HashMap<String, Object> params = new HashMap<>();

    public NavigationFlow(NavigationRouteDefinition routeDefinition, NavigationHandler navigator) {
        // One list holding decision nodes, then UI nodes, then the optional product node is used
        // both to find the root and to resolve every id reference.
        ArrayList<NavigationNode> nodes = new ArrayList<>();
        nodes.addAll(routeDefinition.getDecisionNodes());
        nodes.addAll(routeDefinition.getUiNodes());
        if (routeDefinition.getProductNode() != null) {
            nodes.add(routeDefinition.getProductNode());
        }

        this.rootNode = null;
        // The root id is matched ignoring case. If nothing matches, rootNode stays null, the step
        // count is 0, and starting the flow goes straight to finishToHome.
        for (NavigationNode node : nodes) {
            if (node.getId().equalsIgnoreCase(routeDefinition.getRootNodeId())) {
                this.rootNode = node;
                break;
            }
        }
        this.navigator = navigator;
        // Links must exist before the steps are counted, because countStepsFrom follows them.
        initRelations(nodes);
        computeTotalSteps();
    }

    /**
     * UI and decision ids are compared ignoring case, and the last matching node wins. Product
     * branch ids are compared exactly, the first match is used, and a branch whose node id matches
     * nothing is left out of the product's map.
     */
    private void initRelations(ArrayList<NavigationNode> nodes) {
        for (NavigationNode node : nodes) {
            if (node instanceof NavigationUINode) {
                NavigationUINode uiNode = (NavigationUINode) node;
                for (NavigationNode n : nodes) {
                    if (n.getId().equalsIgnoreCase(uiNode.getNextNodeId())) {
                        uiNode.setNextNode(n);
                    }
                }
            } else if (node instanceof NavigationDecisionNode) {
                NavigationDecisionNode decisionNode = (NavigationDecisionNode) node;
                for (NavigationNode n : nodes) {
                    if (n.getId().equalsIgnoreCase(decisionNode.getTruthyNodeId())) {
                        decisionNode.setTruthyNode(n);
                    }
                    if (n.getId().equalsIgnoreCase(decisionNode.getFalsyNodeId())) {
                        decisionNode.setFalsyNode(n);
                    }
                }
            } else if (node instanceof NavigationProductNode) {
                NavigationProductNode productNode = (NavigationProductNode) node;
                for (NavigationProductIdNode nodeId : productNode.getNextNodeIds()) {
                    NavigationNode nextNode = null;
                    for (NavigationNode n : nodes) {
                        if (n.getId().equals(nodeId.getNodeId())) {
                            nextNode = n;
                            break;
                        }
                    }
                    if (nextNode != null) {
                        productNode.getNextNodes().put(nodeId.getProductId(), nextNode);
                    }
                }
            }
        }
    }

    // Walks the graph from the given node, assigning step indexes to UI nodes and returning the longest step count.
    private int countStepsFrom(ArrayList<String> steps, NavigationNode fromNode) {
        // Each call extends its own copy, so sibling branches never see each other's steps.
        ArrayList<String> mSteps = (ArrayList<String>) steps.clone();
        if (fromNode instanceof NavigationProductNode) {
            NavigationProductNode productNode = (NavigationProductNode) fromNode;
            int maxCount = 0;
            int maxProductId = -1;
            // Every product branch is counted and the longest is kept; on a tie the earlier one
            // stays. If every branch counts 0, maxProductId stays -1 and the result is 0.
            for (int i = 0; i < productNode.getNextNodes().size(); i++) {
                int productId = productNode.getNextNodes().keyAt(i);
                int stepCount = countStepsFrom(mSteps, productNode.getNextNodes().get(productId));
                if (stepCount > maxCount) {
                    maxCount = stepCount;
                    maxProductId = productId;
                }
            }
            if (maxProductId != -1) {
                // The longest branch is walked again last, so UI nodes it shares with shorter
                // branches end with its step indexes. For example, with branches of 3 and 5 steps,
                // the indexes come from the 5-step walk.
                countStepsFrom(mSteps, productNode.getNextNodes().get(maxProductId));
            }
            return maxCount;
        } else if (fromNode instanceof NavigationDecisionNode) {
            NavigationDecisionNode decisionNode = (NavigationDecisionNode) fromNode;
            NavigationNode nextNode = decisionNode.getNextNode(this.params);
            if (nextNode != null) {
                // The branch not taken is walked first and its count is discarded, so its UI nodes
                // still get indexes. The taken branch is walked last, so its indexes win on shared
                // nodes. From the constructor, params is still empty, so the branch taken is the
                // one chosen for no parameters.
                NavigationNode otherBranchNode = (nextNode == decisionNode.getTruthyNode()) ? decisionNode.getFalsyNode() : decisionNode.getTruthyNode();
                if (otherBranchNode != null) {
                    countStepsFrom(mSteps, otherBranchNode);
                }
                return countStepsFrom(mSteps, nextNode);
            } else {
                // A decision with no branch for the current params ends the count at the steps
                // gathered so far.
                return mSteps.size();
            }
        } else if (fromNode instanceof NavigationUINode) {
            NavigationUINode uiNode = (NavigationUINode) fromNode;
            String stepName = uiNode.getStepName();
            if (!TextUtils.isEmpty(stepName)) {
                // Consecutive UI nodes with the same step name, ignoring case, share one step. For
                // example, steps [A] and a node named "a" gives index 0; a node named "B" after
                // that gives [A, B] and index 1. Nodes with an empty name get no index.
                if (mSteps.size() == 0 || !mSteps.get(mSteps.size() - 1).equalsIgnoreCase(stepName)) {
                    mSteps.add(stepName);
                }
                uiNode.setStepIndex(mSteps.size() - 1);
            }
            // The next node after a UI node is resolved with an empty map rather than the flow's
            // params.
            NavigationNode nextNode = fromNode.getNextNode(new HashMap<>());
            return nextNode == null ? mSteps.size() : countStepsFrom(mSteps, nextNode);
        } else {
            // Any other node type, and a null node, counts as 0 steps.
            return 0;
        }
    }

    // Follows decision and product nodes until a UI node, or stops at a product node with no product chosen yet.
    private NavigationNode skipToNextUiNode(NavigationNode node) {
        // Only looks ahead: it neither moves currentNode nor sets previous links. It can return a
        // product node, or null when the chain ends or a decision gives no branch.
        NavigationNode nextNode = node.getNextNode(params);
        while (true) {
            if (!(nextNode instanceof NavigationDecisionNode) && !(nextNode instanceof NavigationProductNode)) {
                break;
            }
            if (nextNode instanceof NavigationDecisionNode) {
                nextNode = nextNode.getNextNode(params);
            }
            if (nextNode instanceof NavigationProductNode) {
                if (params.get("product_id") == null) {
                    break;
                } else {
                    nextNode = nextNode.getNextNode(params);
                }
            }
        }
        return nextNode;
    }

    // Steps back to the previous UI node, forgetting the chosen product when passing a product node.
    private NavigationUINode getPreviousUiNode(NavigationNode node) {
        node = node.getPreviousNode();
        while (node instanceof NavigationProductNode) {
            // Dropping product_id makes a later forward move stop at this product node again and
            // load the product anew.
            params.remove("product_id");
            node = node.getPreviousNode();
        }
        // A decision node between two screens is passed by recursing. The result is null when the
        // previous links run out.
        if (node == null || node instanceof NavigationUINode) {
            return (NavigationUINode) node;
        }
        return getPreviousUiNode(node);
    }

    private void navigateTo(Context context, NavigationNode node) {
        dispatchNode(context, node, true);
    }

    private void dispatchNode(Context context, NavigationNode node, boolean autoAdvance) {
        // A null node finishes to home. It then matches neither branch below, so nothing else
        // runs.
        if (node == null) {
            navigator.finishToHome(context);
        }
        if (node instanceof NavigationUINode) {
            NavigationUINode uiNode = (NavigationUINode) node;
            // currentNode moves only when navigateToNode returns true and autoAdvance is set.
            // advance() must then reach the same node skipToNextUiNode reached.
            if (navigator.navigateToNode(context, uiNode, false) && autoAdvance) {
                advance();
            }
        } else if (node instanceof NavigationProductNode) {
            // currentNode stays in front of the product node until the product arrives. Storing
            // product_id lets skipToNextUiNode, and later advance, pass this product node.
            navigator.loadCurrentProduct(context, new ProductCallback() {
                @Override
                public void onProductLoaded(Context ctx, int productId) {
                    params.put("product_id", productId);
                    NavigationNode nextNode = skipToNextUiNode(node);
                    dispatchNode(ctx, nextNode, true);
                }
            });
        }
    }

    // Moves the current node forward, linking each visited node to its predecessor.
    private void advance() {
        // Follows the same path as skipToNextUiNode but from currentNode, and links each node it
        // passes to its predecessor, so goBack can retrace the route.
        NavigationNode nextNode = currentNode.getNextNode(params);
        if (nextNode != null) {
            nextNode.setPreviousNode(currentNode);
            while (true) {
                if (!(nextNode instanceof NavigationDecisionNode) && !(nextNode instanceof NavigationProductNode)) {
                    break;
                }
                if (nextNode instanceof NavigationDecisionNode) {
                    NavigationNode n = nextNode.getNextNode(params);
                    n.setPreviousNode(nextNode);
                    nextNode = n;
                }
                if (nextNode instanceof NavigationProductNode) {
                    if (params.get("product_id") != null) {
                        NavigationNode n = nextNode.getNextNode(params);
                        n.setPreviousNode(nextNode);
                        nextNode = n;
                    } else {
                        break;
                    }
                }
            }
        }
        // currentNode may end up null, or on a product node when no product_id is set yet.
        currentNode = nextNode;
    }

    public void computeTotalSteps() {
        // Can be called again after params change. Decision branches are then chosen from the
        // current params, and the step indexes on UI nodes are overwritten.
        stepCount = countStepsFrom(new ArrayList<>(), rootNode);
    }

    /** Passes the given user properties on to the UXCam session. */
    public void syncUxCamUserProperties(Context context, java.util.Map<String, Object> properties) {
        // Each value is converted with String.valueOf, so a null value is sent as "null".
        for (java.util.Map.Entry<String, Object> e : properties.entrySet()) {
            com.uxcam.UXCam.setUserProperty(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /**
     * Returns the live map, so changes made by callers affect later decisions.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

    public NavigationHandler getNavigator() {
        return navigator;
    }

    // Finds the UI node to go back to, skipping nodes marked to be skipped and whole back-skip groups.
    protected NavigationUINode resolveBackTarget() {
        // Only a UI node can be stepped back from; anything else makes goBack finish the flow.
        if (!(currentNode instanceof NavigationUINode)) {
            return null;
        }
        String currentBackSkipGroup = ((NavigationUINode) currentNode).getBackSkipGroup();
        NavigationUINode prevNode = getPreviousUiNode(currentNode);
        // When the previous screen is skip-on-back and belongs to a different back-skip group than
        // the current screen, the loop walks back to the earliest screen of that run of the group.
        // For example, for A, B1(g), B2(g), C with both Bs skipped, going back from C reaches B1,
        // which becomes current; the recursive call then returns A. getPreviousUiNode also removes
        // product_id along the way.
        if (prevNode != null && prevNode.shouldSkipOnBack()) {
            if (prevNode.getBackSkipGroup() != null && !prevNode.getBackSkipGroup().equalsIgnoreCase(currentBackSkipGroup)) {
                String actualSkipGroup = prevNode.getBackSkipGroup();
                NavigationUINode tempNode = prevNode;
                while (tempNode != null && tempNode.getBackSkipGroup() != null && tempNode.getBackSkipGroup().equalsIgnoreCase(actualSkipGroup)) {
                    prevNode = tempNode;
                    tempNode = getPreviousUiNode(tempNode);
                }
            }
            // currentNode is moved while searching, so the next search starts from the skipped
            // screen.
            if (prevNode.shouldSkipOnBack()) {
                currentNode = prevNode;
                return resolveBackTarget();
            }
        }
        return prevNode;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void goBack(Context context) {
        NavigationUINode target = resolveBackTarget();
        if (target == null) {
            navigator.finishFlow(context);
            return;
        }
        // When handleBackAtEndNode returns true, the move waits for goBack; otherwise it
        // happens at once. navigateToNode gets true for back moves.
        if (!navigator.handleBackAtEndNode(context, target, params, new BackNavigationCallback() {
            @Override
            public void goBack(Context ctx) {
                currentNode = target;
                navigator.navigateToNode(ctx, target, true);
            }
        })) {
            currentNode = target;
            navigator.navigateToNode(context, target, true);
        }
    }

    public void start(Context context) {
        proceed(context, null);
    }

    public void proceed(Context context, HashMap<String, Object> kParams) {
        // Merging comes first, so the decision nodes passed below already see the new values.
        if (kParams != null) {
            mergeParams(kParams);
        }
        // A flow not yet resumed has no current node, so it opens at its root as resume does.
        if (currentNode == null) {
            resume(context, params);
            return;
        }
        navigateTo(context, skipToNextUiNode(currentNode));
    }

    public void resume(Context context, HashMap<String, Object> savedParams) {
        // Resuming always restarts at the root, and the root's previous link is cleared so going
        // back from it ends the flow.
        currentNode = rootNode;
        if (rootNode != null) {
            rootNode.setPreviousNode(null);
        }
        // The given map becomes params itself rather than a copy.
        params = savedParams == null ? new HashMap<>() : savedParams;
        if (currentNode instanceof NavigationDecisionNode) {
            advance();
        }
        // Advances past each UI screen whose resume-skip flag names a param holding true. For
        // example, with the flag "intro_done" and params {intro_done=true}, that screen is passed.
        // The flag's value is cast to boolean, so it must be a Boolean.
        while (true) {
            if (!(currentNode instanceof NavigationUINode) || currentNode == null || ((NavigationUINode) currentNode).getResumeSkipFlag() == null ||
                    params.get(((NavigationUINode) currentNode).getResumeSkipFlag()) == null ||
                    !((boolean) params.get(((NavigationUINode) currentNode).getResumeSkipFlag()))) {
                break;
            }
            advance();
        }
        // autoAdvance is false here because currentNode already is the node being shown, and
        // advancing would move past it.
        dispatchNode(context, currentNode, false);
    }

    protected void mergeParams(HashMap<String, Object> partialParams) {
        // A null value deletes its key and any other value overwrites. For example, {step=2,
        // promo=null} sets step and removes promo.
        for (String key : partialParams.keySet()) {
            if (partialParams.get(key) == null) {
                this.params.remove(key);
            } else {
                this.params.put(key, partialParams.get(key));
            }
        }
    }
}
