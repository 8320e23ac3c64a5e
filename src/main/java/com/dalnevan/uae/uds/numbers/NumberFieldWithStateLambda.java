/*
 * Stores eighteen arguments for NumberFieldComposables.NumberCompactCard and replays them on every
 * invoke. The constructor saves each argument in a final field. invoke passes the owner first,
 * then the remaining fields in declaration order, then its own two arguments cast to Composer and
 * Integer, and returns the result. The fields hold references, so mutable objects such as
 * focusState and items are shared with whoever created this instance. Changes made through them by
 * either side are therefore visible on later calls.
 */
package com.dalnevan.uae.uds.numbers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.dalnevan.uae.uds.CardComponents;

import hu.v_2;

import in.NumberCardLayout;
import in.NumberType;

import java.util.List;

import functions.l_2;
import functions.p_2;

// Recomposition callback that re-invokes NumberFieldComposables.NumberCompactCard with the captured arguments.
public final class NumberFieldWithStateLambda implements p_2 {

    public final CardComponents owner;
    public final Modifier modifier;
    public final String value;
    public final String hint;
    public final NumberType keyboardOptions;
    public final NumberCardLayout textStyle;
    public final v_2 colors;
    public final boolean enabled;
    /**
     * This holds the same MutableState instance on every invoke, so a focus change written during
     * one call is still present on the next.
     */
    public final MutableState focusState;
    public final boolean singleLine;
    /**
     * The list is stored as a raw List reference and is not copied. Later changes by the caller
     * are seen by every replay.
     */
    public final List items;
    public final vu.a_2 onValueChange;
    public final l_2 visualTransformation;
    public final vu.a_2 onDone;
    public final vu.a_2 onFocus;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * This parameter order is relied on by invoke. Both must change together if
     * NumberCompactCard's signature changes.
     */
    public NumberFieldWithStateLambda(CardComponents owner, Modifier modifier, String value, String hint,
                                      NumberType keyboardOptions, NumberCardLayout textStyle, v_2 colors,
                                      boolean enabled, MutableState focusState, boolean singleLine, List items,
                                      vu.a_2 onValueChange, l_2 visualTransformation,
                                      vu.a_2 onDone, vu.a_2 onFocus, int flagsA, int flagsB, int flagsC) {
        this.owner = owner;
        this.modifier = modifier;
        this.value = value;
        this.hint = hint;
        this.keyboardOptions = keyboardOptions;
        this.textStyle = textStyle;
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
     * Throws ClassCastException unless arg0 is a Composer and arg1 an Integer.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return NumberFieldComposables.NumberCompactCard(this.owner, this.modifier, this.value,
                this.hint, this.keyboardOptions, this.textStyle, this.colors, this.enabled,
                this.focusState, this.singleLine, this.items, this.onValueChange, this.visualTransformation,
                this.onDone, this.onFocus, this.flagsA, this.flagsB, this.flagsC,
                (Composer) arg0, (Integer) arg1);
    }
}
