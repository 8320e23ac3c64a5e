/*
 * A java.util.function.Predicate whose test delegates to the static ValueFilter.matches, passing
 * the l_2 given at construction and the tested object.
 */
package app.predicate;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import ow.l_2;

public final class ValuePredicate implements Predicate {

    public final l_2 source;

    public ValuePredicate(l_2 source) {
        this.source = source;
    }

    @Override
    public final boolean test(Object obj) {
        return ValueFilter.matches(source, obj);
    }

    /**
     * negate, and and or delegate to the Predicate$_CC default implementations, passing this
     * predicate.
     */
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate and(Predicate p) {
        return Predicate$_CC.$default$and(this, p);
    }

    public Predicate or(Predicate p) {
        return Predicate$_CC.$default$or(this, p);
    }
}
