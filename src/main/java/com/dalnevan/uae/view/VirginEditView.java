/*
 * A text input built from an inflated layout that holds a masked edit field, an error label, a
 * background box and a right-hand icon. The constructor reads styled attributes into fields and
 * applies them to the inner views. It then routes the field's text, focus and editor-action events
 * and icon clicks through dispatch methods to one optional EditViewListener. showError paints the
 * text red and reveals the error label, and clearError restores the stored colours. Any text
 * change clears the error while a listener is set.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.ViewVirginEditTextBinding;

public class VirginEditView extends RelativeLayout {
    protected String hint;
    protected String mask;
    int inputType;
    protected int textColor;
    int imeOptions;
    protected int hintColor;
    protected int iconResId;
    /**
     * A value of -1 means no length limit; applyAttributes installs a length filter only for other
     * values.
     */
    int maxLength = -1;
    protected int backgroundColor;
    EditViewListener listener;
    private ViewVirginEditTextBinding binding;

    public VirginEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init (Context context, AttributeSet attrs) {
        // The inflated layout is attached to this view, so the binding's children become this
        // view's children.
        binding = ViewVirginEditTextBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VirginEditView);

        try {
            // Colour defaults are the field's current colours, so an unset attribute keeps what
            // the inflated layout already set.
            textColor = a.getColor(0, binding.edit.getCurrentTextColor());
            hintColor = a.getColor(1, binding.edit.getCurrentHintTextColor());
            backgroundColor = a.getColor(2, ContextCompat.getColor(getContext(), R.color.VERY_VERY_LIGHT_GRAY));
            hint = a.getString(3);
            inputType = a.getInt(5, 0);
            imeOptions = a.getInt(6, 0);
            maxLength = a.getInt(4, -1);
            iconResId = a.getResourceId(7 ,0);

            // input mask
            mask = a.getString(8);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }

        // This must run after the attributes are read, because it only copies the fields onto the
        // views.
        applyAttributes();

        // attach listeners
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dispatchTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.edit.setOnFocusChangeListener(this::dispatchFocusChange);

        binding.edit.setOnEditorActionListener((textView, actionId, event) -> VirginEditView.this.handleEditorAction(textView, actionId, event));

        binding.rightDrawable.setOnClickListener(v -> handleIconClick(v));
    }

    private void applyAttributes () {
        binding.text.setBackgroundColor(backgroundColor);
        binding.edit.setInputType(inputType);
        binding.edit.setImeOptions(imeOptions);
        binding.edit.setHint(hint);
        binding.edit.setTextColor(textColor);
        binding.edit.setHintTextColor(hintColor);

        // A null or empty mask leaves the field unmasked.
        if (!TextUtils.isEmpty(mask)) {
            binding.edit.setMask(mask);
        }

        // A limit of -1 installs nothing, so it never removes a filter installed earlier.
        if (maxLength != -1) {
            binding.edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // icon
        if (iconResId != 0) {
            binding.rightDrawable.setImageResource(iconResId);
        }
    }

    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
        return dispatchEditorAction(actionId);
    }

    private void handleIconClick (View view) {
        dispatchIconClick();
    }

    public void clearError() {
        // Restores the colours captured at construction, undoing showError; the background goes
        // back to the flat colour, replacing any error drawable.
        binding.edit.setTextColor(textColor);
        binding.edit.setHintTextColor(hintColor);
        binding.labelError.setVisibility(GONE);
        binding.labelError.setText("");
        binding.text.setBackgroundColor(backgroundColor);
    }

    public MaskedEditText getEditText() {
        return binding.edit;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getText() {
        if (binding.edit.getText() == null) {
            return "";
        }

        // Surrounding whitespace is dropped, so "  abc " returns "abc".
        return binding.edit.getText().toString().trim();
    }

    protected boolean dispatchEditorAction(int actionId) {
        // Returning true marks the action as handled; with no listener, returning false lets the
        // editor's default IME handling run.
        if (listener != null) {
            listener.onEditorAction(actionId);
            return true;
        }
        return false;
    }

    protected void dispatchIconClick() {
        if (listener != null) {
            listener.onIconClick();
        }
    }

    protected void dispatchTextChange (CharSequence text) {
        if (listener != null) {
            listener.onTextChange(text);

            // Editing the text therefore clears an error only while a listener is registered.
            if (text != null) {
                clearError();
            }
        }
    }

    public void dispatchFocusChange (View view, boolean hasFocus) {
        if (listener != null) {
            listener.onFocusChange(hasFocus);
        }
    }

    public void showError (String text, boolean shouldHighlightBox) {
        binding.edit.setTextColor(ContextCompat.getColor(getContext(), R.color.VIRGIN_RED));
        binding.edit.setHintTextColor(ContextCompat.getColor(getContext(), R.color.VIRGIN_RED));
        binding.labelError.setVisibility(VISIBLE);
        binding.labelError.setText(text);
        // Without highlighting, the box keeps its current background and only the text colours and
        // label change.
        if (shouldHighlightBox) {
            binding.text.setBackground(ContextCompat.getDrawable(VirginEditView.this.getContext(), R.drawable.bg_virgin_edit_error));
        }
    }

    public void setError(String text) {
        showError(text, true);
    }

    public void setHint(String text) {
        hint = text;
        binding.edit.setHint(text);
    }

    public void setMask(String mask) {
        this.mask = mask;

        if (!TextUtils.isEmpty(mask)) {
            binding.edit.setMask(mask);
        }
    }

    public void setMaxLength(int maxLength) {
        // This re-applies every attribute, which also resets the text, hint and background
        // colours, while the error label stays visible.
        this.maxLength = maxLength;

        applyAttributes();
    }

    public void setText (String text) {
        binding.edit.setText(text);
    }

    public void setVirginEditViewListener(EditViewListener listener) {
        this.listener = listener;
    }

    public interface EditViewListener {
        void onEditorAction(int actionId);

        void onFocusChange(boolean hasFocus);

        void onTextChange(CharSequence text);

        void onIconClick();
    }

}
