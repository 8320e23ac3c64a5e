/*
 * Stores sixteen arguments for NumberCardKt.displayNumberCard and calls it again on each invoke.
 * The constructor copies each argument into a final field. invoke passes them in declaration order
 * starting with modifier, adds its Composer and Integer after flagsC, and returns
 * displayNumberCard's result. Unlike the editable variants, it holds readOnly instead of a focus
 * state or singleLine flag, and it keeps a textStyle taken from NumberCardLayout. The list is held
 * by reference and is never copied.
 */
package com.dalnevan.uae.uds.numbers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import hu.v_2;

import in.NumberCardLayout;
import in.NumberType;

import java.util.List;

import functions.l_2;
import functions.p_2;

// Recomposition callback that re-invokes NumberCardKt.displayNumberCard with the captured arguments.
public final class NumberRowLambda implements p_2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final NumberType keyboardOptions;
    public final NumberCardLayout textStyle;
    public final v_2 colors;
    /**
     * enabled and readOnly are adjacent booleans. Swapping them still compiles but inverts how the
     * card is displayed.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final List items;
    public final vu.a_2 onValueChange;
    public final l_2 visualTransformation;
    public final vu.a_2 onDone;
    public final vu.a_2 onFocus;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * invoke depends on this parameter order, so any change here must also be made in the field
     * list and the call.
     */
    public NumberRowLambda(Modifier modifier, String value, String label, NumberType keyboardOptions,
                           NumberCardLayout textStyle, v_2 colors, boolean enabled, boolean readOnly,
                           List items, vu.a_2 onValueChange,
                           l_2 visualTransformation, vu.a_2 onDone,
                           vu.a_2 onFocus, int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.keyboardOptions = keyboardOptions;
        this.textStyle = textStyle;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.items = items;
        this.onValueChange = onValueChange;
        this.visualTransformation = visualTransformation;
        this.onDone = onDone;
        this.onFocus = onFocus;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    /**
     * arg0 must be a Composer and arg1 an Integer, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return NumberCardKt.displayNumberCard(this.modifier, this.value, this.label,
                this.keyboardOptions, this.textStyle, this.colors, this.enabled,
                this.readOnly, this.items, this.onValueChange, this.visualTransformation,
                this.onDone, this.onFocus, this.flagsA, this.flagsB, this.flagsC,
                (Composer) arg0, (Integer) arg1);
    }
}
