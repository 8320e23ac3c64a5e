/*
 * Stores twenty arguments for NumberRenameCards.numberCompactWithRenameCard so the call can be
 * repeated with a fresh Composer and Integer. The constructor assigns each argument to a final
 * field, and invoke passes them back in the same order with owner first. It then adds its two cast
 * arguments after flagsC and returns the callee's result unchanged. This holder also keeps a
 * second transform and an onCancel callback, placed after onFocus. Many neighbouring fields share
 * a type, so their order is the only thing that routes each value to the right parameter.
 */
package com.dalnevan.uae.uds.numbers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalnevan.uae.uds.CardComponents;

import hu.v_2;

import in.NumberCardLayout;
import in.NumberType;

import java.util.List;

import functions.l_2;
import functions.p_2;

// Recomposition callback that re-invokes NumberRenameCards.numberCompactWithRenameCard with the captured arguments.
public final class NumberPanelLambda implements p_2 {
    public final CardComponents owner;
    public final Modifier modifier;
    public final String value;
    public final String hint;
    public final NumberType keyboardOptions;
    public final NumberCardLayout textStyle;
    public final v_2 colors;
    /**
     * enabled, readOnly and singleLine are three booleans in a row. Swapping any two still
     * compiles but changes the card's behaviour.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final List items;
    /**
     * onValueChange, onDone, onFocus and onCancel all have the same type. Their positions in
     * invoke decide which event each one handles.
     */
    public final vu.a_2 onValueChange;
    public final l_2 visualTransformation;
    public final vu.a_2 onDone;
    public final vu.a_2 onFocus;
    /**
     * This has the same type as visualTransformation and is forwarded just after onFocus. Keep the
     * two in their separate slots.
     */
    public final l_2 trailingTransform;
    public final vu.a_2 onCancel;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * The parameter order must match invoke's argument order and the callee's signature.
     */
    public NumberPanelLambda(CardComponents owner, Modifier modifier, String value, String hint,
                             NumberType keyboardOptions, NumberCardLayout textStyle, v_2 colors, boolean enabled,
                             boolean readOnly, boolean singleLine, List items,
                             vu.a_2 onValueChange, l_2 visualTransformation,
                             vu.a_2 onDone, vu.a_2 onFocus,
                             l_2 trailingTransform, vu.a_2 onCancel,
                             int flagsA, int flagsB, int flagsC) {
        this.owner = owner;
        this.modifier = modifier;
        this.value = value;
        this.hint = hint;
        this.keyboardOptions = keyboardOptions;
        this.textStyle = textStyle;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.items = items;
        this.onValueChange = onValueChange;
        this.visualTransformation = visualTransformation;
        this.onDone = onDone;
        this.onFocus = onFocus;
        this.trailingTransform = trailingTransform;
        this.onCancel = onCancel;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    /**
     * Throws ClassCastException unless arg0 is a Composer and arg1 an Integer.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return NumberRenameCards.numberCompactWithRenameCard(this.owner, this.modifier,
                this.value, this.hint, this.keyboardOptions, this.textStyle,
                this.colors, this.enabled, this.readOnly, this.singleLine,
                this.items, this.onValueChange, this.visualTransformation,
                this.onDone, this.onFocus, this.trailingTransform, this.onCancel,
                this.flagsA, this.flagsB, this.flagsC, (Composer) arg0, (Integer) arg1);
    }
}
