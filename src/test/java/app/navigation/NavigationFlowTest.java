/*
 * Robolectric tests that drive NavigationFlow over a small route graph parsed from JSON and check
 * which screens it shows, which handler hooks it calls and how it counts steps. Each test builds a
 * flow, sets flags with resume or begins with start, then steps with proceed and goBack. The
 * Recorder handler writes each call into lists in order, and the tests compare those lists with
 * the expected path.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalnevan.common.navigation.model.NavigationRouteDefinition;
import com.dalnevan.common.navigation.model.NavigationUINode;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import navigation.BackNavigationCallback;
import navigation.NavigationHandler;
import navigation.ProductCallback;

/** The signup flow engine: which screen the server's route graph leads to, forward, back and to the end. */
@RunWith(RobolectricTestRunner.class)
public class NavigationFlowTest {
    /**
     * The root decision sends chose_mb true to ui_mb_coverage and false to ui_numberbooking.
     * Coverage leads to the product node, where product 7 goes to ui_plan and 9 to ui_device.
     * Every UI branch ends at ui_confirmation, which has no next_id.
     */
    private static final String ROUTE = "{\"root_id\": \"is_mb\","
            + " \"decisions\": [{\"id\": \"is_mb\", \"check_flag\": \"chose_mb\", \"truthy\": \"ui_mb_coverage\", \"falsy\": \"ui_numberbooking\"}],"
            + " \"get_product\": {\"id\": \"product\", \"ids\": [{\"product_id\": 7, \"next_id\": \"ui_plan\"}, {\"product_id\": 9, \"next_id\": \"ui_device\"}]},"
            + " \"ui\": ["
            + "  {\"id\": \"ui_numberbooking\", \"step_name\": \"Number\", \"next_id\": \"ui_confirmation\"},"
            + "  {\"id\": \"ui_mb_coverage\", \"step_name\": \"Coverage\", \"next_id\": \"product\"},"
            + "  {\"id\": \"ui_plan\", \"step_name\": \"Plan\", \"next_id\": \"ui_confirmation\"},"
            + "  {\"id\": \"ui_device\", \"step_name\": \"Plan\", \"next_id\": \"ui_confirmation\"},"
            + "  {\"id\": \"ui_confirmation\", \"step_name\": \"Confirm\"}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so the recorder's lists start empty in each
     * test.
     */
    private final Recorder recorder = new Recorder();

    private NavigationFlow flow() {
        return new NavigationFlow(new Gson().fromJson(ROUTE, NavigationRouteDefinition.class), recorder);
    }

    /**
     * HashMap keeps a null value as an entry, which the merge check with a null chose_mb relies
     * on.
     */
    private static HashMap<String, Object> params(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    @Test
    public void flagsChooseTheBranchAndTheFlowEndsAtHome() {
        NavigationFlow flow = flow();
        // With chose_mb false, the root decision's falsy branch shows ui_numberbooking at once.
        flow.resume(context, params("chose_mb", false));
        flow.proceed(context, null);
        // ui_confirmation has no next_id, so proceeding from it ends the flow through
        // finishToHome.
        flow.proceed(context, null);
        assertEquals(List.of("show ui_numberbooking", "show ui_confirmation", "home"), recorder.calls);
        // Steps are counted along the branch empty params select: Number, Confirm.
        assertEquals(2, flow.getStepCount());
    }

    @Test
    public void aProductNodeAsksForTheProductAndFollowsIt() {
        NavigationFlow flow = flow();
        flow.resume(context, params("chose_mb", true));
        // Set before proceed, because loadCurrentProduct answers straight away with this id.
        recorder.product = 9;
        // Coverage leads to the product node, so the flow asks the handler for the product and,
        // with 9, shows ui_device.
        flow.proceed(context, null);
        assertEquals(List.of("show ui_mb_coverage", "product?", "show ui_device"), recorder.calls);
        // The loaded id is kept in params under product_id.
        assertEquals(9, flow.getParams().get("product_id"));
        // A null value removes its key when params are merged.
        flow.proceed(context, params("chose_mb", null));
        assertEquals(false, flow.getParams().containsKey("chose_mb"));
    }

    @Test
    public void backRetracesThePathAndLeavesTheFlowAtItsStart() {
        NavigationFlow flow = flow();
        flow.resume(context, params("chose_mb", false));
        flow.proceed(context, null);
        flow.goBack(context);
        // The first screen has nothing before it, so a back there calls finishFlow.
        flow.goBack(context);
        assertEquals(List.of("show ui_numberbooking", "show ui_confirmation", "back ui_numberbooking", "exit"), recorder.calls);
    }

    @Test
    public void anEndNodeThatHandlesBackWaitsForItsAnswer() {
        NavigationFlow flow = flow();
        flow.resume(context, params("chose_mb", false));
        flow.proceed(context, null);
        recorder.holdBack = true;
        // Going back from ui_confirmation passes ui_numberbooking to handleBackAtEndNode, and a
        // true answer stops the flow until the kept callback is called.
        flow.goBack(context);
        assertEquals("held back ui_numberbooking", recorder.calls.get(recorder.calls.size() - 1));
        // Calling the kept callback completes the back that was held.
        recorder.pendingBack.goBack(context);
        assertEquals("back ui_numberbooking", recorder.calls.get(recorder.calls.size() - 1));
    }

    @Test
    public void startingAFlowThatWasNeverResumedOpensItsFirstScreen() {
        // As when a step screen restarts the last flow after the app was closed in the background.
        NavigationFlow flow = flow();
        // With no params ever set, start follows the root decision's falsy branch to
        // ui_numberbooking.
        flow.start(context);
        flow.proceed(context, null);
        assertEquals(List.of("show ui_numberbooking", "show ui_confirmation"), recorder.calls);
    }

    @Test
    public void aStepNamedAgainInAnotherCaseKeepsItsStepNumber() {
        // Two UI nodes whose step names differ only in letter case.
        String route = "{\"root_id\": \"ui_number\", \"decisions\": [], \"ui\": ["
                + "  {\"id\": \"ui_number\", \"step_name\": \"Number\", \"next_id\": \"ui_number_check\"},"
                + "  {\"id\": \"ui_number_check\", \"step_name\": \"NUMBER\"}]}";
        NavigationFlow flow = new NavigationFlow(new Gson().fromJson(route, NavigationRouteDefinition.class), recorder);
        flow.resume(context, new HashMap<>());
        flow.proceed(context, null);
        assertEquals(List.of("show ui_number", "show ui_number_check"), recorder.calls);
        // Both screens are the one step, the first.
        assertEquals(List.of(0, 0), recorder.stepIndexes);
        assertEquals(1, flow.getStepCount());
    }

    /** Stands where the app's NavigationHelper stands, and writes down what the flow asks of it. */
    private static final class Recorder implements NavigationHandler {
        /**
         * The handler calls in order, as short strings.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The step index of each node navigated to, in the same order as the navigation entries in
         * calls.
         */
        final List<Integer> stepIndexes = new ArrayList<>();
        /**
         * The product id loadCurrentProduct answers with, 0 until a test sets it.
         */
        int product;
        boolean holdBack;
        /**
         * The callback from the last held back, kept so the test can complete that back.
         */
        BackNavigationCallback pendingBack;

        @Override
        public boolean navigateToNode(Context context, NavigationUINode nodeInfo, boolean backwardDirection) {
            calls.add((backwardDirection ? "back " : "show ") + nodeInfo.getId());
            stepIndexes.add(nodeInfo.getStepIndex());
            return true;
        }

        @Override
        public boolean handleBackAtEndNode(Context context, NavigationUINode endNodeInfo, HashMap<String, Object> params, BackNavigationCallback backCallback) {
            if (holdBack) {
                calls.add("held back " + endNodeInfo.getId());
                pendingBack = backCallback;
            }
            // A false answer lets the flow carry out the back itself.
            return holdBack;
        }

        @Override
        public void loadCurrentProduct(Context context, ProductCallback callback) {
            calls.add("product?");
            // The callback is answered synchronously, so the flow carries on within the same
            // proceed call.
            callback.onProductLoaded(context, product);
        }

        @Override
        public void finishFlow(Context context) {
            calls.add("exit");
        }

        @Override
        public void finishToHome(Context context) {
            calls.add("home");
        }
    }
}
