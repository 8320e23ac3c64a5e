/*
 * A filter predicate that passes each tested value, along with the ValueHandler captured at
 * construction, to AddonsFragment$Filters.testMissingVasDetails and returns that verdict
 * unchanged.
 */
package com.dalnevan.uae.fragment;

import functions.ValueHandler;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class AddonsMatchPredicate implements Predicate {
   public final ValueHandler state;

   public AddonsMatchPredicate(ValueHandler state) {
      this.state = state;
   }

   /**
    * and, negate and or all go through the Predicate$_CC default helpers, so a combined predicate
    * still calls this instance's test.
    */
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
   public final boolean test(Object value) {
      return AddonsFragment$Filters.testMissingVasDetails(this.state, value);
   }
}
