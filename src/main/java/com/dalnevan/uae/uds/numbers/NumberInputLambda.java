/*
 * Stores sixteen arguments for NumberFieldComposables.NumberCardContent and replays them through
 * invoke. The constructor assigns each argument to a final field without checks. invoke passes
 * them in declaration order, starting with modifier because there is no owner, and adds the
 * Composer and Integer it receives at the end. The result is returned without being inspected.
 * Both the state object and the list are held by reference, so the caller and every replay share
 * them.
 */
package com.dalnevan.uae.uds.numbers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import hu.v_2;

import in.NumberType;

import java.util.List;

import functions.l_2;
import functions.p_2;

// Recomposition callback that re-invokes NumberFieldComposables.NumberCardContent with the captured arguments.
public final class NumberInputLambda implements p_2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final NumberType keyboardOptions;
    public final v_2 colors;
    public final boolean enabled;
    /**
     * The same MutableState object is passed on each replay, so its value carries over between
     * calls.
     */
    public final MutableState focusState;
    public final boolean singleLine;
    public final List items;
    /**
     * onValueChange, onDone and onFocus share one type. Their order matters because a swap still
     * compiles.
     */
    public final vu.a_2 onValueChange;
    public final l_2 visualTransformation;
    public final vu.a_2 onDone;
    public final vu.a_2 onFocus;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * invoke mirrors this parameter order. Keep the constructor, the fields and the call in step.
     */
    public NumberInputLambda(Modifier modifier, String value, String label, NumberType keyboardOptions,
                             v_2 colors, boolean enabled, MutableState focusState, boolean singleLine,
                             List items, vu.a_2 onValueChange,
                             l_2 visualTransformation, vu.a_2 onDone,
                             vu.a_2 onFocus, int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.keyboardOptions = keyboardOptions;
        this.colors = colors;
        this.enabled = enabled;
        this.focusState = focusState;
        this.singleLine = singleLine;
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
        return NumberFieldComposables.NumberCardContent(this.modifier, this.value,
                this.label, this.keyboardOptions, this.colors, this.enabled,
                this.focusState, this.singleLine, this.items, this.onValueChange,
                this.visualTransformation, this.onDone, this.onFocus,
                this.flagsA, this.flagsB, this.flagsC,
                (Composer) arg0, (Integer) arg1);
    }
}
