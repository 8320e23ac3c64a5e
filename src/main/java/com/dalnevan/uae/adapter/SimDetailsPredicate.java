/*
 * A raw Predicate over SIM details whose and, or and negate delegate to the shared default
 * combinators, so combined predicates still judge each element through test.
 */
package com.dalnevan.uae.adapter;

import com.dalnevan.uae.domain.models.sim.SIMDetails;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

// Filters SIM details through SIMsRecyclerAdapter.isSecondarySim
public final class SimDetailsPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object simDetails) {
        return SIMsRecyclerAdapter.isSecondarySim((SIMDetails) simDetails);
    }
}
