/*
 * Adapts an l_2 delegate to java.util.function.Predicate: each test call returns
 * RoamingMappingsKt.testItem for the delegate and the tested object, and and, or and negate come
 * from Predicate$_CC.
 */
package app.filter;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import functions.l_2;

public final class PredicateWrapper implements Predicate {
    public final l_2 delegate;

    public PredicateWrapper(l_2 delegate) {
        this.delegate = delegate;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return RoamingMappingsKt.testItem(delegate, obj);
    }
}
