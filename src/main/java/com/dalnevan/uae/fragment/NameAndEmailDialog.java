/*
 * Collects a name and an email in a dialog and submits them to the chat service before a chat
 * starts. Text-change listeners on both fields validate on every change, mark an error on a
 * failing field, and set hasName or hasEmail. The start-chat button is enabled only when both
 * flags are true. Pressing it sends the two values; on success the dialog closes and the listener
 * is told to start the chat, while a failure shows an error dialog. The close button also
 * dismisses the dialog and notifies the listener.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.view.VirginEditView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NameAndEmailDialog extends BasicDialogFragment {

    /**
     * Optional; every call site checks it for null, so the dialog still works when no listener is
     * set.
     */
    NameAndEmailListener listener;

    /**
     * Both start false and change only on text changes, so the button state is not adjusted by
     * this code until a field is edited.
     */
    protected boolean hasName;
    protected boolean hasEmail;

    @BindView(R.id.edit_name)
    protected VirginEditView nameEdit;
    @BindView(R.id.edit_email)
    protected VirginEditView emailEdit;
    @BindView(R.id.btn_start_chat)
    protected Button startChatButton;

    public static NameAndEmailDialog newInstance() {
        return new NameAndEmailDialog();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_dialog_name_and_email;
    }

    @OnClick(R.id.btn_close)
    protected void onCloseButtonClick() {
        dismiss();
        // Dismissed before the callback, so the listener runs while the dialog is already closing.
        if (listener != null) listener.onCloseClick();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // Places the dialog window at the centre of the screen.
        window.setGravity(Gravity.CENTER);

        return dialog;
    }

    @OnClick(R.id.btn_start_chat)
    protected void onStartChatButtonClick() {
        saveInquirerData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides both entered values from UXCam session recordings.
        UXCam.occludeSensitiveView(nameEdit);
        UXCam.occludeSensitiveView(emailEdit);

        nameEdit.setVirginEditViewListener(new VirginEditView.EditViewListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
            }

            @Override
            public void onTextChange(CharSequence text) {
                // Empty text fails: the field takes focus, shows the required error, and the name
                // flag is cleared.
                if (!ValidationUtils.isNotEmpty(text.toString())) {
                    nameEdit.getEditText().requestFocus();
                    nameEdit.setError(getString(R.string.error_required));
                    hasName = false;
                } else {
                    hasName = true;
                }

                refreshConfirmButton(NameAndEmailDialog.this);
            }

            @Override
            public void onEditorAction(int actionId) {
            }

            @Override
            public void onIconClick() {

            }
        });
        emailEdit.setVirginEditViewListener(new VirginEditView.EditViewListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
            }

            @Override
            public void onTextChange(CharSequence text) {
                // Validates the field's current text rather than the text passed in; on failure
                // the field is marked and the email flag is cleared.
                if (!ValidationUtils.isEmailValid(emailEdit.getEditText())) {
                    emailEdit.requestFocus();
                    emailEdit.setError(getString(R.string.error_email_not_valid));
                    hasEmail = false;
                } else {
                    hasEmail = true;
                }

                refreshConfirmButton(NameAndEmailDialog.this);
            }

            @Override
            public void onEditorAction(int actionId) {
            }

            @Override
            public void onIconClick() {

            }
        });
    }

    private void adjustConfirmButtonState() {
        // The non-short-circuit & gives the same result as && here. For example, a valid email
        // with an empty name leaves the button disabled.
        boolean enabled = hasName & hasEmail;

        startChatButton.setEnabled(enabled);
    }

    /**
     * Called from both anonymous field listeners with the enclosing instance to reach the private
     * state method.
     */
    static void refreshConfirmButton(NameAndEmailDialog dialog) {
        dialog.adjustConfirmButtonState();
    }

    private void saveInquirerData() {
        ApiClient2.getChatService(getActivity())
                .saveInquirerData(nameEdit.getText(), emailEdit.getText())
                .enqueue(new VirginCallback<Void>() {
                    @Override
                    public void onSuccess(Call<Void> call, Void response, Response httpResponse) {
                        // Closes the dialog before notifying the listener, as the close button
                        // does; unlike onError, this path makes no activity check.
                        NameAndEmailDialog.this.dismiss();
                        if (listener != null) listener.onStartChatClick();
                    }

                    @Override
                    public void onError(Call<Void> call, ResponseBody serverResponse, @NonNull VirginError publicError) {
                        // Skips the error dialog when the hosting activity is gone; the dialog is
                        // not dismissed, so the fields stay available for another try.
                        if (!isHolderActivityAlive()) return;

                        DialogFactory.errorDialogFor(getActivity(), publicError);
                    }
                }.showDialogWithTitle(
                        getActivity(),
                        R.string._loading,
                        R.string._please_wait));
    }

    /**
     * Passing null clears the listener, after which closing and a successful submit notify no one.
     */
    public void setInteractionListener(NameAndEmailListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two ways the dialog ends: closing it, and submitting successfully.
     */
    public interface NameAndEmailListener {
        void onCloseClick();
        void onStartChatClick();
    }
}
