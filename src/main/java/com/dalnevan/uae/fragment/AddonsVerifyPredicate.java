package com.dalnevan.uae.fragment;

import functions.ValueHandler;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Filter predicate that delegates to testDorneTix with the captured state. Composing it
 * with and, or or negate keeps that delegation.
 */
public final class AddonsVerifyPredicate implements Predicate {
   public final ValueHandler state;

   public AddonsVerifyPredicate(ValueHandler state) {
      this.state = state;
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
   public final boolean test(Object value) {
      return AddonsFragment$Filters.testDorneTix(this.state, value);
   }
}
