/*
 * A login dialog that collects an email and password, centres itself and sizes itself to the
 * screen height minus the action bar height. It enables its create button only while the email is
 * a valid address and the password is strong, and gives the trimmed values to the constructor's
 * handler after a final validation. Text observers on both fields run the same enable check, so
 * editing either field updates the button. Both fields are hidden from UXCam recordings.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.util.ValidationUtils
import com.dalnevan.uae.databinding.FragmentDialogLoginBinding
import com.dalnevan.uae.ui.base.dialogs.ViewBindingBottomSheetDialog
import extensions.clickWithDelay
import app.extensions.getTrimmedText
import app.extensions.hideKeyboard
import extensions.observeTextChanges

/**
 * The handler gets the email first and the password second, and only after both field validations
 * pass.
 */
class LoginFragmentDialog(
    private var positiveClickHandler: (String, String) -> Unit
) : ViewBindingBottomSheetDialog<FragmentDialogLoginBinding>() {

    companion object {
        @JvmField
        val TAG: String = LoginFragmentDialog::class.java.name
    }

    //<editor-fold desc="Lifecycle">
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Centre gravity places the sheet in the middle of the screen instead of at the bottom
        // edge.
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        try {
            val displayMetrics = DisplayMetrics()
            // The layout is applied again on every resume: a 2400 px tall display with a 168 px
            // action bar gives a window 2232 px high.
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val value = TypedValue()
            requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                value,
                true
            )
            // If resolving or reading the dimension throws, the empty catch keeps the window at
            // its default size.
            val toolbarHeight = resources.getDimensionPixelSize(
                value.resourceId
            )
            dialog?.window?.setLayout(width, height - toolbarHeight)
        } catch (e: Exception) {
        }
    }
    //</editor-fold>

    //<editor-fold desc="Callbacks">
    override fun setupListeners() {
        val binding = binding
        clickWithDelay(binding.closeButton) {
            view.hideKeyboard()
            dismissAllowingStateLoss()
        }

        clickWithDelay(binding.createAccountButton) {
            // Because of &&, the password is not validated when email validation fails.
            if (ValidationUtils.validateEmailField(binding.emailEdit, R.string.s1_10_Register_Account_Popup_Body_EmailRequired) && ValidationUtils.validatePasswordField(binding.passwordEdit)) {

                // The dialog is dismissed before the handler is invoked.
                dismissAllowingStateLoss()

                // Passes the trimmed text, matching the enable checks.
                positiveClickHandler.invoke(
                    binding.emailEdit.getTrimmedText(),
                    binding.passwordEdit.editText.getTrimmedText()
                )
            }
        }

        val emailObservableField = binding.emailEdit

        // The new email text is checked together with the password field's current text, so the
        // button reflects both fields.
        observeTextChanges(emailObservableField, waitForMillis = 1500,
            dro = {
                binding.createAccountButton.isEnabled =
                    ValidationUtils.isEmailAddressValid(it.toString().trim()) && ValidationUtils.isStrongPassword(binding.passwordEdit.editText.getTrimmedText())
            },
            doOT = {
                if (ValidationUtils.isEmailValid(binding.emailEdit)) {
                    ValidationUtils.validatePasswordField(binding.passwordEdit)
                }
            })

        observeTextChanges(binding.passwordEdit.editText, waitForMillis = 1500,
            dro = {
                binding.passwordEdit.updateRequirements(it.toString())
                binding.createAccountButton.isEnabled =
                    ValidationUtils.isEmailAddressValid(binding.emailEdit.getTrimmedText()) &&
                            ValidationUtils.isStrongPassword(it.toString().trim())
            },
            doOT = {
                if (ValidationUtils.isEmailValid(binding.emailEdit)) {
                    ValidationUtils.validatePasswordField(binding.passwordEdit)
                }
            })
    }

    override fun setupView() {
        val binding = binding
        binding.passwordEdit.setHint(R.string.label_set_password)

        // Both input views are hidden from UXCam session recordings.
        UXCam.occludeSensitiveView(binding.emailEdit)
        UXCam.occludeSensitiveView(binding.passwordEdit)
    }
    //</editor-fold>
}
