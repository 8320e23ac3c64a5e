/*
 * Stores all fifteen arguments of one CustomButton.textChip call in final fields so that exact
 * call can be repeated later. The constructor copies each argument into its field without any
 * checks. invoke then appends its own two arguments, cast to Composer and Integer, after the
 * stored values and returns whatever textChip returns.
 */
package com.dalnevan.uae.uds;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import functions.a_2;
import functions.l_2;
import functions.p_2;

// Recomposition callback that re-invokes CustomButton.textChip with the captured arguments.
public final class ThemedContentLambda implements p_2 {
    /**
     * Passed as textChip's first argument, because textChip is a static method that takes the
     * button explicitly rather than being called on it.
     */
    public final CustomButton owner;
    public final String title;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final boolean enabled;
    public final String hint;
    public final Painter icon;
    public final p_2 trailingContent;
    public final boolean selected;
    public final p_2 leadingContent;
    public final a_2 callback;
    public final l_2 handler;
    /**
     * flags, count and extraFlags are never read or changed here. They are only forwarded, in this
     * order, as the three ints placed just before the Composer.
     */
    public final int flags;
    public final int count;
    public final int extraFlags;

    /**
     * invoke forwards fields by position, so this parameter order must match textChip's. Swapping
     * two values of the same type, such as title and hint, or enabled and selected, still compiles
     * but silently passes the wrong value.
     */
    public ThemedContentLambda(CustomButton customButton, String title, Modifier modifier, TextStyle textStyle,
                               boolean enabled, String hint, Painter icon, p_2 trailingContent, boolean selected,
                               p_2 leadingContent, a_2 callback,
                               l_2 handler, int flags, int count, int extraFlags) {
        this.owner = customButton;
        this.title = title;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.hint = hint;
        this.icon = icon;
        this.trailingContent = trailingContent;
        this.selected = selected;
        this.leadingContent = leadingContent;
        this.callback = callback;
        this.handler = handler;
        this.flags = flags;
        this.count = count;
        this.extraFlags = extraFlags;
    }

    /**
     * arg0 must be a Composer and arg1 an Integer, otherwise the casts throw ClassCastException
     * before textChip runs.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return CustomButton.textChip(this.owner, this.title, this.modifier,
                this.textStyle, this.enabled, this.hint, this.icon, this.trailingContent,
                this.selected, this.leadingContent, this.callback, this.handler, this.flags,
                this.count, this.extraFlags, (Composer) arg0, (Integer) arg1);
    }
}
