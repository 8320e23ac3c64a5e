package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnevan.uae.activity.BookedNumberDetailsActivity;
import com.dalnevan.uae.activity.NumberChangeBookingActivity;
import com.dalnevan.uae.activity.NumberChangeConfirmationActivity;
import com.dalnevan.uae.activity.NumberChangeLandingActivity;
import com.dalnevan.uae.activity.NumberChangeReviewActivity;
import com.dalnevan.uae.activity.NumberChangeTransferConfirmationActivity;
import com.dalnevan.uae.activity.NumberChangeTransferFormActivity;
import com.dalnevan.uae.activity.NumberChangeTransferSignatureActivity;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.PortInPart;
import backend.SimPart;
import backend.StandInBackend;

/** Changing a line's number by bringing over a number from another operator (port-in). */
/** The signature pad draws on a bitmap, so the test draws with Android's own graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NumberChangeTest {

    @After
    public void signOut() {
        // Runs after every test, so the next test's sign-in does not start with the previous
        // customer's session.
        SessionManager.clearUserSession();
    }

    /** Draws a stroke across most of the pad, as a finger signing would. */
    static void sign(View pad) {
        // Every event shares this down time; the event times then step on from it.
        long now = SystemClock.uptimeMillis();
        // Starts 20 px inside the pad's top-left corner.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves walk the diagonal in equal steps. For a 400×200 pad, i = 5 gives x = 20 +
            // 5·360/10 = 200 and y = 20 + 5·160/10 = 100. The last move, i = 10, lands on (380,
            // 180).
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE,
                    20 + i * (pad.getWidth() - 40) / 10f, 20 + i * (pad.getHeight() - 40) / 10f, 0));
        }
        // Lifts at now + 240, after the last move at now + 200, on the same point 20 px inside the
        // bottom-right corner.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, pad.getWidth() - 20, pad.getHeight() - 20, 0));
    }

    /** The texts of a window's views, depth first. */
    private static String texts(View view) {
        // EditText and Button extend TextView, so their text is collected too; a TextView is not a
        // ViewGroup, so nothing beneath it is searched.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is neither text nor group
        // adds an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aNumberTheChosenOperatorDoesNotHoldIsRefusedOnTheForm() throws Exception {
        StandInBackend.Account account = LostSimTest.customer("omar@example.ae");
        // The number is registered as portable only from operator 2. Choosing du below does not
        // match it; the next test's Etisalat choice is recorded as operator 2.
        AppHost.backend().part(PortInPart.class).portableNumbers.put("555123456", 2);
        AppHost.signIn(account);
        // Sign-in fills NumberStore, so the customer's only line is the first client number.
        Activity form = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), NumberChangeTransferFormActivity.class)
                .putExtra("EXTRA_OLD_NUMBER_DETAILS", NumberStore.getClientNumbers().get(0)));
        ((EditText) form.findViewById(R.id.edit_phone_number)).setText("055 512 3456");
        form.findViewById(R.id.img_operator_du).performClick();
        AppHost.settle();
        ((CheckBox) form.findViewById(R.id.check_emirates_id)).setChecked(true);
        form.findViewById(R.id.btn_continue).performClick();
        AppHost.settle();
        // The refusal comes as a dialog, so its decor view's texts are searched rather than the
        // form's.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This number belongs to another operator"));
        // Nothing was started, so the customer stays on the form.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSignedPortInReplacesTheLinesNumber() throws Exception {
        StandInBackend.Account account = LostSimTest.customer("huda@example.ae");
        SimPart sim = AppHost.backend().part(SimPart.class);
        // Portable from operator 2, which the Etisalat tap below matches.
        AppHost.backend().part(PortInPart.class).portableNumbers.put("555123456", 2);
        AppHost.signIn(account);
        // The number change's first screen (no screen of the tree opens it), for the line being changed.
        Activity landing = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), NumberChangeLandingActivity.class)
                .putExtra("EXTRA_NUMBER_DETAILS", NumberStore.getClientNumbers().get(0)));
        // The stored MSISDN 971501234567 is shown with the 971 prefix replaced by 0 and grouped
        // 3-3-4.
        assertTrue(((TextView) landing.findViewById(R.id.label_change_number)).getText().toString().contains("050 123 4567"));
        landing.findViewById(R.id.btn_continue).performClick();
        Activity form = AppHost.next();
        assertEquals(NumberChangeTransferFormActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.edit_phone_number)).setText("055 512 3456");
        form.findViewById(R.id.img_operator_etisalat).performClick();
        AppHost.settle();
        ((CheckBox) form.findViewById(R.id.check_emirates_id)).setChecked(true);
        // The first Continue passes the number check; the six checkboxes are ticked after it and
        // before the second Continue.
        form.findViewById(R.id.btn_continue).performClick();
        AppHost.settle();
        for (int id : new int[]{R.id.check_1, R.id.check_2, R.id.check_3, R.id.check_4, R.id.check_5, R.id.check_6}) {
            ((CheckBox) form.findViewById(id)).setChecked(true);
        }
        form.findViewById(R.id.btn_continue).performClick();
        AppHost.settle();
        // The right-hand button of the newest dialog confirms the step.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();

        Activity transfer = AppHost.next();
        assertEquals(NumberChangeTransferConfirmationActivity.class, transfer.getClass());
        ((CheckBox) transfer.findViewById(R.id.check_agree)).setChecked(true);
        transfer.findViewById(R.id.btn_continue).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();

        Activity signature = AppHost.next();
        assertEquals(NumberChangeTransferSignatureActivity.class, signature.getClass());
        // The pad needs a drawn stroke before Continue is tapped.
        sign(signature.findViewById(R.id.signature_pad));
        signature.findViewById(R.id.btn_continue).performClick();
        AppHost.settle();

        Activity confirmation = AppHost.next();
        assertEquals(NumberChangeConfirmationActivity.class, confirmation.getClass());
        confirmation.findViewById(R.id.btn_done).performClick();
        AppHost.settle();
        // Done asks once more in a dialog before anything leaves this screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();
        // The line's details open again, the request for its new number with the stand-in.
        Activity details = AppHost.next();
        assertEquals(BookedNumberDetailsActivity.class, details.getClass());
        assertTrue(AppHost.visibleText(details).contains("050 123 4567"));
        // The form's 055 512 3456 is recorded as 971555123456: the leading 0 is dropped and 971 is
        // prefixed. The 2 is the operator picked on the form.
        assertEquals("[{\"old_number\":\"971501234567\",\"external_number\":\"971555123456\",\"operator\":2}]",
                sim.portIns.get(account.email).toString());
    }

    @Test
    public void aNewNumberPickedInThePickerReplacesTheLinesNumber() throws Exception {
        StandInBackend.Account account = LostSimTest.customer("salem@example.ae");
        SimPart sim = AppHost.backend().part(SimPart.class);
        // Both numbers are offered at the same value, 1.
        AppHost.backend().state.availableNumbers.put("971505550001", 1);
        AppHost.backend().state.availableNumbers.put("971505550002", 1);
        AppHost.signIn(account);
        // The number picker (no screen of the tree opens it), for the line being changed; the second number is taken.
        Activity picker = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), NumberChangeBookingActivity.class)
                .putExtra("EXTRA_OLD_NUMBER_DETAILS", NumberStore.getClientNumbers().get(0)));
        // Position 1 picks the second number offered, which the label below expects to be 050 555
        // 0002.
        SignUpTest.book(picker, 1);

        Activity confirmation = AppHost.next();
        assertEquals(NumberChangeConfirmationActivity.class, confirmation.getClass());
        assertEquals("050 555 0002", ((TextView) confirmation.findViewById(R.id.label_new_number)).getText().toString());
        ((CheckBox) confirmation.findViewById(R.id.check_deactivate_old_number)).setChecked(true);
        confirmation.findViewById(R.id.btn_done).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();
        // The new number is reserved and put on the line in place of the old one.
        assertEquals(NumberChangeReviewActivity.class, AppHost.next().getClass());
        // Both numbers are recorded with the 971 prefix, under the customer's email.
        assertEquals("[{\"old_number\":\"971501234567\",\"new_number\":\"971505550002\"}]",
                sim.numberChanges.get(account.email).toString());
    }
}
