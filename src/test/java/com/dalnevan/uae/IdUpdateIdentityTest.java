package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.activity.IdUpdateOTPRequestActivity;
import com.dalnevan.uae.activity.IdUpdateOTPVerificationActivity;
import com.dalnevan.uae.activity.IdUpdateOTPVerifiedActivity;
import com.dalnevan.uae.activity.IdUpdateSecurityQuestionsActivity;
import com.dalnevan.uae.fragment.DatePickerDialogFragment;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.IdentityPart;
import backend.StandInBackend;

/** Proving who one is before an ID update: security questions, then a one-time code (own class: the home draws with Compose). */
@RunWith(RobolectricTestRunner.class)
public class IdUpdateIdentityTest {
    private static final String EMAIL = IdUpdateTest.EMAIL;

    @After
    public void signOut() throws Exception {
        SessionManager.clearUserSession();
        AppHost.backend().state.businessConfig.remove("enable_biometrics");
    }

    @Test
    public void customerWithBiometricsOnFileAnswersSecurityQuestionsAndEntersTheCode() throws Exception {
        StandInBackend.State state = AppHost.backend().state;
        state.businessConfig.addProperty("enable_biometrics", true);
        IdentityPart identity = AppHost.backend().part(IdentityPart.class);
        identity.biometricsOnFile.add(EMAIL);
        identity.idsOnFile.put(EMAIL, new String[] {"784198012345671", "12.05.1980"});
        Activity family = IdUpdateTest.updateId(IdUpdateTest.takeover());
        family.findViewById(R.id.continueButton).performClick();

        Activity questions = AppHost.nextAfterFrames();
        assertEquals(IdUpdateSecurityQuestionsActivity.class, questions.getClass());
        ((EditText) questions.findViewById(R.id.idDigitsEditText)).setText("5671");
        questions.findViewById(R.id.dobEditText).performClick();
        AppHost.settleFramesUntil(() -> confirm(questions) != null && confirm(questions).hasOnClickListeners());
        DatePicker date = picker(questions).requireView().findViewById(R.id.datePicker);
        date.updateDate(1980, 4, 12);
        assertEquals(questions.getString(R.string.btn_confirm), ((TextView) confirm(questions)).getText().toString());
        confirm(questions).performClick();
        TextView dob = questions.findViewById(R.id.dobEditText);
        AppHost.settleFramesUntil(() -> dob.getText().length() > 0);
        assertEquals("12.05.1980", dob.getText().toString());
        questions.findViewById(R.id.continueButton).performClick();

        Activity request = AppHost.nextAfterFrames();
        assertEquals(IdUpdateOTPRequestActivity.class, request.getClass());
        request.findViewById(R.id.smsButton).performClick();
        Activity verification = AppHost.nextAfterFrames();
        assertEquals(IdUpdateOTPVerificationActivity.class, verification.getClass());
        ((EditText) verification.findViewById(R.id.otpView)).setText(state.otpCodes.get(EMAIL));
        assertEquals(IdUpdateOTPVerifiedActivity.class, AppHost.nextAfterFrames().getClass());
        // The code is used up.
        assertFalse(state.otpCodes.containsKey(EMAIL));
    }

    private static DialogFragment picker(Activity screen) {
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.TAG);
    }

    /** The date picker's first button, once it shows. */
    private static View confirm(Activity screen) {
        DialogFragment picker = picker(screen);
        return picker == null || picker.getView() == null ? null
                : ((ViewGroup) picker.getView().findViewById(R.id.datePicker).getParent()).getChildAt(0);
    }
}
