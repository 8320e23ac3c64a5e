/*
 * Stores thirteen arguments so they can be passed on to NumberCardKt.measureNumberCard each time
 * measuring happens. The constructor copies each argument into a final field. invoke passes those
 * fields in declaration order and then appends its two arguments, cast to SubcomposeMeasureScope
 * and Constraints. It returns measureNumberCard's result unchanged. Unlike the other holders, it
 * carries no int flags and takes no Composer, so its invoke arguments are a scope and constraints.
 */
package com.dalnevan.uae.uds.numbers;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import hu.v_2;

import in.NumberCardLayout;
import in.NumberType;

import java.util.List;

import functions.l_2;
import functions.p_2;

// Measure callback that forwards the subcompose scope and constraints to NumberCardKt.measureNumberCard.
public final class SubcomposeNumberLambda implements p_2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final NumberType keyboardOptions;
    public final v_2 colors;
    public final boolean enabled;
    public final boolean readOnly;
    public final List items;
    public final vu.a_2 onValueChange;
    public final l_2 visualTransformation;
    public final vu.a_2 onDone;
    public final vu.a_2 onFocus;
    /**
     * Stored last and forwarded after onFocus, right before the scope. Its position differs from
     * the other holders, where textStyle follows keyboardOptions.
     */
    public final NumberCardLayout textStyle;

    /**
     * The parameter order, with textStyle at the end, must match invoke's call exactly.
     */
    public SubcomposeNumberLambda(Modifier modifier, String value, String label, NumberType keyboardOptions,
                                  v_2 colors, boolean enabled, boolean readOnly, List items,
                                  vu.a_2 onValueChange,
                                  l_2 visualTransformation, vu.a_2 onDone,
                                  vu.a_2 onFocus, NumberCardLayout textStyle) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.keyboardOptions = keyboardOptions;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.items = items;
        this.onValueChange = onValueChange;
        this.visualTransformation = visualTransformation;
        this.onDone = onDone;
        this.onFocus = onFocus;
        this.textStyle = textStyle;
    }

    /**
     * arg0 must be a SubcomposeMeasureScope and arg1 a Constraints, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return NumberCardKt.measureNumberCard(this.modifier, this.value, this.label,
                this.keyboardOptions, this.colors, this.enabled, this.readOnly,
                this.items, this.onValueChange, this.visualTransformation,
                this.onDone, this.onFocus, this.textStyle,
                (SubcomposeMeasureScope) arg0, (Constraints) arg1);
    }
}
