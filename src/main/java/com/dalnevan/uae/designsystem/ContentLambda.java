/*
 * Captures every argument of one PrimaryButton.recomposeContent call in final fields and replays
 * that call whenever invoke runs. The constructor is the only place the fields are set, so every
 * invoke passes the same button, text, styling, slot contents, action, callback and three int
 * values. Only the Composer and Integer supplied at call time differ between runs.
 */
package com.dalnevan.uae.designsystem;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import ow.a_2;
import ow.l_2;
import ow.p_2;

public final class ContentLambda implements p_2 {
    public final PrimaryButton button;
    public final String text;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final boolean enabled;
    public final String contentDescription;
    public final Painter icon;
    public final p_2 leadingContent;
    public final boolean loading;
    public final p_2 trailingContent;
    public final a_2 action;
    public final l_2 callback;
    /**
     * These three ints are stored as given and forwarded unchanged, so every replay repeats them
     * exactly.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentLambda(PrimaryButton button, String text, Modifier modifier, TextStyle textStyle, boolean enabled, String contentDescription, Painter icon, p_2 leadingContent, boolean loading, p_2 trailingContent, a_2 action, l_2 callback, int changed, int changed1, int defaults) {
        this.button = button;
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.icon = icon;
        this.leadingContent = leadingContent;
        this.loading = loading;
        this.trailingContent = trailingContent;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, otherwise the casts throw ClassCastException
        // before recomposeContent is reached.
        return PrimaryButton.recomposeContent(this.button, this.text, this.modifier, this.textStyle, this.enabled, this.contentDescription, this.icon, this.leadingContent, this.loading, this.trailingContent, this.action, this.callback, this.changed, this.changed1, this.defaults, (Composer) p1, (Integer) p2);
    }
}
