/*
 * Stores one TitledBox.show call's eighteen arguments in final fields so it can be replayed. The
 * constructor assigns them unchanged, and invoke passes them back in declaration order, with the
 * owner first because show is static. The call's Composer and Integer are appended last and show's
 * result is returned. Several neighbouring parameters share a type, so their relative order is the
 * only thing that keeps them apart.
 */
package com.dalnevan.uae.uds.groups;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import hu.v_2;

import functions.p_2;
import functions.q;

// Recomposition callback that re-invokes TitledBox.show with the captured arguments.
public final class GroupItemLambda implements p_2 {

    public final TitledBox owner;
    public final Modifier modifier;
    public final String title;
    /**
     * titleRes, subtitleRes, iconRes and badgeRes are all ints. A misordered pair would still
     * compile, so check each position against show's signature.
     */
    public final int titleRes;
    public final int subtitleRes;
    public final q leadingIcon;
    public final int iconRes;
    public final int badgeRes;
    public final q trailingIcon;
    public final String subtitle;
    public final Painter image;
    /**
     * onClick and onLongClick have the same type, so swapping them goes unnoticed until the item
     * is tapped.
     */
    public final vu.a_2 onClick;
    public final vu.a_2 onLongClick;
    public final v_2 state;
    public final p_2 content;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * The order must match both the field assignments and the argument list in invoke.
     */
    public GroupItemLambda(TitledBox owner, Modifier modifier, String title, int titleRes,
                           int subtitleRes, q leadingIcon,
                           int iconRes, int badgeRes, q trailingIcon,
                           String subtitle, Painter image, vu.a_2 onClick, vu.a_2 onLongClick,
                           v_2 state, p_2 content,
                           int flagsA, int flagsB, int flagsC) {
        this.owner = owner;
        this.modifier = modifier;
        this.title = title;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.leadingIcon = leadingIcon;
        this.iconRes = iconRes;
        this.badgeRes = badgeRes;
        this.trailingIcon = trailingIcon;
        this.subtitle = subtitle;
        this.image = image;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.state = state;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    /**
     * The casts require a Composer first and an Integer second, otherwise they throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return TitledBox.show(this.owner, this.modifier, this.title, this.titleRes,
                this.subtitleRes, this.leadingIcon, this.iconRes, this.badgeRes,
                this.trailingIcon, this.subtitle, this.image, this.onClick, this.onLongClick,
                this.state, this.content, this.flagsA, this.flagsB, this.flagsC,
                (Composer) arg0, (Integer) arg1);
    }
}
