package com.dalnevan.uae.ui.number_booking.plan_selection;

import java.util.function.Predicate;

import ow.l_2;

// Adapts a function object to a Predicate by delegating to the fragment's matcher.
public final class PlanSelectionPredicate implements Predicate {
    /**
     * Public and final: set once in the constructor and never reassigned.
     */
    public final l_2 source;

    public PlanSelectionPredicate(l_2 function) {
        this.source = function;
    }

    /**
     * Raw Predicate, so any Object is accepted and passed on unchanged with the stored function.
     */
    @Override
    public final boolean test(Object p0) {
        return NumberBookingPlanSelectionFragmentV3.matchesPredicate(this.source, p0);
    }
}
