/*
 * Compound password field that inflates a MaterialEditText, a reveal icon and a checklist of
 * password requirements into this RelativeLayout, styled from XML attributes read in the
 * constructor. A tap on the icon goes through onRevealClicked and refreshPasswordState to
 * togglePasswordVisibility. That method flips passwordVisible and updates the icon, input type,
 * font and cursor together. showHintView makes the checklist visible, and updateRequirements
 * recolours it whenever callers invoke it, for example from a watcher added with addTextWatcher.
 * Most other public methods forward straight to the inner edit field.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.ViewPasswordEditBinding;
import com.dalnevan.uae.util.ValidationUtils;

public class VirginPasswordEditText extends RelativeLayout {
    ViewPasswordEditBinding binding;
    private Drawable revealDrawable;
    /**
     * False means the text is masked. The icon shows the reveal drawable while the text is masked
     * and the unreveal drawable while it is visible.
     */
    private boolean passwordVisible;
    private Drawable unrevealDrawable;
    /**
     * Chooses the bold or the medium font each time the input type is set. setBold only stores the
     * flag, so a change takes effect at the next toggle.
     */
    private boolean bold;

    public VirginPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void onRevealClicked(View v) {
        refreshPasswordState();
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        binding.icon.setImageDrawable(passwordVisible ? unrevealDrawable : revealDrawable);
        // The cursor always ends up at the end of the text. For example, with 6 characters it is
        // placed at 6, whatever its earlier position was.
        int cursorPos = getText().length();
        if (passwordVisible) {
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else {
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The font is applied after setInputType because a password input type can switch the
        // field to a monospace typeface.
        if (!bold) {
            binding.passwordEdit.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_medium));
        } else {
            binding.passwordEdit.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_bold));
        }
        setSelection(cursorPos);
    }

    /**
     * Each call attaches another watcher to the inner field, and nothing here removes them.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        binding.passwordEdit.addTextChangedListener(textWatcher);
    }

    protected void initView(Context context, AttributeSet attrs) {
        // Attributes are read by position in the styleable array, so each index must match the
        // declared attribute order. Colours and icons are read as resource IDs, with the resources
        // named here as defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VirginPasswordEditText);
        boolean showValidation = a.getBoolean(11, true);
        boolean showWeakestPattern = a.getBoolean(12, true);
        int revealIcon = a.getResourceId(8, R.drawable.ic_reveal);
        int unrevealIcon = a.getResourceId(10, R.drawable.ic_unreveal);
        int textColor = a.getResourceId(5, R.color.DARK_GRAY);
        int hintColor = a.getResourceId(6, R.color.VERY_LIGHT_GRAY);
        int floatingLabelColor = a.getResourceId(4, R.color.VIRGIN_RED);
        // The value at index 2 becomes the field's error colour below.
        int floatingLabelDisabledColor = a.getResourceId(2, R.color.VIRGIN_RED);
        int underlineColor = a.getResourceId(7, R.color.DARK_GRAY);
        String hintText = a.getString(3);
        // A dimension resource is read in pixels; when the attribute is absent, the text is 18sp.
        int textSizeId = a.getResourceId(9, 0);
        bold = a.getBoolean(0, true);
        a.recycle();

        // attachToRoot is true, so the inflated views become children of this layout. binding must
        // exist before any of the setters below run.
        binding = ViewPasswordEditBinding.inflate(LayoutInflater.from(context),this,true);

        this.revealDrawable = ContextCompat.getDrawable(context, revealIcon);
        this.unrevealDrawable = ContextCompat.getDrawable(context, unrevealIcon);
        binding.passwordEdit.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
        binding.passwordEdit.setTextColor(getResources().getColor(textColor));
        binding.passwordEdit.setHintTextColor(getResources().getColor(hintColor));
        binding.passwordEdit.setUnderlineColor(getResources().getColor(underlineColor));
        binding.passwordEdit.setPrimaryColor(getResources().getColor(floatingLabelColor));
        binding.passwordEdit.setErrorColor(getResources().getColor(floatingLabelDisabledColor));
        if (textSizeId != 0) {
            binding.passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeId));
        } else {
            binding.passwordEdit.setTextSize(18);
        }

        // An absent or empty hint attribute keeps the hint declared in the inflated layout.
        if (!TextUtils.isEmpty(hintText)) {
            binding.passwordEdit.setHint(hintText);
        }

        // The field starts masked with the reveal icon, which is the state the first toggle flips
        // from.
        passwordVisible = false;
        binding.icon.setImageDrawable(revealDrawable);
        binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (!bold) {
            binding.passwordEdit.setTypeface(ResourcesCompat.getFont(context, R.font.tajawal_medium));
        } else {
            binding.passwordEdit.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_bold));
        }
        binding.icon.setOnClickListener((v) -> onRevealClicked(v));
    }

    /**
     * Protected step between the icon tap and the toggle. Overriding it changes what a tap on the
     * icon does.
     */
    protected void refreshPasswordState() {
        togglePasswordVisibility();
    }

    /**
     * Only makes the checklist visible; nothing in this class hides it again.
     */
    public void showHintView() {
        binding.passwordConditionContainer.setVisibility(VISIBLE);
    }

    public MaterialEditText getEditText() {
        return binding.passwordEdit;
    }

    public CharSequence getText() {
        return binding.passwordEdit.getText();
    }

    /**
     * Runs three independent checks on the trimmed text: at least 8 characters, a match of the
     * uppercase pattern anywhere, and a match of the digits pattern anywhere. Each rule that
     * passes gets the green colour and tick, and each rule that fails gets dark gray with a
     * light-gray dot. For example, "  ab1  " trims to 3 characters, so the length rule fails. text
     * must not be null.
     */
    public void updateRequirements(String text) {
        if (text.trim().length() >= 8) {
            binding.minimumCharLabel.setTextColor(ContextCompat.getColor(binding.minimumCharLabel.getContext(), R.color.password_green));
            binding.minimumCharLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_tick_password, 0, 0, 0);
        } else {
            binding.minimumCharLabel.setTextColor(ContextCompat.getColor(binding.minimumCharLabel.getContext(), R.color.DARK_GRAY));
            binding.minimumCharLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dot_light_gray, 0, 0, 0);
        }

        if (ValidationUtils.UPPERCASE_PATTERN.matcher(text.trim()).find()) {
            binding.upperCaseLabel.setTextColor(ContextCompat.getColor(binding.minimumCharLabel.getContext(), R.color.password_green));
            binding.upperCaseLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_tick_password, 0, 0, 0);
        } else {
            binding.upperCaseLabel.setTextColor(ContextCompat.getColor(binding.minimumCharLabel.getContext(), R.color.DARK_GRAY));
            binding.upperCaseLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dot_light_gray, 0, 0, 0);
        }

        if (ValidationUtils.DIGITS_PATTERN.matcher(text.trim()).find()) {
            binding.numberLabel.setTextColor(ContextCompat.getColor(binding.minimumCharLabel.getContext(), R.color.password_green));
            binding.numberLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_tick_password, 0, 0, 0);
        } else {
            binding.numberLabel.setTextColor(ContextCompat.getColor(binding.minimumCharLabel.getContext(), R.color.DARK_GRAY));
            binding.numberLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dot_light_gray, 0, 0, 0);
        }
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setHint(CharSequence hint) {
        binding.passwordEdit.setHint(hint);
    }

    /**
     * Takes a colour resource ID, not a resolved colour value, and setTextColorId works the same
     * way.
     */
    public void setHintTextColor(int hintColor) {
        binding.passwordEdit.setHintTextColor(getResources().getColor(hintColor));
    }

    /**
     * The listener goes on the inner edit field, not on this layout, so taps on the icon or
     * elsewhere in the layout do not reach it.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        binding.passwordEdit.setOnClickListener(onClickListener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        binding.passwordEdit.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * The position must lie within the current text length, because EditText rejects positions
     * past the end.
     */
    public void setSelection(int start) {
        binding.passwordEdit.setSelection(start);
    }

    public void setText(CharSequence text) {
        binding.passwordEdit.setText(text);
    }

    public void setTextColorId(int textColor) {
        binding.passwordEdit.setTextColor(getResources().getColor(textColor));
    }

    public void setHint(int hint) {
        binding.passwordEdit.setHint(hint);
    }
}
