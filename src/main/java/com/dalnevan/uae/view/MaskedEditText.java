package com.dalnevan.uae.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that lays typed characters into a mask: each '#' takes one typed character, other mask
 * characters are inserted as they are. Without a mask it behaves as a plain edit text.
 * getRawText() gives the typed characters without the mask's own characters.
 */
public class MaskedEditText extends AppCompatEditText {

    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (formatting || mask == null) return;
                String formatted = applyMask(strip(s.toString()));
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    public void setMask(String mask) {
        this.mask = mask;
        Editable text = getText();
        if (text != null) setText(text.toString());
    }

    public String getMask() {
        return mask;
    }

    public RawText getRawText() {
        Editable text = getText();
        return new RawText(strip(text == null ? "" : text.toString()));
    }

    /** The typed characters: the text less the characters the mask puts in. */
    private String strip(String text) {
        if (mask == null) return text;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '#' || mask.indexOf(c) < 0) raw.append(c);
        }
        return raw.toString();
    }

    private String applyMask(String raw) {
        StringBuilder out = new StringBuilder();
        int r = 0;
        for (int m = 0; m < mask.length() && r < raw.length(); m++) {
            char mc = mask.charAt(m);
            out.append(mc == '#' ? raw.charAt(r++) : mc);
        }
        return out.toString();
    }

    /** The typed characters of a MaskedEditText. */
    public static class RawText {
        private final String text;

        public RawText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public int length() {
            return text.length();
        }
    }
}
