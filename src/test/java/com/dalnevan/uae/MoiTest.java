package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.CheckBox;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.NumberBookingSetPasswordFragment;
import com.dalnevan.uae.ui.moi.MoiIdTypeFragment;
import com.dalnevan.uae.ui.moi.document.MoiDocumentScanFragment;
import com.dalnevan.uae.ui.moi.face.MoiFaceScanFragment;
import com.dalnevan.uae.ui.moi.face.MoiFaceScannerActivity;
import com.dalnevan.uae.ui.moi.result.MoiScanResultFragment;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ThrottledClickListener;
import com.fenvabex.mfl.face.Result;
import com.fenvabex.mfl.face.SDK;
import com.fenvabex.mfl.face.bestface.Portrait;
import com.fenvabex.mfl.face.liveness.LivenessCheck;
import com.fenvabex.mfl.face.model.LivenessCheckState;
import com.fenvabex.mfl.face.model.ProcessStatus;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.results.date.Date;
import com.microblink.view.recognition.RecognizerRunnerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import backend.MoiPart;

/**
 * The sign-up's identification through the ministry's digital onboarding. The document reader's licence
 * check and the liveness SDK's refuse here, so the tests show the app's code in front of them, then begin behind
 * them: where each check's success hands the step on (the reader's ready step, the SDK's callbacks to its screen).
 */
@RunWith(RobolectricTestRunner.class)
public class MoiTest {

    private static final String REQUEST = "{\"face\": \"MARIAM-SALEM\"}";

    /** From the launcher, Join us, the Emirates ID, and the document step's button: the authorization is fetched, the reader refuses its licence. */
    private static Activity documentStep() throws Exception {
        Activity step = SignUpTest.joinUs("{\"root_id\": \"ui_moi_id_type\", \"ui\": ["
                + "{\"id\": \"ui_moi_id_type\", \"next_id\": \"ui_moi_sim_type\"},"
                + "{\"id\": \"ui_moi_sim_type\", \"next_id\": \"ui_moi_face_scan\"},"
                + "{\"id\": \"ui_moi_face_scan\", \"next_id\": \"ui_scan_result\"},"
                + "{\"id\": \"ui_scan_result\", \"next_id\": \"ui_set_password\"}, {\"id\": \"ui_set_password\"}]}");
        assertEquals(MoiIdTypeFragment.class, SignUpTest.step(step).getClass());
        AppHost.tap(step.findViewById(R.id.eidButton));
        AppHost.settle();
        step = AppHost.next();
        MoiDocumentScanFragment document = (MoiDocumentScanFragment) SignUpTest.step(step);
        shadowOf(step.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        AppHost.tap(step.findViewById(R.id.activationButton));
        AppHost.settle();
        // The reader refuses: nothing opens, and the button is not yet the scanner's.
        assertNull(shadowOf(step.getApplication()).peekNextStartedActivity());
        assertFalse(document.getViewModel().isLoadingFlow().getValue());
        return step;
    }

    /** Behind the reader's check, the scanner as the ready step opens it reads the card; the face step comes next and its SDK refuses too. */
    private static Activity faceScanner() throws Exception {
        Activity step = documentStep();
        MoiPart moi = AppHost.backend().part(MoiPart.class);
        String first = moi.tokens.get(SessionManager.getSessionId());
        // A later tap (the button takes one a second) fetches the authorization again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.tap(step.findViewById(R.id.activationButton));
        AppHost.settle();
        String token = moi.tokens.get(SessionManager.getSessionId());
        assertNotEquals(first, token);
        ((MoiDocumentScanFragment) SignUpTest.step(step)).getViewModel().isLoadingFlow().setValue(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.tap(step.findViewById(R.id.activationButton));
        RecognizerRunnerView.cardFront = true;
        RecognizerRunnerView.document = new MrzResult(MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD, "ARE", "SALEM", "MARIAM",
                "123456789", "784199012345671", "IND", "F", new Date(14, 5, 1990), new Date(1, 5, 2040));
        Activity scanner = AppHost.next();
        assertEquals(token, scanner.getIntent().getStringExtra("EXTRA_TOKEN"));
        // The front side, then a second later the back with its zone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(scanner.isFinishing());
        shadowOf(step).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        step = AppHost.next();
        MoiFaceScanFragment face = (MoiFaceScanFragment) SignUpTest.step(step);
        assertFalse(face.getViewModel().isSubmittingFlow().getValue());
        face.getViewModel().isSubmittingFlow().setValue(true);
        AppHost.tap(step.findViewById(R.id.scanButton));
        Intent intent = shadowOf(step).getNextStartedActivityForResult().intent;
        assertEquals(token, intent.getStringExtra("EXTRA_TOKEN"));
        ActivityController<MoiFaceScannerActivity> controller = Robolectric.buildActivity(MoiFaceScannerActivity.class, intent);
        try {
            controller.create();
            throw new AssertionError("The liveness SDK started its process");
        } catch (IllegalStateException refused) {
            assertEquals("SDK is not initialized.", refused.getMessage());
        }
        controller.start().resume().visible();
        AppHost.settle();
        faceStep = step;
        return controller.get();
    }

    private static Activity faceStep;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature pad draws on a bitmap
    public void behindTheChecksTheScannedIdAndTheLiveFaceAreOnboardedAndTheCustomerSigns() throws Exception {
        MoiFaceScannerActivity scanner = (MoiFaceScannerActivity) faceScanner();
        // Past its check, the SDK has its capture and its own handler of the answer; it makes the request, sent on, then completes with the best face.
        SDK.getInstance().getExecutionFeedback().setExecutionInternalCallback(SDK.getInstance().getExecutionInternalCallback());
        SDK.getInstance().setFaceCropList(new ArrayList<>());
        scanner.onExecutionFeedback(REQUEST);
        AppHost.settle();
        MoiPart moi = AppHost.backend().part(MoiPart.class);
        assertEquals(REQUEST, moi.liveness.get(SessionManager.getSessionId()));
        Result completed = new Result();
        completed.setLivenessResult(new Result.LivenessResult());
        completed.getLivenessResult().getLivenessCheckResult().add(new LivenessCheckState(LivenessCheck.SMILE, (byte) 10, 2f, ProcessStatus.PASSED));
        Portrait portrait = new Portrait();
        portrait.setImage("FACE");
        portrait.setImageHash("HASH");
        completed.getBestFaceResult().getPortraits().add(portrait);
        scanner.onCompleted(completed);
        assertTrue(scanner.isFinishing());
        shadowOf(faceStep).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppHost.settle();

        Map<String, String> onboarded = moi.onboardings.get(SessionManager.getSessionId());
        assertEquals("[MARIAM, SALEM, 784199012345671, FACE, HASH]", Arrays.asList(onboarded.get("primary_identifier"),
                onboarded.get("secondary_identifier"), onboarded.get("registrant_number"), onboarded.get("face_data"), onboarded.get("face_data_hash")).toString());
        Activity results = AppHost.next();
        // Continue shows its word and stays off until the details are confirmed.
        assertFalse(results.findViewById(R.id.continueButton).isEnabled());
        assertTrue(AppHost.visibleText(results).contains(results.getString(R.string.btn_continue)));
        assertEquals(MoiScanResultFragment.class, SignUpTest.step(results).getClass());
        assertTrue(AppHost.visibleText(results).containsAll(Arrays.asList("MARIAM", "SALEM", "784199012345671", "India")));
        ((CheckBox) results.findViewById(R.id.confirmCheckBox)).setChecked(true);
        AppHost.tap(results.findViewById(R.id.continueButton));
        Activity signature = AppHost.next();
        NumberChangeTest.sign(signature.findViewById(R.id.signature_pad));
        ((CheckBox) signature.findViewById(R.id.cb_agree_to_terms)).setChecked(true);
        // The app's click throttle is shared by all its signature buttons; an earlier screen's reset is dropped with its looper.
        ReflectionHelpers.setStaticField(ThrottledClickListener.class, "enabled", true);
        AppHost.tap(signature.findViewById(R.id.btn_continue));
        assertTrue(signature.isFinishing());
        shadowOf(results).receiveResult(signature.getIntent(), shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        AppHost.settle();
        Map<String, String> verified = moi.verifiedDetails.get(SessionManager.getSessionId());
        assertEquals("[784199012345671, MARIAM, SALEM]", Arrays.asList(verified.get("id_number"), verified.get("first_name"), verified.get("sur_name")).toString());
        assertFalse(moi.signatures.get(SessionManager.getSessionId()).isEmpty());
        assertEquals(NumberBookingSetPasswordFragment.class, SignUpTest.step(AppHost.next()).getClass());
    }

    @Test
    public void aFaceTheOperatorFindsNotMatchingShowsTheMismatch() throws Exception {
        MoiFaceScannerActivity scanner = (MoiFaceScannerActivity) faceScanner();
        String someoneElse = "{\"face\": \"SOMEONE-ELSE\"}";
        AppHost.backend().part(MoiPart.class).mismatchingFaces.add(someoneElse);
        scanner.onExecutionFeedback(someoneElse);
        AppHost.settle();
        AppDialog dialog = (AppDialog) scanner.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AppDialog).findFirst().get();
        assertTrue(AppHost.visibleText(dialog.requireView()).contains(
                scanner.getString(R.string.s18_19_VerificationActivation_FaceOnboardingMismatchPopup_Label_Title)));
        // Its button closes the scanner as failed, for the face step to leave.
        SignUpTest.tapDialogButton(scanner, R.id.vPositiveButton);
        assertEquals(-2, shadowOf(scanner).getResultCode());
        assertFalse(AppHost.backend().part(MoiPart.class).liveness.containsValue(someoneElse));
    }
}
